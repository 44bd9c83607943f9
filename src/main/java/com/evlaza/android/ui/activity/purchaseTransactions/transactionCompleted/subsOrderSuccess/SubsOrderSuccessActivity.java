/*
 * Shows the screen that confirms a subscription, with policy links and a link to cancel the
 * subscription. onCreate injects, binds, attaches the presenter and runs setUp before it creates
 * the billing manager. The billing manager is registered as a lifecycle observer and reports
 * through a callback. When billing is ready, or a purchase is restored, the product id of the
 * subscription is stored in lastProductId and the cancel link is shown. Tapping the cancel link
 * passes that id to the billing manager. The presenter is detached in onDestroy.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.service.billing.BillingManager;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;

import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

import javax.inject.Inject;

public class SubsOrderSuccessActivity extends BaseActivity implements SubsOrderSuccessMvpView {

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;
    @Inject
    subsOrderSuccessMvpPresenter<SubsOrderSuccessMvpView> mPresenter;
    @BindView(R.id.cancel_subs)
    TextView cancelSubs;
    /**
     * This is created in initializeBillingManager, after setUp has already installed the cancel
     * callback. The callback reads this field only when it is tapped.
     */
    private BillingManager billingManager;
    /**
     * This holds the product id of the subscription found by the billing callbacks. A later
     * callback overwrites an earlier one.
     */
    private String lastProductId = "";


    private boolean isProcessingPurchase = false;
    private boolean isResponseUsed = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SubsOrderSuccessActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribed);
        hideSystemUI();
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();
        // This runs last, so the views it later touches through showCancelOption are already
        // bound.
        initializeBillingManager();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        toolbarCloseButton.setOnClickListener(view -> onBackPressed());
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1), () -> {
            startActivity(UserPolicyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#FFDB72");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2), () -> {
            startActivity(PrivacyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#FFDB72");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_3), () -> {
            startActivity(KVKKTextActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#FFDB72");

        // The billing manager and product id are read at tap time, not when the link is built.
        ClickSpan.clickify(cancelSubs, getString(R.string.cancel_subs_clickable_part_1), () -> {
            billingManager.cancelSubscription(lastProductId);
        }, "#FFFFFF");

    }
    private void initializeBillingManager() {
        billingManager = new BillingManager(this);
        // As a lifecycle observer, the billing manager gets this activity's lifecycle events.
        getLifecycle().addObserver(billingManager);

        billingManager.setBillingCallback(new BillingManager.BillingCallback() {
            @Override
            public void onBillingInitialized() {
                // When billing reports that it is ready, the current subscriptions are checked.
                findActiveSubscription();
            }

            @Override
            public void onSubscriptionRestored(PurchaseInfo purchase) {
                // A restored purchase overrides any id stored earlier and reveals the cancel link.
                lastProductId = purchase.getProduct();
                showCancelOption();
            }
        });
    }

    private void findActiveSubscription() {
        List<PurchaseInfo> activeSubscriptions = billingManager.getActiveSubscriptions();
        // Only the first active subscription is used. With three active, the product of index 0 is
        // stored. An empty list leaves the link's visibility unchanged.
        if (!activeSubscriptions.isEmpty()) {
            lastProductId = activeSubscriptions.get(0).getProduct();
            showCancelOption();
        }
    }

    private void showCancelOption() {
        // runOnUiThread runs at once on the main thread and posts the work otherwise. The null
        // check skips the change after unbind has cleared the field.
        runOnUiThread(() -> {
            if (cancelSubs != null) {
                cancelSubs.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideCancelOption() {
        runOnUiThread(() -> {
            if (cancelSubs != null) {
                cancelSubs.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onHandleLoadUser(String username) {
        // The greeting is the dear_text resource, a space, then the name. A username of "demo"
        // yields "<dear_text> demo".
        userNameTxt.setText(getResources().getString(R.string.dear_text) + " " + username);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super tears the activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
