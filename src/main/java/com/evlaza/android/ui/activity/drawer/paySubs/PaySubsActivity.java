/*
 * Shows the subscription paywall: a banner slider, three selectable plan cards and a subscribe
 * button that hands the chosen plan to the billing helper. onCreate binds the views, attaches the
 * presenter, registers this activity as listener on the billing and install-referrer helpers, then
 * runs setUp, which wires every click. The chosen plan lives in the subscription field, which
 * setUp presets to one month before the subscribe listener exists, so a tap always sends a plan.
 * The first successful subscription is stored in the local purchase database and passed to the
 * presenter together with whatever referer details have arrived by then.
 */
package com.evlaza.android.ui.activity.drawer.paySubs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.evlaza.android.service.internal.billing.SubsBillingListener;
import com.evlaza.android.ui.activity.drawer.privacy.PrivacyActivity;
import com.evlaza.android.ui.activity.drawer.purchased.PurchasedActivity;
import com.evlaza.android.ui.activity.drawer.userPolicy.UserPolicyActivity;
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

import java.util.List;

import javax.inject.Inject;

/**
 * One instance serves as MVP view, subscription-billing listener and referer listener, so
 * callbacks from all three sources share its fields: subscription, refererDetailsInfo and
 * isResponseUsed.
 */
public class PaySubsActivity extends BaseActivity implements PaySubsMvpView , SubsBillingListener, RefererListener {

    /**
     * Filled during getActivityComponent().inject in onCreate, which must run before setUp
     * attaches this adapter to the slider.
     */
    @Inject
    PremiumSliderAdapter premiumSliderAdapter;
    @BindView(R.id.toolbarCloseButton)
    Button toolbarCloseButton;

    @BindView(R.id.pay_one_week_type)
    TextView payOneWeekType;
    @BindView(R.id.pay_one_week_price)
    TextView payOneWeek;
    @BindView(R.id.pay_one_week_duration)
    TextView payOneWeekDuration;
    @BindView(R.id.pay_one_week_frame)
    FrameLayout payOneWeekFrame;

    @BindView(R.id.pay_one_month_type)
    TextView payOneMonthType;
    @BindView(R.id.pay_one_month_price)
    TextView payOneMonth;
    @BindView(R.id.pay_one_month_duration)
    TextView payOneMonthDuration;
    @BindView(R.id.pay_one_month_most_popular)
    TextView payOneMonthPopular;
    @BindView(R.id.pay_one_month_frame)
    FrameLayout payOneMonthFrame;

    @BindView(R.id.pay_three_month_type)
    TextView payThreeMonthType;
    @BindView(R.id.pay_three_month_price)
    TextView payThreeMonth;
    @BindView(R.id.pay_three_month_duration)
    TextView payThreeMonthDuration;
    @BindView(R.id.pay_three_month_frame)
    FrameLayout payThreeMonthFrame;
    @BindView(R.id.subscribe)
    MaterialButton subscribeButton;
    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;

    @BindView(R.id.banner_slider)
    SliderView bannerSlider;



    /**
     * Builds an explicit intent with no extras; the screen needs no input from its caller.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, PaySubsActivity.class);
    }

    /**
     * Attached in onCreate before billing starts and detached in onDestroy before the superclass
     * call.
     */
    @Inject
    PaySubsMvpPresenter<PaySubsMvpView> mPresenter;


    /**
     * Set in setUp and read later on the disk executor inside InsertPurchaseLocalDB.
     */
    private PurchaseHistoryDatabase purchaseHistoryDB;
    /**
     * Null until setUp calls selectedOneMonth; after that it holds whichever of the three plans
     * was tapped last.
     */
    private BillingHelper.Subscription subscription;
    /**
     * Stays null until onResponseOK runs; if the referer lookup fails or is slow, onHandlePremium
     * receives null.
     */
    private RefererDetailsInfo refererDetailsInfo;

    private AppBillingHelper mAppBillingHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's content.
        setContentView(R.layout.activity_subs_pay);

        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        transparentStatusBar();
        // Attached before the billing helper is initialized, so a billing callback that reaches
        // the presenter finds its view in place.
        mPresenter.onAttach(this);

        mAppBillingHelper = AppBillingHelper.getInstance(this);
        // The listener is registered before initialize, so callbacks produced while the helper
        // starts already reach this activity.
        mAppBillingHelper.setSubsBillingListener(this);
        mAppBillingHelper.initialize();

        // The returned helper is not kept; only the side effects of getInstance matter here.
        FirebaseAnalyticsHelper.getInstance(this);

        // Started before setUp so the referer reply has as long as possible to arrive before a
        // purchase uses refererDetailsInfo.
        setUpGoogleReferer();

        setUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so leaving with Back slides down just like the close button does.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {

        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(this);


        // ads banner header
        bannerSlider.setSliderAdapter(premiumSliderAdapter);
        bannerSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
        bannerSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        bannerSlider.startAutoCycle();

        // The items are loaded after the adapter is attached and auto-cycling has started; the
        // slider shows them once renewItems fills the adapter.
        premiumSliderAdapter.renewItems(AppConstants.PREMIUM_BANNER);


        // The one-month card is the default, which also makes subscription non-null before any
        // button can be tapped.
        selectedOneMonth();


        toolbarCloseButton.setOnClickListener(v -> {

            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });

        // Only the price text views take taps; the frames and the other labels of a card do not
        // select it.
        payOneWeek.setOnClickListener(v -> selectedOneWeek());

        payOneMonth.setOnClickListener(v -> selectedOneMonth());

        payThreeMonth.setOnClickListener(v -> selectedThreeMonth());

        // Each tap calls subscribe again with the plan selected at that moment; nothing here
        // blocks repeated taps.
        subscribeButton.setOnClickListener(v -> {

             // Call purchase subscription
             mAppBillingHelper.subscribe(subscription);

         });


        // Both clickify calls act on the same TextView, each making the part of its text that
        // matches its string resource clickable; this one opens the user policy over the paywall
        // without finishing it.
        ClickSpan.clickify(
                privacyPolicyCheck,
                getString(R.string.policy_clickable_part_1),
                () -> {

                    startActivity(UserPolicyActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                }
        );


        // The second span opens the privacy screen with the same slide-up transition and also
        // leaves this activity in place.
        ClickSpan.clickify(
                privacyPolicyCheck,
                getString(R.string.policy_clickable_part_2),
                () -> {

                    startActivity(PrivacyActivity.getStartIntent(this));
                    overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                }
        );
    }

    // set google referer
    void setUpGoogleReferer(){

        // build google referer install
        GoogleRefererHelper googleRefererInstall = GoogleRefererHelper.getInstance(this);
        // Listener, initialize, start: the reply comes back through onResponseOK or
        // onResponseError.
        googleRefererInstall.setRefererListener(this);
        googleRefererInstall.initialize();
        googleRefererInstall.start();

    }

    /**
     * Reads order id, product, token and formatted price from the purchase and inserts them as a
     * PurchaseHistory tagged "subs"; the reads and the insert both run on the disk executor, off
     * the calling thread.
     */
    void InsertPurchaseLocalDB(PurchaseInfo purchaseInfo){
        try {
            AppExecutors.getInstance().diskIO().execute(() -> {

                String purchaseToken = purchaseInfo.getPurchaseToken();
                String orderId = purchaseInfo.getOrderId();
                String productId = purchaseInfo.getProduct();
                String priceCurrency = purchaseInfo.getProductInfo().getOneTimePurchaseOfferFormattedPrice();

                PurchaseHistory purchase = new PurchaseHistory(orderId, productId, purchaseToken, priceCurrency, 0,
                        "subs");

                purchaseHistoryDB.purchaseHistoryDao().InsertPurchase(purchase);

            });
        } catch (Exception er){
            er.printStackTrace();
        }
    }

    /**
     * Guards the success callback: only the first success on this activity instance is stored and
     * forwarded; any later call, such as a repeat for the same purchase, is ignored.
     */
    private boolean isResponseUsed = false;
    @Override
    public void onResponseSubsSuccessful(PurchaseInfo purchaseInfo) {

        if(!isResponseUsed) {
            InsertPurchaseLocalDB(purchaseInfo);
            mPresenter.onHandlePremium(purchaseInfo, refererDetailsInfo);

            isResponseUsed = true;
        }



    }


    @Override
    public void onPaySubsError(String message) {

        // Null messages are dropped, so the presenter only ever receives non-null error text.
        if (message != null) {
            mPresenter.onHandleBillingError(message);
        }
    }

    @Override
    public void confirmationOfPaymentInProgress() {
        // The dialog's only action dismisses it; the user stays on the paywall.
        showAlertDialog(
                (dialog, which) -> dialog.dismiss(),
                R.string.premium_confirmation_progress
        );
    }


    @Override
    public void confirmationPurchased() {
        startActivity(PurchasedActivity.getStartIntent(this));
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);

        // Finishing after starting the purchased screen keeps Back from returning to the paywall.
        finish();
    }

    void selectedOneWeek() {

        // Updates the plan first; subscribe reads it at tap time, so the highlight and the plan
        // always change together.
        subscription = BillingHelper.Subscription.ONE_WEEK;


        // Clearing must come before the highlight; reversed, clearSelected would wipe the card
        // just marked.
        clearSelected();


        payOneWeekFrame.setBackground(getResources().getDrawable(R.drawable.buy_box));
        payOneWeek.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneWeekDuration.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneWeekType.setTextColor(getResources().getColor(R.color.premium_selected));

    }

    void selectedOneMonth() {
        // Same pattern as selectedOneWeek; this card also colors its most-popular label.
        subscription = BillingHelper.Subscription.ONE_MONTH;


        clearSelected();


        payOneMonthFrame.setBackground(getResources().getDrawable(R.drawable.buy_box));
        payOneMonth.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneMonthType.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneMonthDuration.setTextColor(getResources().getColor(R.color.premium_selected));
        payOneMonthPopular.setTextColor(getResources().getColor(R.color.premium_selected));

    }

    void selectedThreeMonth() {
        // Three-month card: plan first, then clear all cards, then highlight this one.
        subscription = BillingHelper.Subscription.THREE_MONTH;


        clearSelected();


        payThreeMonthFrame.setBackground(getResources().getDrawable(R.drawable.buy_box));
        payThreeMonthDuration.setTextColor(getResources().getColor(R.color.premium_selected));
        payThreeMonthType.setTextColor(getResources().getColor(R.color.premium_selected));
        payThreeMonth.setTextColor(getResources().getColor(R.color.premium_selected));

    }


    /**
     * Resets all thirteen card views, including the most-popular label, to premium_box and the
     * unselected color, so exactly one card looks selected once a selected method adds its
     * highlight.
     */
    void clearSelected() {

        payOneWeekFrame.setBackground(getResources().getDrawable(R.drawable.premium_box));
        payOneWeek.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneWeekDuration.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneWeekType.setTextColor(getResources().getColor(R.color.premium_unselected));

        payOneMonthFrame.setBackground(getResources().getDrawable(R.drawable.premium_box));
        payOneMonth.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneMonthType.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneMonthDuration.setTextColor(getResources().getColor(R.color.premium_unselected));
        payOneMonthPopular.setTextColor(getResources().getColor(R.color.premium_unselected));

        payThreeMonthFrame.setBackground(getResources().getDrawable(R.drawable.premium_box));
        payThreeMonthDuration.setTextColor(getResources().getColor(R.color.premium_unselected));
        payThreeMonthType.setTextColor(getResources().getColor(R.color.premium_unselected));
        payThreeMonth.setTextColor(getResources().getColor(R.color.premium_unselected));

    }



    @Override
    protected void onDestroy() {
        // The presenter is detached before the superclass tears the activity down.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void onResponseOK(RefererDetailsInfo response) {
        // A later reply would overwrite the stored details; a purchase uses whatever is stored at
        // that moment.
        this.refererDetailsInfo = response;
    }

    /**
     * An error leaves refererDetailsInfo unchanged, which is still null if no reply succeeded.
     */
    @Override
    public void onResponseError(int responseCode) {

    }

    // no interest
    @Override
    public void onHandleSubsProductsFetched(List<ProductInfo> productDetailsList) {

    }

    /**
     * Like the other empty list and acknowledge/consume callbacks, this one is ignored; only
     * onResponseSubsSuccessful and onPaySubsError affect the screen.
     */
    @Override
    public void onHandleSubsPurchasedProductsFetched(List<PurchaseInfo> purchasesList) {

    }

    @Override
    public void onHandleSubsProductsPurchased(List<PurchaseInfo> purchasesList) {

    }

    @Override
    public void onHandleSubsPurchaseAcknowledged(PurchaseInfo purchaseInfo) {

    }

    @Override
    public void onHandleSubsPurchaseConsumed(PurchaseInfo purchaseInfo) {

    }
}
