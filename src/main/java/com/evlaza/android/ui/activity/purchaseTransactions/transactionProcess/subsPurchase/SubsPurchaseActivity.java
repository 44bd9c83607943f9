/*
 * Runs the subscription paywall screen, where the user picks one of three plans, sees live store
 * prices and starts a purchase. onCreate injects dependencies, binds views and attaches the
 * presenter, then creates a BillingManager whose callbacks drive the rest of the flow. Fetched
 * products fill in the price labels. A completed purchase is saved locally and passed to the
 * presenter, and errors or acknowledgements reset the purchase flags. The presenter answers
 * through SubsPurchaseMvpView with a pending dialog or the success screen. isProcessingPurchase,
 * isResponseUsed and currentPurchaseInfo are shared by the billing callbacks, onResume and
 * authorizationSuccessful.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.db.AppExecutors;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.data.db.PurchaseHistoryDatabase;
import com.evlaza.android.service.billing.BillingHelper;
import com.evlaza.android.service.billing.BillingManager;
import com.evlaza.android.ui.activity.drawer.kvkk.KVKKTextActivity;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.adapter.PremiumSliderAdapter;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.ClickSpan;
import com.google.android.material.button.MaterialButton;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;
import games.moisoni.google_iab.models.SubscriptionOfferDetails;

import java.util.List;

import javax.inject.Inject;

public class SubsPurchaseActivity extends BaseActivity implements SubsPurchaseMvpView {

    /**
     * Bound by ButterKnife.bind in onCreate and set back to null on unbind, so these are null
     * before binding and after unbind; the updates posted with runOnUiThread null-check the button
     * and price labels for that case.
     */
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    /**
     * Price labels show the store's formatted price for each plan and are the only views whose
     * clicks change the selected plan.
     */
    @BindView(R.id.pay_one_week_price)
    TextView payOneWeek;
    @BindView(R.id.pay_one_month_price)
    TextView payOneMonth;
    @BindView(R.id.pay_three_month_price)
    TextView payThreeMonth;

    @BindView(R.id.pay_one_week_duration)
    TextView payOneWeekDuration;
    @BindView(R.id.pay_one_month_duration)
    TextView payOneMonthDuration;
    /**
     * Highlighted only while the one-month plan is selected.
     */
    @BindView(R.id.pay_one_month_most_popular)
    TextView payOneMonthPopular;
    @BindView(R.id.pay_three_month_duration)
    TextView payThreeMonthDuration;

    /**
     * Frame backgrounds switch between buy_box when selected and premium_box otherwise.
     */
    @BindView(R.id.pay_one_week_frame)
    FrameLayout payOneWeekFrame;
    @BindView(R.id.pay_one_month_frame)
    FrameLayout payOneMonthFrame;
    @BindView(R.id.pay_three_month_frame)
    FrameLayout payThreeMonthFrame;

    @BindView(R.id.subscribe)
    MaterialButton subscribeButton;
    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;
    @BindView(R.id.banner_slider)
    SliderView bannerSlider;

    /**
     * Set during getActivityComponent().inject(this), so it must not be used before that call in
     * onCreate.
     */
    @Inject
    PremiumSliderAdapter premiumSliderAdapter;

    /**
     * Attached in onCreate and detached in onDestroy; billing callbacks call into it in between.
     */
    @Inject
    SubsPurchaseMvpPresenter<SubsPurchaseMvpView> mPresenter;

    private PurchaseHistoryDatabase purchaseHistoryDB;

    private BillingManager billingManager;
    /**
     * The plan sent to the store on subscribe; setUp preselects ONE_MONTH, so it is only null
     * before setUp runs.
     */
    private BillingHelper.Subscription selectedSubscription;
    /**
     * True from the first completed-purchase callback until onPurchaseError,
     * onPurchaseAcknowledged or the onResume reset clears it; while true, new purchases are
     * refused.
     */
    private boolean isProcessingPurchase = false;

    /**
     * The last purchase handed to the presenter, kept so authorizationSuccessful can send it
     * again.
     */
    private PurchaseInfo currentPurchaseInfo;
    /**
     * Second gate inside the purchase callback, always set and cleared together with
     * isProcessingPurchase.
     */
    private boolean isResponseUsed = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SubsPurchaseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_subscribe);
        hideSystemUI();

        // Injection must come before setUp, because setupSlider uses premiumSliderAdapter. Binding
        // must follow setContentView, because the binder looks views up in the window's decor
        // view.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);

        initializeBillingManager();
        setUp();
    }

    private void initializeBillingManager() {
        // Registering the manager as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        billingManager = new BillingManager(this);
        getLifecycle().addObserver(billingManager);

        billingManager.setBillingCallback(new BillingManager.BillingCallback() {
            @Override
            public void onBillingInitialized() {
                updateUIForBillingReady();
            }

            @Override
            public void onSubscriptionPurchaseCompleted(PurchaseInfo purchase) {
                // Both flags must be false for the purchase to be handled. If the same purchase is
                // reported twice, the first call sets both flags and the second is ignored until
                // an error or acknowledgement clears them.
                if (!isProcessingPurchase) {
                    isProcessingPurchase = true;
                    if (!isResponseUsed) {
                        // The local insert runs on the disk executor. The purchase is stored
                        // before the presenter call so a later authorizationSuccessful can retry
                        // it.
                        insertPurchaseToLocalDB(purchase);
                        currentPurchaseInfo = purchase;
                        mPresenter.onHandlePremium(purchase);
                        isResponseUsed = true;
                    }
                }
            }

            // Restored subscriptions change no state on this screen.
            @Override
            public void onSubscriptionRestored(PurchaseInfo purchase) {
            }

            @Override
            public void onProductsFetched(List<ProductInfo> products) {
                updateSubscriptionPrices(products);
            }

            @Override
            public void onPurchaseError(String error) {
                // Clearing the flags lets the user tap subscribe again; an error whose text is
                // exactly "User canceled the purchase" is not passed to the presenter, so
                // cancelling shows nothing.
                isProcessingPurchase = false;
                isResponseUsed = false;
                if (!error.equals("User canceled the purchase")) {
                    mPresenter.onHandleBillingError(error);
                }
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                // Acknowledgement ends the purchase and reopens the gates, but currentPurchaseInfo
                // is kept.
                isProcessingPurchase = false;
                isResponseUsed = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-down exit as the toolbar close button.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (billingManager != null) {
            // Hands the current activity instance to the billing manager each time the screen
            // comes back to the front.
            billingManager.updateActivity(this);
        }
        // Clears flags that are set without a recorded purchase. Once a purchase has completed,
        // currentPurchaseInfo stays non-null, so this reset no longer applies.
        if (isProcessingPurchase && currentPurchaseInfo == null) {
            isProcessingPurchase = false;
            isResponseUsed = false;
        }
    }

    @Override
    protected void setUp() {
        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(this);
        setupSlider();
        setupClickListeners();
        // Makes one month the default plan and highlights it.
        selectedOneMonth();
    }

    private void setupSlider() {
        bannerSlider.setSliderAdapter(premiumSliderAdapter);
        bannerSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        bannerSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        bannerSlider.startAutoCycle();
        // The slider does not save or restore its own view state when the activity is recreated.
        bannerSlider.setSaveEnabled(false);
        // Items are loaded after the adapter is attached to the slider.
        premiumSliderAdapter.renewItems(AppConstants.PREMIUM_BANNER);
    }

    private void setupClickListeners() {
        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });

        payOneWeek.setOnClickListener(v -> selectedOneWeek());
        payOneMonth.setOnClickListener(v -> selectedOneMonth());
        payThreeMonth.setOnClickListener(v -> selectedThreeMonth());

        subscribeButton.setOnClickListener(v -> handleSubscribeClick());

        setupPolicyLinks();
    }

    private void setupPolicyLinks() {
        // Each call turns one string-resource phrase inside privacyPolicyCheck into a colored
        // link; all three links are on the same TextView, and each opens its own policy screen
        // with a slide-up animation.
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1), () -> {
            startActivity(UserPolicyActivity.getStartIntent(SubsPurchaseActivity.this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#FFDB72");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2), () -> {
            startActivity(PrivacyActivity.getStartIntent(SubsPurchaseActivity.this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#FFDB72");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_3), () -> {
            startActivity(KVKKTextActivity.getStartIntent(SubsPurchaseActivity.this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#FFDB72");
    }

    /**
     * Checks in order: no plan gives a message; a ready manager with no purchase in progress
     * launches the purchase; a purchase in progress gives its own message; anything else,
     * including a null manager, counts as not ready.
     */
    private void handleSubscribeClick() {
        if (selectedSubscription == null) {
            showMessage("Please select a subscription plan");
            return;
        }

        if (billingManager != null && billingManager.isReady() && !isProcessingPurchase) {
            // The plan's type string is the store product id, the same value updatePriceForProduct
            // matches against.
            billingManager.purchaseSubscription(selectedSubscription.getType());
        } else if (isProcessingPurchase) {
            showMessage("Purchase already in progress");
        } else {
            showMessage("Billing not ready, please try again");
        }
    }

    private void updateUIForBillingReady() {
        // runOnUiThread runs the update at once on the main thread and otherwise posts it; nothing
        // is touched while the activity is finishing.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (subscribeButton != null) {
                    subscribeButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Each product is handled on its own; an empty list changes nothing.
     */
    private void updateSubscriptionPrices(List<ProductInfo> products) {
        for (ProductInfo product : products) {
            updatePriceForProduct(product);
        }
    }

    /**
     * Takes the formatted price of the first pricing phase of the first offer, and skips products
     * without offers or phases. For example, a product whose id equals ONE_MONTH.getType() with
     * first-phase price P sets payOneMonth's text to P.
     */
    private void updatePriceForProduct(ProductInfo product) {
        String productId = product.getProduct();
        List<SubscriptionOfferDetails> offerDetails = product.getSubscriptionOfferDetails();

        if (offerDetails == null || offerDetails.isEmpty()) {
            return;
        }

        SubscriptionOfferDetails offer = offerDetails.get(0);
        if (offer.getPricingPhases() == null || offer.getPricingPhases().isEmpty()) {
            return;
        }

        String price = offer.getPricingPhases().get(0).getFormattedPrice();

        runOnUiThread(() -> {
            if (isFinishing()) return;

            if (productId.equals(BillingHelper.Subscription.ONE_WEEK.getType()) && payOneWeek != null) {
                payOneWeek.setText(price);
            } else if (productId.equals(BillingHelper.Subscription.ONE_MONTH.getType()) && payOneMonth != null) {
                payOneMonth.setText(price);
            } else if (productId.equals(BillingHelper.Subscription.THREE_MONTH.getType()) && payThreeMonth != null) {
                payThreeMonth.setText(price);
            }

            // Logged even when the product id matches none of the three plans, in which case no
            // label changes.
            Log.d("SubsPurchase", "Updated price for " + productId + ": " + price);
        });
    }

    /**
     * The record is built and inserted on the disk IO executor. The try only covers handing the
     * task to the executor, not the work that runs later inside the lambda.
     */
    private void insertPurchaseToLocalDB(PurchaseInfo purchaseInfo) {
        try {
            AppExecutors.getInstance().diskIO().execute(() -> {
                String purchaseToken = purchaseInfo.getPurchaseToken();
                String orderId = purchaseInfo.getOrderId();
                String productId = purchaseInfo.getProduct();
                // Stays empty when the purchase carries no product info, offers or pricing phases;
                // otherwise the price is read the same way as in updatePriceForProduct.
                String price = "";

                if (purchaseInfo.getProductInfo() != null) {
                    ProductInfo productInfo = purchaseInfo.getProductInfo();
                    if (productInfo.getSubscriptionOfferDetails() != null && !productInfo.getSubscriptionOfferDetails().isEmpty()) {
                        SubscriptionOfferDetails offer = productInfo.getSubscriptionOfferDetails().get(0);
                        if (offer.getPricingPhases() != null && !offer.getPricingPhases().isEmpty()) {
                            price = offer.getPricingPhases().get(0).getFormattedPrice();
                        }
                    }
                }

                // Stores order id, product id, token and price, plus the fixed values 0 and
                // "subs".
                PurchaseHistory purchaseHistory = new PurchaseHistory(orderId, productId, purchaseToken, price, 0, "subs");
                purchaseHistoryDB.purchaseHistoryDao().InsertPurchase(purchaseHistory);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // After the base class handles authorization, the last purchase is sent to the presenter
        // again; nothing happens if none was recorded.
        if (currentPurchaseInfo != null) {
            mPresenter.onHandlePremium(currentPurchaseInfo);
        }
    }

    @Override
    public void confirmationOfPaymentInProgress() {
        // The dialog's button only dismisses it.
        showAlertDialog((dialog, which) -> dialog.dismiss(), R.string.premium_confirmation_progress);
    }

    @Override
    public void confirmationPurchased() {
        // The success screen opens and this activity finishes, so going back skips the paywall.
        runOnUiThread(() -> {
            startActivity(SubsOrderSuccessActivity.getStartIntent(SubsPurchaseActivity.this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Each selector must call clearSelected before highlighting, or the reset would overwrite the
     * new highlight.
     */
    void selectedOneWeek() {
        selectedSubscription = BillingHelper.Subscription.ONE_WEEK;
        clearSelected();
        payOneWeekFrame.setBackground(getResources().getDrawable(R.drawable.buy_box));
        payOneWeek.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneWeekDuration.setTextColor(getResources().getColor(R.color.premium_selected));
    }

    void selectedOneMonth() {
        selectedSubscription = BillingHelper.Subscription.ONE_MONTH;
        clearSelected();
        payOneMonthFrame.setBackground(getResources().getDrawable(R.drawable.buy_box));
        payOneMonth.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneMonthDuration.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneMonthPopular.setTextColor(getResources().getColor(R.color.premium_selected));
    }

    void selectedThreeMonth() {
        selectedSubscription = BillingHelper.Subscription.THREE_MONTH;
        clearSelected();
        payThreeMonthFrame.setBackground(getResources().getDrawable(R.drawable.buy_box));
        payThreeMonthDuration.setTextColor(getResources().getColor(R.color.premium_selected));
        payThreeMonth.setTextColor(getResources().getColor(R.color.premium_selected));
    }

    /**
     * Resets all three plans to the unselected background and text color.
     */
    void clearSelected() {
        payOneWeekFrame.setBackground(getResources().getDrawable(R.drawable.premium_box));
        payOneWeek.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneWeekDuration.setTextColor(getResources().getColor(R.color.premium_unselected));

        payOneMonthFrame.setBackground(getResources().getDrawable(R.drawable.premium_box));
        payOneMonth.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneMonthDuration.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneMonthPopular.setTextColor(getResources().getColor(R.color.premium_unselected));

        payThreeMonthFrame.setBackground(getResources().getDrawable(R.drawable.premium_box));
        payThreeMonthDuration.setTextColor(getResources().getColor(R.color.premium_unselected));
        payThreeMonth.setTextColor(getResources().getColor(R.color.premium_unselected));
    }
}
