/*
 * Screen for editing the linked Facebook and Instagram account names. onCreate sets the layout,
 * injects the presenter and binds the views. It then attaches the presenter and asks it to load
 * the stored accounts, which arrive in onLoadData and are split into the two fields. The update
 * menu item and a successful authorization both send the current field texts to onHandleSave. The
 * presenter answers with a premium dialog or a success callback. onDestroy detaches the presenter
 * before the base teardown runs.
 */
package com.evlaza.android.ui.activity.user.update.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.CommonUtils;
import com.google.android.material.textfield.TextInputEditText;

import javax.inject.Inject;

public class AccountsUpdateActivity extends BaseActivity implements AccountsUpdateMvpView {

    // This is the public static method that will be called from other activities..
    public static Intent getStartIntent(Context context) {
        // The intent carries no extras; the screen gets its data from the presenter.
        return new Intent(context, AccountsUpdateActivity.class);
    }

    @Inject
    AccountsUpdateMvpPresenter<AccountsUpdateMvpView> mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.facebookEdit)
    TextInputEditText facebookEdit;
    @BindView(R.id.instagramEdit)
    TextInputEditText instagramEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_accounts);

        // Injection must come before onAttach below, or mPresenter would still be null.
        getActivityComponent().inject(this);

        // Binding fills the @BindView fields, which setUp and onLoadData both use, so it must run
        // before either of them.
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();

        setSupportActionBar(toolbar);

        // The presenter is attached before onHandleLoad because that call goes straight back into
        // the view.
        mPresenter.onAttach(AccountsUpdateActivity.this);

        setUp();

        mPresenter.onHandleLoad();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide animation as the close button, so both ways out look alike.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });
    }

    @Override
    public void onLoadData(String aboutData) {
        // aboutData is the single stored string for both accounts; the presenter saves it as the
        // two names joined by "&", and CommonUtils extracts each name from it.
        facebookEdit.setText(CommonUtils.getFacebookAccountName(aboutData));
        instagramEdit.setText(CommonUtils.getInstagramAccountName(aboutData));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.profile_update_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_update:
                // Sends the fields as typed; the presenter decides between the premium dialog and
                // the network save.
                mPresenter.onHandleSave(facebookEdit.getText().toString(), instagramEdit.getText().toString());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPremiumDialog() {
        // Has a single positive action, which opens the subscription purchase screen sliding up.
        showAlertDialog((dialog, which) -> {
                    // Go to package offers activity..
                    startActivity(SubsPurchaseActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                }, R.string.buy_premium_package_for_accounts
        );
    }

    @Override
    public void openDialogCoinsRequired() {
        // Buy opens the in-app coin purchase screen; the cancel listener is empty, so it only
        // closes the dialog.
        showAlertDialog((dialog, which) -> {
                    startActivity(InAppPurchaseActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                }, R.string.buy_text, (dialog, which) -> {
                }, R.string.cancel, R.string.error_insufficient_coins_social
        );
    }

    /**
     * Left empty, so the screen stays open after a save; the presenter has already shown the
     * success message.
     */
    @Override
    public void updateSuccessful() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears down the activity.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // Repeats the save with the current field values once authorization succeeds; callEndPoint
        // is only passed to super and not checked here.
        mPresenter.onHandleSave(facebookEdit.getText().toString(), instagramEdit.getText().toString());
    }
}
