/*
 * Shows one discounted in-app product offer and runs its purchase from button tap to success
 * screen. BillingManager follows the activity lifecycle and reports through a callback. When a
 * purchase completes, it is written to the local purchase-history database on a disk thread and
 * passed to the presenter, which reports it to the server and calls back confirmationPurchased or
 * confirmationOfPaymentInProgress. The flags isProcessingPurchase and isResponseUsed let each
 * purchase through the completion callback once, until an error or acknowledgement resets them.
 * onCreate must inject, bind views and attach the presenter before setUp registers listeners.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOneOffer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;
import com.google.android.material.button.MaterialButton;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.List;

import javax.inject.Inject;

public class InAppPurchaseSpecialOneOfferActivity extends BaseActivity
        implements InAppPurchaseSpecialOneOfferMvpView {

    @Inject
    InAppPurchaseSpecialOneOfferMvpPresenter<InAppPurchaseSpecialOneOfferMvpView> mPresenter;
    @BindView(R.id.in_app_buy)
    MaterialButton inAppBuy800;
    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;
    @BindView(R.id.oldPrice)
    TextView oldPrice;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    private BillingManager billingManager;
    private PurchaseHistoryDatabase purchaseHistoryDB;
    /**
     * Holds the last purchase given to the presenter, so authorizationSuccessful can send it
     * again; it stays null until a purchase completes.
     */
    private PurchaseInfo currentPurchaseInfo;
    /**
     * Goes true on the first completion callback and back to false on error or acknowledgement;
     * while it is true, the buy button only shows a message.
     */
    private boolean isProcessingPurchase = false;
    /**
     * A second guard on the completion callback, set after the presenter is called and cleared
     * together with isProcessingPurchase.
     */
    private boolean isResponseUsed = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, InAppPurchaseSpecialOneOfferActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_pay_discounted_token);

        hideSystemUI();

        // Injection fills mPresenter, so it must run before onAttach below, or that call would hit
        // a null field.
        getActivityComponent().inject(this);
        // Views are bound before setUp, because setUp sets paint flags and listeners on the bound
        // views.
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);

        // Initialize BillingManager
        initializeBillingManager();

        setUp();
    }

    private void initializeBillingManager() {
        billingManager = new BillingManager(this);
        // As a lifecycle observer, the billing manager receives this activity's lifecycle events
        // without explicit calls from here.
        getLifecycle().addObserver(billingManager);

        billingManager.setBillingCallback(new BillingManager.BillingCallback() {
            @Override
            public void onBillingInitialized() {
            }

            @Override
            public void onProductsFetched(List<ProductInfo> products) {
                updateProductPrice(products);
            }

            @Override
            public void onPurchaseCompleted(PurchaseInfo purchase) {
                // The first delivery sets the flag, so repeated deliveries of the same or another
                // purchase are ignored until the cycle is reset.
                if (!isProcessingPurchase) {
                    isProcessingPurchase = true;
                    if (!isResponseUsed) {
                        // The database insert only queues a background task, so the presenter call
                        // below does not wait for it.
                        insertPurchaseToLocalDB(purchase);
                        currentPurchaseInfo = purchase;
                        mPresenter.onHandleInAppPurchase(purchase);
                        isResponseUsed = true;
                    }
                }
            }

            @Override
            public void onPurchaseError(String error) {
                // Clearing both flags after a failure lets the user tap buy again.
                isProcessingPurchase = false;
                isResponseUsed = false;
                mPresenter.onHandleBillingError(error);
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                // Acknowledgement ends the purchase cycle; the next completion callback is handled
                // again.
                isProcessingPurchase = false;
                isResponseUsed = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Update activity reference when resumed
        if (billingManager != null) {
            billingManager.updateActivity(this);
        }
    }

    @Override
    protected void setUp() {
        // insertPurchaseToLocalDB reads this field from its background task, so it is assigned
        // here.
        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(InAppPurchaseSpecialOneOfferActivity.this);

        // OR-ing keeps the existing paint flags and adds strike-through, which marks the old price
        // as crossed out.
        oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });

        inAppBuy800.setOnClickListener(view -> {
            // Three cases: the manager is ready and idle, so the purchase starts; a purchase is
            // running; or the manager is missing or not ready.
            if (billingManager != null && billingManager.isReady() && !isProcessingPurchase) {
                billingManager.purchaseInApp(BillingHelper.InAppProducts.IN_APP_COINS_1350.getType());
            } else if (isProcessingPurchase) {
                showMessage("Purchase already in progress");
            } else {
                showMessage("Billing not ready, please try again");
            }
        });

        // Each clickify call turns one substring of the policy text into a link to its own screen;
        // the three links share one text view.
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1), () -> {
            startActivity(UserPolicyActivity.getStartIntent(InAppPurchaseSpecialOneOfferActivity.this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2), () -> {
            startActivity(PrivacyActivity.getStartIntent(InAppPurchaseSpecialOneOfferActivity.this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_3), () -> {
            startActivity(KVKKTextActivity.getStartIntent(InAppPurchaseSpecialOneOfferActivity.this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");
    }

    private void updateProductPrice(List<ProductInfo> productInfoList) {
        // Scans the fetched products for the offer's product id and stops at the first match.
        for (ProductInfo productInfo : productInfoList) {
            if (productInfo.getProduct().equals(BillingHelper.InAppProducts.IN_APP_COINS_1350.getType())) {
                productInfo.getOneTimePurchaseOfferFormattedPrice();
                runOnUiThread(() -> {
                    if (isFinishing()) return;
                });
                break;
            }
        }
    }

    private void insertPurchaseToLocalDB(PurchaseInfo purchaseInfo) {
        try {
            // The DAO insert runs on the disk executor, off the calling thread; the surrounding
            // try only catches failures while the task is submitted, not exceptions thrown inside
            // it.
            AppExecutors.getInstance().diskIO().execute(() -> {
                String purchaseToken = purchaseInfo.getPurchaseToken();
                String orderId = purchaseInfo.getOrderId();
                String productId = purchaseInfo.getProduct();
                // If the purchase carries no product info, an empty price string is stored.
                String price = purchaseInfo.getProductInfo() != null ?
                        purchaseInfo.getProductInfo().getOneTimePurchaseOfferFormattedPrice() : "";
                PurchaseHistory purchase = new PurchaseHistory(orderId, productId, purchaseToken,
                        price, 0, "inApp");
                purchaseHistoryDB.purchaseHistoryDao().InsertPurchase(purchase);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void confirmationOfPaymentInProgress() {
        // The dialog's only action is to dismiss itself; it does not retry the purchase.
        showAlertDialog((dialog, which) -> dialog.dismiss(), R.string.premium_confirmation_progress);
    }

    @Override
    public void confirmationPurchased() {
        runOnUiThread(() -> {
            // The activityName extra tells the success screen where it came from. Finishing
            // afterwards keeps back navigation from returning to this offer.
            Intent intent = InAppOrderSuccessActivity.getStartIntent(InAppPurchaseSpecialOneOfferActivity.this);
            intent.putExtra("activityName", "InAppPurchaseActivity");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown, so it stops addressing this view.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // Resends the stored purchase after the base class has handled authorization; if no
        // purchase has completed, nothing is resent.
        if (currentPurchaseInfo != null) {
            mPresenter.onHandleInAppPurchase(currentPurchaseInfo);
        }
    }
}
