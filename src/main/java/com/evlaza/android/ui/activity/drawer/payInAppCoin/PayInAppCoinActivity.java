/*
 * Shows the coin pack screen, where each of six buttons asks the billing helper to buy one in-app
 * product. The activity is registered as the helper's listener and receives the outcome there. The
 * first successful purchase is written to the local purchase history on a disk executor. It is
 * then handed to the presenter along with the referrer details gathered by the referrer helper's
 * callback. The presenter answers through confirmationOfPaymentInProgress, which shows a dialog,
 * or confirmationPurchased, which opens the purchased screen and closes this one. Billing errors
 * with a non-null message are passed to the presenter.
 */
package com.evlaza.android.ui.activity.drawer.payInAppCoin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.db.AppExecutors;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.data.db.PurchaseHistoryDatabase;
import com.evlaza.android.service.external.analytics.FirebaseAnalyticsHelper;
import com.evlaza.android.service.external.referrer.GoogleRefererHelper;
import com.evlaza.android.service.external.referrer.RefererListener;
import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;
import com.evlaza.android.service.internal.billing.AppBillingHelper;
import com.evlaza.android.service.internal.billing.BillingHelper;
import com.evlaza.android.service.internal.billing.InAppBillingListener;
import com.evlaza.android.ui.activity.drawer.inAppPurchased.InAppPurchasedActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;
import com.google.android.material.button.MaterialButton;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

import javax.inject.Inject;

public class PayInAppCoinActivity extends BaseActivity implements PayInAppCoinMvpView, InAppBillingListener, RefererListener {

    /**
     * Set on the first successful billing response and never cleared, so later success callbacks
     * during this activity's life are ignored and a purchase is stored and reported at most once.
     */
    private boolean isResponseUsed = false;
    @BindView(R.id.toolbarCloseButton)
    Button toolbarCloseButton;

    @BindView(R.id.in_app_buy_1000)
    MaterialButton inAppBuy1000;

    @BindView(R.id.in_app_buy_1350)
    MaterialButton inAppBuy1350;

    @BindView(R.id.in_app_buy_1800)
    MaterialButton inAppBuy1800;

    @BindView(R.id.in_app_buy_500)
    MaterialButton inAppBuy500;

    @BindView(R.id.in_app_buy_5500)
    MaterialButton inAppBuy5500;

    @BindView(R.id.in_app_buy_750)
    MaterialButton inAppBuy750;


    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;

    /**
     * Filled in by the activity component's inject call in onCreate, so it is null before that
     * call.
     */
    @Inject
    PayInAppCoinMvpPresenter<PayInAppCoinMvpView> mPresenter;
    private AppBillingHelper mAppBillingHelper;
    /**
     * Stays null until the referrer helper calls onResponseOK, so a purchase that completes first
     * is reported with null referrer details.
     */
    private RefererDetailsInfo refererDetailsInfo;
    /**
     * Assigned in setUp, and the background insert reads it, so setUp must run before any purchase
     * result is handled.
     */
    private PurchaseHistoryDatabase purchaseHistoryDB;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, PayInAppCoinActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_pay_coin);
        // Injection has to come before onAttach because mPresenter is null until this call, and
        // setContentView must precede ButterKnife.bind so the bound ids exist in the window.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        transparentStatusBar();
        mPresenter.onAttach(PayInAppCoinActivity.this);
        // Sets up the billing client
        mAppBillingHelper = AppBillingHelper.getInstance(this);
        // The listener is set on the helper before initialize is called.
        mAppBillingHelper.setInAppBillingListener(this);
        mAppBillingHelper.initialize();

        // Firebase analytics
        FirebaseAnalyticsHelper.getInstance(this);
        setUpGoogleReferer();
        // setUp runs last because its click handlers use mAppBillingHelper and the views bound
        // above.
        setUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same slide-down exit as the toolbar close button.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(this);
        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });

        // Each button passes a different product constant; the click only starts the purchase, and
        // the outcome arrives through the listener methods below.
        inAppBuy1000.setOnClickListener(v -> mAppBillingHelper.purchase(BillingHelper.InAppProducts.IN_APP_COINS_1000));
        inAppBuy1350.setOnClickListener(v -> mAppBillingHelper.purchase(BillingHelper.InAppProducts.IN_APP_COINS_1350));
        inAppBuy1800.setOnClickListener(v -> mAppBillingHelper.purchase(BillingHelper.InAppProducts.IN_APP_COINS_1800));
        inAppBuy500.setOnClickListener(v -> mAppBillingHelper.purchase(BillingHelper.InAppProducts.IN_APP_COINS_500));
        inAppBuy5500.setOnClickListener(v -> mAppBillingHelper.purchase(BillingHelper.InAppProducts.IN_APP_COINS_5500));
        inAppBuy750.setOnClickListener(v -> mAppBillingHelper.purchase(BillingHelper.InAppProducts.IN_APP_COINS_750));

        // Handles user policy clickable text and privacy hyperlink
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1),
                () -> {
                    startActivity(UserPolicyActivity.getStartIntent(PayInAppCoinActivity.this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                });
        // A second span on the same text view: the first phrase opens the user policy screen and
        // this one the privacy screen, both entering with a slide-up.
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2),
                () -> {
                    startActivity(PrivacyActivity.getStartIntent(PayInAppCoinActivity.this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                });
    }

    /**
     * Registers this activity as the referrer listener, then initializes and starts the helper;
     * onResponseOK and onResponseError are its callbacks.
     */
    void setUpGoogleReferer() {
        GoogleRefererHelper googleRefererHelper = GoogleRefererHelper.getInstance(this);
        googleRefererHelper.setRefererListener(this);
        googleRefererHelper.initialize();
        googleRefererHelper.start();
    }


    @Override
    public void onResponseInAppSuccessful(PurchaseInfo purchase) {
        if (!isResponseUsed) {
            // The local save is only queued on a background executor here, so it may finish after
            // the presenter has started its server request.
            InsertPurchaseLocalDB(purchase);
            mPresenter.onHandleInAppPurchase(purchase,refererDetailsInfo);
            isResponseUsed = true;
        }
    }

       /**
        * Builds a history row from the purchase's order id, product, token and formatted one-time
        * price, and inserts it through the DAO on the disk I/O executor. The try only covers
        * handing the task to the executor. An exception inside the task is thrown on the
        * executor's thread and is not caught here.
        */
       void InsertPurchaseLocalDB(PurchaseInfo purchase) {
            try {
            AppExecutors.getInstance().diskIO().execute(() -> {
                String purchaseToken = purchase.getPurchaseToken();
                String orderId = purchase.getOrderId();
                String product = purchase.getProduct();
                String price = purchase.getProductInfo().getOneTimePurchaseOfferFormattedPrice();

                PurchaseHistory purchaseHistory = new PurchaseHistory(orderId, product, purchaseToken, price, 0,"inApp");
                purchaseHistoryDB
                        .purchaseHistoryDao()
                        .InsertPurchase(purchaseHistory);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayInAppError(String errorMessage) {
        // A null message is dropped, so nothing is shown for it.
        if (errorMessage != null) {
            mPresenter.onHandleBillingError(errorMessage);
        }
    }

    @Override
    public void confirmationOfPaymentInProgress() {
        // The dialog's button only dismisses it; the activity stays open.
        showAlertDialog((dialog, which) -> dialog.dismiss(), R.string.premium_confirmation_progress);
    }


    @Override

    public void confirmationPurchased() {
        Intent PurchaseActivityIntent = InAppPurchasedActivity.getStartIntent(this);
        // The extra names this screen as the caller for the purchased screen.
        PurchaseActivityIntent.putExtra("activityName", "PayInAppCoinActivity");
        startActivity(PurchaseActivityIntent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        // Finishing after starting the next screen removes this one from the back stack.
        finish();
    }

    /**
     * Left empty: product lists, purchase lists, acknowledgement and consumption callbacks from
     * the billing helper are not used by this screen.
     */
    @Override
    public void onHandleInAppProductsFetched(List<ProductInfo> productInfo) {

    }

    @Override
    public void onHandleInAppProductsPurchased(List<PurchaseInfo> purchases) {

    }

    @Override
    public void onHandleInAppPurchaseAcknowledged(PurchaseInfo purchase) {

    }

    @Override
    public void onHandleInAppPurchaseConsumed(PurchaseInfo purchase) {

    }

    @Override
    public void onHandleInAppPurchasedProductsFetched(List<PurchaseInfo> purchases) {

    }



    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base class tears the activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onResponseOK(RefererDetailsInfo info) {
        // Kept for the next purchase report; a later call replaces earlier details.
        refererDetailsInfo = info;
    }

    /**
     * An error leaves refererDetailsInfo as it was, possibly null.
     */
    @Override
    public void onResponseError(int responseCode) {

    }
}
