/*
 * Shows a fixed list of coin packages, starts an in-app purchase when one is tapped, records the
 * purchase locally and hands it to the presenter for server confirmation. A BillingManager
 * observes the activity lifecycle and reports back through a callback. Its completion,
 * acknowledgment and error events drive the shared flags isProcessingPurchase and isResponseUsed,
 * so a purchase is forwarded once until it is acknowledged or fails. The local row is written on a
 * disk executor and skipped once onDestroy clears isActivityAlive. The presenter calls back into
 * confirmationPurchased or confirmationOfPaymentInProgress, and authorizationSuccessful resends
 * the remembered purchase.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InAppPurchaseActivity extends BaseActivity implements InAppPurchaseMvpView, InAppPurchaseAdapter.Callback {

    @Inject
    InAppPurchaseMvpPresenter<InAppPurchaseMvpView> mPresenter;

    @Inject
    InAppPurchaseAdapter inAppPurchaseAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.inAppTokenRecyclerView)
    RecyclerView inAppTokenRecyclerView;

    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;

    /**
     * Obtained in setUp and nulled in onDestroy; the background insert checks it for null, so a
     * write that starts late does nothing.
     */
    private PurchaseHistoryDatabase purchaseHistoryDB;

    // Billing components
    private BillingManager billingManager;

    // State management
    private PurchaseInfo currentPurchaseInfo;

    /**
     * isProcessingPurchase blocks new purchase launches and repeated completion callbacks, while
     * isResponseUsed makes the DB insert and presenter call run once per purchase;
     * resetPurchaseState is what clears both.
     */
    private boolean isProcessingPurchase = false;
    private boolean isResponseUsed = false;
    /**
     * Cleared in onDestroy and read by the DB insert both before queuing and again inside the
     * background task.
     */
    private boolean isActivityAlive = true;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, InAppPurchaseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_pay_token);
        hideSystemUI();
        // Injection must come before ButterKnife binding and onAttach, because mPresenter and
        // inAppPurchaseAdapter stay null until the component fills them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        inAppPurchaseAdapter.setCallback(this);

        isActivityAlive = true;

        // Initialize BillingManager
        initializeBillingManager();

        // The billing manager exists before setUp fills the list, so a tap always finds a manager;
        // onHandleBuyInApp still refuses until isReady reports true.
        setUp();
    }

    private void initializeBillingManager() {
        // Registering as a lifecycle observer lets the manager follow this activity's lifecycle
        // events without explicit calls from here.
        billingManager = new BillingManager(this);

        // Attach to lifecycle
        getLifecycle().addObserver(billingManager);

        // Set callback
        billingManager.setBillingCallback(new BillingManager.BillingCallback() {
            @Override
            public void onBillingInitialized() {
                // Ready for purchases
            }

            @Override
            public void onProductsFetched(List<ProductInfo> products) {
                // Products are now ready, UI is already showing
            }

            @Override
            public void onPurchaseCompleted(PurchaseInfo purchase) {
                Log.d("TAG", "Purchase completed2.1: " + purchase.getProduct());
                // Entry guard against repeated completions. Example: two callbacks arrive for the
                // same purchase; the first sets both flags and forwards it, the second fails this
                // check and does nothing, until acknowledgment or an error resets the flags.
                if (!isProcessingPurchase) {
                    isProcessingPurchase = true;
                    Log.d("TAG", "Purchase completed3: " + purchase.getProduct());
                    if (!isResponseUsed) {
                        Log.d("TAG", "Purchase completed4: " + purchase.getProduct());
                        // The local insert happens before the server call, so the record is queued
                        // even if confirmation later fails.
                        InsertPurchaseLocalDB(purchase);

                        currentPurchaseInfo = purchase;
                        mPresenter.onHandleInAppPurchase(purchase);

                        isResponseUsed = true;
                    }
                }
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                // Acknowledgment ends the cycle and reopens the guard for the next purchase.
                resetPurchaseState();
            }

            @Override
            public void onPurchaseError(String error) {
                Log.d("InAppPurchase", "Purchase error: " + error);
                // Flags are reset on every error, user cancellation included, so the user can
                // start another purchase right away.
                resetPurchaseState();

                //kullanıcı satın almayı otekeledi
                if(!error.equals("User canceled the purchase")) {
                    // Only a message that differs from the exact cancellation text reaches the
                    // presenter; a user cancellation ends silently.
                    mPresenter.onHandleBillingError(error);
                }
            }
        });
    }

    private void resetPurchaseState() {
        isProcessingPurchase = false;
        isResponseUsed = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (billingManager != null) {
            billingManager.updateActivity(this);
        }
        // State'i kontrol et
        if (isProcessingPurchase && currentPurchaseInfo == null) {
            // Processing state'te state kalmış ise reset et
            resetPurchaseState();
        }
    }

    @Override
    protected void setUp() {
        // Uses the application context, so the database holder does not keep a reference to this
        // activity.
        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(this.getApplicationContext());

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        inAppTokenRecyclerView.setLayoutManager(mLayoutManager);
        inAppTokenRecyclerView.setItemAnimator(new DefaultItemAnimator());
        inAppTokenRecyclerView.setAdapter(inAppPurchaseAdapter);

        List<InAppPurchaseModel> itemLists = new ArrayList<>();
        // Labels and prices are fixed display text; the enum entry carries the product, and its
        // getType value is what onHandleBuyInApp passes to purchaseInApp.
        itemLists.add(new InAppPurchaseModel("1350 Coins", "", "199,99₺", BillingHelper.InAppProducts.IN_APP_COINS_1350));
        itemLists.add(new InAppPurchaseModel("1800 Coins","", "249,99₺", BillingHelper.InAppProducts.IN_APP_COINS_1800));
        itemLists.add(new InAppPurchaseModel("3000 Coins","", "349,99₺", BillingHelper.InAppProducts.IN_APP_COINS_3000));
        itemLists.add(new InAppPurchaseModel("5500 Coins","", "639,99₺", BillingHelper.InAppProducts.IN_APP_COINS_5500));
        itemLists.add(new InAppPurchaseModel("10000 Coins","", "999,99₺", BillingHelper.InAppProducts.IN_APP_COINS_10000));
        itemLists.add(new InAppPurchaseModel("20000 Coins","", "1699,99₺", BillingHelper.InAppProducts.IN_APP_COINS_20000));
        inAppPurchaseAdapter.addItems(itemLists, false);

        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });

        // Each clickify call links a different substring of the same TextView to one policy
        // screen, drawn in the given colour.
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1), () -> {
            startActivity(UserPolicyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        },"#001740");
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2), () -> {
            startActivity(PrivacyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        },"#001740");
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_3), () -> {
            startActivity(KVKKTextActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        },"#001740");
    }

    /**
     * Does nothing when the activity is finishing or destroyed; otherwise queues the insert on the
     * disk IO executor so the database is not touched on the main thread. The outer catch covers a
     * failure to queue, the inner catches cover failures of the write itself.
     */
    void InsertPurchaseLocalDB(PurchaseInfo purchaseInfo) {
        // Activity kontrolü - memory leak önleme
        if (!isActivityAlive || isFinishing() || isDestroyed()) {
            Log.w("InAppPurchase", "Activity not alive, skipping DB insert");
            return;
        }

        try {
            AppExecutors.getInstance().diskIO().execute(() -> {
                try {
                    // Async task içinde de kontrol
                    if (!isActivityAlive) {
                        Log.w("InAppPurchase", "Activity destroyed during async operation");
                        return;
                    }

                    // Database null kontrolü
                    if (purchaseHistoryDB == null) {
                        Log.e("InAppPurchase", "Database is null");
                        return;
                    }

                    String purchaseToken = purchaseInfo.getPurchaseToken();
                    String orderId = purchaseInfo.getOrderId();
                    String sku = purchaseInfo.getProduct();
                    // Price falls back to an empty string when the purchase carries no product
                    // details.
                    String price = purchaseInfo.getProductInfo() != null ? purchaseInfo.getProductInfo().getOneTimePurchaseOfferFormattedPrice() : "";

                    // Every row written here stores 0 in the fifth position and "inApp" as its
                    // type.
                    PurchaseHistory purchaseHistory = new PurchaseHistory(
                            orderId,
                            sku,
                            purchaseToken,
                            price,
                            0,
                            "inApp"
                    );

                    // DB işlemi
                    purchaseHistoryDB.purchaseHistoryDao().InsertPurchase(purchaseHistory);

                } catch (IllegalStateException e) {
                    // Database connection closed hatası
                    Log.e("InAppPurchase", "Database connection closed", e);
                    e.printStackTrace();
                } catch (Exception e) {
                    Log.e("InAppPurchase", "Error inserting purchase", e);
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            Log.e("InAppPurchase", "Error inserting purchase", e);
            e.printStackTrace();
        }
    }

    @Override
    public void confirmationOfPaymentInProgress() {
        showAlertDialog((dialog, which) -> dialog.dismiss(), R.string.premium_confirmation_progress);
    }

    @Override
    public void confirmationPurchased() {
        // Wrapped in runOnUiThread so the presenter may call it from any thread; finishing after
        // starting the success screen keeps Back from returning here.
        runOnUiThread(() -> {
            Intent intent = InAppOrderSuccessActivity.getStartIntent(this);
            intent.putExtra("activityName", "InAppPurchaseActivity");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared first so an insert still waiting on the disk executor returns early.
        isActivityAlive = false;

        mPresenter.onDetach();
        // Nulling the reference sends a pending background insert into its null check instead of a
        // write.
        purchaseHistoryDB = null;

        super.onDestroy();
    }

    @Override
    public void onHandleBuyInApp(BillingHelper.InAppProducts productSku) {

        // Three outcomes: launch when the manager exists, is ready and no purchase is in progress;
        // report a purchase in progress when the flag is set; otherwise report billing not ready,
        // which also covers a null manager.
        if (billingManager != null && billingManager.isReady() && !isProcessingPurchase) {
            billingManager.purchaseInApp(productSku.getType());
        } else if (isProcessingPurchase) {
            showMessage("Purchase already in progress");
        } else {
            showMessage("Billing not ready, please try again");
        }
    }

    @Override
    public void authorizationSuccessful(String messageCode) {
        super.authorizationSuccessful(messageCode);

        // Resends the remembered purchase after the base class handles authorization;
        // currentPurchaseInfo is still null if no purchase has completed in this activity
        // instance.
        mPresenter.onHandleInAppPurchase(currentPurchaseInfo);
    }
}
