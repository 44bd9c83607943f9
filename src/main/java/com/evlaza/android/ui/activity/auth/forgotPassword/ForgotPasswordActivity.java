/*
 * Screen where a user asks for a password reset by e-mail or by phone number with country code.
 * The send button builds the contact value and its type and hands them to the injected presenter,
 * which calls back through openLoginActivity on success. A successful re-authorization re-sends
 * the same request. Phone input formatting switches between a fixed Turkish mask and the country
 * picker's own formatting as focus or country changes.
 */
package com.evlaza.android.ui.activity.auth.forgotPassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.auth.login.LoginActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.PhoneTextFormatter;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

import javax.inject.Inject;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordMvpView {
    @Inject
    ForgotPasswordMvpPresenter<ForgotPasswordMvpView> mPresenter;
    @BindView(R.id.phoneNumberEdit)
    TextInputEditText phoneNumberEdit;
    @BindView(R.id.sendBtn)
    TextView sendBtn;
    @BindView(R.id.countryCodePicker)
    CountryCodePicker countryCodePicker;
    @BindView(R.id.phoneNumberView)
    View phoneNumberView;
    @BindView(R.id.emailEdit)
    TextInputEditText emailEdit;
    private PhoneTextFormatter phoneTextFormatter;
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before ButterKnife binds, and injection must come
        // before onAttach so mPresenter is set. setUp() runs last because it uses the bound views.
        setContentView(R.layout.activity_forgot_password);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setupEdgeToEdge();
        setUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so it replaces the exit transition with a slide-down.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        sendBtn.setOnClickListener(v -> onHandleForgotPassRequest());
        countryCodePicker.setOnCountryChangeListener(() -> editPhoneTxtFormat(true));
        phoneNumberEdit.setOnFocusChangeListener((v, hasFocus) -> {
            editPhoneTxtFormat(hasFocus);
            if (hasFocus){
                phoneNumberView.setBackground(getResources().getDrawable(R.drawable.input_edit_bg));
            } else {
                phoneNumberView.setBackground(getResources().getDrawable(R.drawable.input_edit_passive_bg));
            }
        });
        // Taking focus fires the focus listener above when the field was not already focused,
        // applying phone formatting and the active background at start.
        phoneNumberEdit.requestFocus();
    }

    void onHandleForgotPassRequest(){
        String contractAddress;
        String contractAddressType;
        // A non-empty e-mail field wins; the phone fields are read only when it is empty.
        if(emailEdit.getText().length() > 0){
            contractAddress = emailEdit.getText().toString();
            contractAddressType = "email";
        } else {
            String prefix = countryCodePicker.getSelectedCountryCode();
            String phone = CommonUtils.clearOnlyNumber(phoneNumberEdit.getText().toString());
            // Prefix and digits are joined with nothing between them. For example, code 90 and a
            // clearOnlyNumber result of 5451111111 give 905451111111.
            contractAddress = prefix + phone;
            contractAddressType = "phone";
        }
        mPresenter.onHandleForgotPassword(this, contractAddress, contractAddressType);
    }

    @Override
    public void openLoginActivity() {
        showAlertDialog((dialog, which) -> {
            dialog.dismiss();
            startActivity(LoginActivity.getStartIntent(this));
            // finish() removes this screen, so going back from login does not return here.
            finish();
        }, R.string.current_password_sent);
    }

    void editPhoneTxtFormat(boolean hasFocus){
        if (hasFocus){
            // Any earlier formatter is removed first, so repeated focus or country changes never
            // stack several formatters on the field.
            if (phoneTextFormatter != null) {
                phoneNumberEdit.removeTextChangedListener(phoneTextFormatter);
                phoneTextFormatter = null;
            }
            // Turkey gets a fixed mask, and the picker's carrier-number handling is detached so
            // the two do not both reformat the text. Other countries use the picker's formatting
            // instead.
            if (countryCodePicker.getSelectedCountryNameCode().equals("TR")){
                phoneTextFormatter = new PhoneTextFormatter(phoneNumberEdit,"### ### ####");
                phoneNumberEdit.addTextChangedListener(phoneTextFormatter);
                countryCodePicker.deregisterCarrierNumberEditText();
                phoneNumberEdit.setHint("örn: 545 111 11 11");
            } else {
                countryCodePicker.registerCarrierNumberEditText(phoneNumberEdit);
            }
        } else {
            // On losing focus the picker is detached, but a mask formatter attached earlier stays
            // on the field until the next focus.
            phoneNumberEdit.setHint("");
            countryCodePicker.deregisterCarrierNumberEditText();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before super so the presenter drops its view reference before teardown.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // Re-reads the current fields and re-sends the reset request; callEndPoint is not checked
        // here.
        onHandleForgotPassRequest();
    }

}
