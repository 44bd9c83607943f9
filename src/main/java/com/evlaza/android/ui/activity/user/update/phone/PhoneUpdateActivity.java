/*
 * Screen for editing the user's phone number and whether it is visible. onCreate injects the
 * presenter, binds the views, attaches the presenter, wires the listeners in setUp and then calls
 * onHandleLoad; onLoadData fills the form. The visibility checkbox is reserved for premium users:
 * others get a purchase dialog and the box is forced off. Saving happens from the update menu item
 * and again after authorizationSuccessful. It cleans the typed number with
 * CommonUtils.clearOnlyNumber and passes the picker's calling code, the number and the visibility
 * flag to the presenter.
 */
package com.evlaza.android.ui.activity.user.update.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.PhoneTextFormatter;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import javax.inject.Inject;

public class PhoneUpdateActivity extends BaseActivity implements PhoneUpdateMvpView {

    /**
     * Set by getActivityComponent().inject in onCreate; it is null before that call.
     */
    @Inject
    PhoneUpdateMvpPresenter<PhoneUpdateMvpView> mPresenter;

    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.phoneNumberEdit)
    TextInputEditText phoneNumberEdit;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.phoneVisibilityChk)
    CheckBox phoneVisibilityChk;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The visibility value sent on save; it changes only when a premium user toggles the box, when
     * data is loaded, or when a save resets it.
     */
    private boolean isCheckVisibility = false;

    /**
     * The mask watcher currently attached to phoneNumberEdit, or null; kept so it can be removed
     * before another is added.
     */
    private PhoneTextFormatter phoneTextFormatter;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PhoneUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        // Must run before mPresenter.onAttach below, or mPresenter would still be null.
        getActivityComponent().inject(this);

        // Views are bound before setSupportActionBar and setUp, which both read the bound fields;
        // the Unbinder goes to the base class.
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        setSupportActionBar(toolbar);

        // Attached before onHandleLoad so the presenter has a view to send loaded data to.
        mPresenter.onAttach(this);

        setUp();

        mPresenter.onHandleLoad();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-out animation as the toolbar close button.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });

        phoneVisibilityChk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // For non-premium users the box is reset and isCheckVisibility is left unchanged.
            // setChecked(false) re-enters this listener with false, and the premium check runs
            // again.
            if (!mPresenter.isPremium()) {
                showPremiumDialog();
                phoneVisibilityChk.setChecked(false);
                return;
            }
            isCheckVisibility = isChecked;
        });

        // A country change reapplies formatting as if the field had focus.
        countryCodePicker.setOnCountryChangeListener(() -> editPhoneTxtFormat(true));
        phoneNumberEdit.setOnFocusChangeListener((v, hasFocus) -> editPhoneTxtFormat(hasFocus));
    }

    // Turkish numbers get a fixed input mask; other countries use the picker's carrier number formatting.
    void editPhoneTxtFormat(boolean hasFocus) {
        // On focus, any earlier mask is removed first so two watchers never format the same text.
        // With "TR" the pattern has ten # slots in groups of 3, 3 and 4.
        if (hasFocus) {
            if (phoneTextFormatter != null) {
                phoneNumberEdit.removeTextChangedListener(phoneTextFormatter);
                phoneTextFormatter = null;
            }
            if (countryCodePicker.getSelectedCountryNameCode().equals("TR")) {
                phoneTextFormatter = new PhoneTextFormatter(phoneNumberEdit, "### ### ####");
                phoneNumberEdit.addTextChangedListener(phoneTextFormatter);
                // The picker stops formatting this field so it does not compete with the mask.
                countryCodePicker.deregisterCarrierNumberEditText();
            } else {
                // Any mask was already removed above, so only the picker formats the field for
                // other countries.
                countryCodePicker.registerCarrierNumberEditText(phoneNumberEdit);
            }
        } else {
            // Only the picker registration is dropped on focus loss; an attached mask watcher
            // stays until the next focus.
            countryCodePicker.deregisterCarrierNumberEditText();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_update_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For non-premium users the flag is forced off before saving, even if onLoadData had set
        // it to true.
        if (item.getItemId() == R.id.action_update) {
            if (!mPresenter.isPremium()) {
                isCheckVisibility = false;
                phoneVisibilityChk.setChecked(false);
            }
            String phoneNumber = CommonUtils.clearOnlyNumber(phoneNumberEdit.getText().toString());
            mPresenter.onHandleSave(countryCodePicker.getSelectedCountryCode(), phoneNumber, isCheckVisibility);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoadData(String callingCode, String phoneNumber, boolean isCheckVisibility) {
        phoneNumberEdit.setText(phoneNumber);
        // Integer.parseInt needs plain digits: "90" works, while "+90" throws
        // NumberFormatException.
        countryCodePicker.setCountryForPhoneCode(Integer.parseInt(callingCode));
        // This runs the checkbox listener from setUp. For a non-premium user a true value shows
        // the premium dialog and clears the box, although the next line still stores true.
        phoneVisibilityChk.setChecked(isCheckVisibility);
        this.isCheckVisibility = isCheckVisibility;
    }

    @Override
    public void updateSuccessful() {

    }

    @Override
    protected void onDestroy() {
        // Detach before super.onDestroy so the presenter releases the view while it still exists.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showPremiumDialog() {
        // The positive button opens the subscription purchase screen with a slide-up animation.
        showAlertDialog((dialog, which) -> {
                    startActivity(SubsPurchaseActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                },
                R.string.buy_premium_package_for_phone_number);
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        if (!mPresenter.isPremium()) {
            isCheckVisibility = false;
            phoneVisibilityChk.setChecked(false);
        }
        String phoneNumber = CommonUtils.clearOnlyNumber(phoneNumberEdit.getText().toString());
        mPresenter.onHandleSave(countryCodePicker.getSelectedCountryCode(), phoneNumber, isCheckVisibility);
    }
}
