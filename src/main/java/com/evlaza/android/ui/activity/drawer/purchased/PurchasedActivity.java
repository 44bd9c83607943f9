/*
 * Shows the screen for a user who has already purchased. It greets the user by name, links to the
 * user policy and privacy screens, and offers a link that cancels the subscription. onCreate
 * injects the presenter, binds views, attaches the presenter and wires the links in setUp, and
 * only then starts the billing helper with this activity as its subscription listener. The helper
 * reports purchased subscriptions to onHandleSubsPurchasedProductsFetched, which records a product
 * id. A later tap on the cancel link passes that id to cancelSubscription. The remaining billing
 * callbacks do nothing.
 */
package com.evlaza.android.ui.activity.drawer.purchased;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.service.internal.billing.AppBillingHelper;
import com.evlaza.android.service.internal.billing.SubsBillingListener;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

import javax.inject.Inject;

public class PurchasedActivity extends BaseActivity implements PurchasedMvpView, SubsBillingListener {
    @Inject
    PurchasedMvpPresenter<PurchasedMvpView> mPresenter;
    @BindView(R.id.toolbarCloseButton)
    Button toolbarCloseButton;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;
    @BindView(R.id.cancel_subs)
    TextView cancelSubs;
    private AppBillingHelper mAppBillingHelper;
    /**
     * Starts empty, so a cancel tap before any purchased products arrive passes an empty id.
     */
    private String lastProductId = "";

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, PurchasedActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased);
        // Must come before onAttach below, because mPresenter stays null until the component
        // injects it.
        getActivityComponent().inject(this);

        // Must come before setUp, which attaches listeners and spans to the bound views.
        setUnBinder(ButterKnife.bind(this));
        transparentStatusBar();

        mPresenter.onAttach(this);

        setUp();

        // The cancel span reads mAppBillingHelper only when tapped, so it can be assigned after
        // setUp.
        mAppBillingHelper = AppBillingHelper.getInstance(this);
        mAppBillingHelper.setSubsBillingListener(this);
        mAppBillingHelper.initialize();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        toolbarCloseButton.setOnClickListener((view) -> onBackPressed());

        // Both policy spans go on the same TextView, and each makes its own substring clickable.
        ClickSpan.clickify(privacyPolicyCheck, this.getString(R.string.policy_clickable_part_1), () -> {
            startActivity(UserPolicyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        ClickSpan.clickify(privacyPolicyCheck, this.getString(R.string.policy_clickable_part_2), () -> {
            startActivity(PrivacyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        ClickSpan.clickify(cancelSubs, this.getString(R.string.cancel_subs_clickable_part_1), () -> {
            mAppBillingHelper.cancelSubscription(lastProductId);
        });
    }

    @Override
    public void onHandleLoadUser(String username) {
        // The greeting is the dear_text string, a space, then the name, for example "Dear Ann" for
        // the name Ann.
        userNameTxt.setText(getResources().getString(R.string.dear_text) + " " + username);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onResponseSubsSuccessful(PurchaseInfo purchaseInfo) {

    }

    @Override
    public void onPaySubsError(String s) {

    }

    @Override
    public void onHandleSubsPurchasedProductsFetched(List<PurchaseInfo> list) {
        // Keeps only the last entry's product id. With purchases A then B, lastProductId ends as
        // B's id. An empty list keeps the previous value.
        for (PurchaseInfo sku : list) {
            lastProductId = sku.getProductInfo().getProduct();
        }
    }

    @Override
    public void onHandleSubsProductsFetched(List<ProductInfo> list) {

    }

    @Override
    public void onHandleSubsProductsPurchased(List<PurchaseInfo> list) {

    }

    @Override
    public void onHandleSubsPurchaseAcknowledged(PurchaseInfo purchaseInfo) {

    }

    @Override
    public void onHandleSubsPurchaseConsumed(PurchaseInfo purchaseInfo) {

    }
}
