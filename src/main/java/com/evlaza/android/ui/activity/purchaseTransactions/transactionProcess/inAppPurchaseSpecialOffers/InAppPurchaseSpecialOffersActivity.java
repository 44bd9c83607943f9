/*
 * Screen that lists in-app products in a RecyclerView and carries a one-time purchase from a tap
 * to server confirmation. A tap reaches onHandleBuyInApp through the adapter callback, and that
 * method starts the purchase on BillingManager. The BillingCallback then stores a completed
 * purchase in the local PurchaseHistory database and passes it to the presenter, which reports it
 * to the backend. The presenter answers through confirmationOfPaymentInProgress or
 * confirmationPurchased. The tap handler and the billing callbacks share the isProcessingPurchase
 * and isResponseUsed flags, which are cleared only by an error or an acknowledgement. onCreate
 * must inject and bind views before setUp uses the adapter and views.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchaseSpecialOffers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseAdapter;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseModel;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;

import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InAppPurchaseSpecialOffersActivity extends BaseActivity implements InAppPurchaseSpecialOffersMvpView, InAppPurchaseAdapter.Callback {

    /**
     * The three bound views are set by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind.
     */
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.privacyPolicyCheck)
    TextView privacyPolicyCheck;

    @BindView(R.id.inAppTokenRecyclerView)
    RecyclerView inAppTokenRecyclerView;

    /**
     * Filled by getActivityComponent().inject in onCreate, so this and the next two fields are
     * null until that call.
     */
    @Inject
    InAppPurchaseAdapter inAppPurchaseAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    /**
     * Typed for the special-offers calls; the injector also fills a base-activity presenter
     * separately through BaseActivity_MembersInjector.
     */
    @Inject
    InAppPurchaseSpecialOffersMvpPresenter<InAppPurchaseSpecialOffersMvpView> mPresenter;

    /**
     * Set when a completed purchase is passed to the presenter; authorizationSuccessful sends it
     * again, and while it is null nothing is resent.
     */
    private PurchaseInfo currentPurchaseInfo;
    /**
     * Created in initializeBillingManager, which is why onResume and onHandleBuyInApp check it for
     * null.
     */
    private BillingManager billingManager;
    /**
     * Assigned in setUp; insertPurchaseToLocalDB reads it from the disk executor's task.
     */
    private PurchaseHistoryDatabase purchaseHistoryDB;

    // Guards against handling the same purchase twice
    private boolean isProcessingPurchase = false;
    /**
     * Set once a completed purchase has been stored and passed on; onPurchaseError and
     * onPurchaseAcknowledged clear it together with isProcessingPurchase.
     */
    private boolean isResponseUsed = false;


    public static Intent getStartIntent(Context context) {
        return new Intent(context, InAppPurchaseSpecialOffersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks up the three bound
        // views in it.
        setContentView(R.layout.activity_in_app_all_discount_token);

        // Injection comes first so mPresenter, the adapter and the layout manager exist before
        // onAttach and setUp use them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        setupEdgeToEdge();
        mPresenter.onAttach(this);

        // Registers this activity as the adapter's Callback; a product tap arrives in the
        // onHandleBuyInApp override.
        inAppPurchaseAdapter.setCallback(this);
        initializeBillingManager();
        setUp();
    }

    private void initializeBillingManager() {
        // A new manager is made for each activity instance; as a lifecycle observer it receives
        // this activity's lifecycle events.
        billingManager = new BillingManager(this);
        getLifecycle().addObserver(billingManager);
        
        billingManager.setBillingCallback(new BillingManager.BillingCallback() {
            // Initialization and the fetched product list get no handling on this screen.
            @Override
            public void onBillingInitialized() {
            }

            @Override
            public void onProductsFetched(List<ProductInfo> products) {
            }

            // Acts only while isProcessingPurchase is false, then sets both flags so further
            // completions are ignored until an error or acknowledgement clears them. The local
            // insert is queued before the presenter call, so the row is written whatever the
            // server answers.
            @Override
            public void onPurchaseCompleted(PurchaseInfo purchase) {
                if (!isProcessingPurchase) {
                     isProcessingPurchase = true;
                     if (!isResponseUsed) {
                         insertPurchaseToLocalDB(purchase);
                         currentPurchaseInfo = purchase;
                         mPresenter.onHandleInAppPurchase(purchase);
                         isResponseUsed = true;
                     }
                }
            }

            @Override
            public void onPurchaseError(String error) {
                // Clearing both guards lets the user start another purchase; the message is then
                // shown through the presenter.
                isProcessingPurchase = false;
                isResponseUsed = false;
                mPresenter.onHandleBillingError(error);
            }

            @Override
            public void onPurchaseAcknowledged(PurchaseInfo purchase) {
                // Acknowledgement ends the purchase, so both guards are reset for the next tap.
                isProcessingPurchase = false;
                isResponseUsed = false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same push-up animation as the close button.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes this activity to the manager again on every resume, provided onCreate has created
        // it.
        if (billingManager != null) {
            billingManager.updateActivity(this);
        }
    }

    @Override
    protected void setUp() {
        // Database for the local purchase history
        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(this);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        inAppTokenRecyclerView.setLayoutManager(mLayoutManager);
        inAppTokenRecyclerView.setItemAnimator(new DefaultItemAnimator());
        inAppTokenRecyclerView.setAdapter(inAppPurchaseAdapter);

        ArrayList<InAppPurchaseModel> inAppPurchaseListMock = new ArrayList<>();

        inAppPurchaseAdapter.addItems(inAppPurchaseListMock, true);

        // Closes the screen with the same push-up animation as the back button.
        toolbarCloseButton.setOnClickListener(v ->{
            finish();
            overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        });


        // Each clickify call makes one string resource's text clickable inside privacyPolicyCheck.
        // The three parts open UserPolicyActivity, PrivacyActivity and KVKKTextActivity, each
        // sliding up over this screen.
        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_1), () ->{
            startActivity(UserPolicyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_2), () ->{
            startActivity(PrivacyActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

        ClickSpan.clickify(privacyPolicyCheck, getString(R.string.policy_clickable_part_3), () ->{
            startActivity(KVKKTextActivity.getStartIntent(this));
            overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, "#001740");

    }


    /**
     * Builds a PurchaseHistory row inside a task on the diskIO() executor, so the database write
     * runs there and not in the billing callback. The price is an empty string when the purchase
     * has no ProductInfo. Every row from this screen gets the fixed values 0 and "inApp".
     */
    private void insertPurchaseToLocalDB(PurchaseInfo purchaseInfo) {
        try{
            AppExecutors.getInstance().diskIO().execute(() -> {

                String purchaseToken = purchaseInfo.getPurchaseToken();
                String orderID = purchaseInfo.getOrderId();
                String productID = purchaseInfo.getProduct();
                String productPrice = purchaseInfo.getProductInfo() != null ? 
                        purchaseInfo.getProductInfo().getOneTimePurchaseOfferFormattedPrice() : "";
                PurchaseHistory purchase  = new PurchaseHistory(orderID, productID, purchaseToken, productPrice, 0, "inApp");
                purchaseHistoryDB.purchaseHistoryDao().InsertPurchase(purchase);
            });
        }catch(Exception exception){
            exception.printStackTrace();
        }

    }

    @Override
    public void confirmationOfPaymentInProgress() {
        // Shown when the presenter gets a purchase with no token; pressing the button only closes
        // the dialog.
        showAlertDialog((dialogInterface, i) -> dialogInterface.dismiss(), R.string.premium_confirmation_progress);
    }

    @Override
    public void confirmationPurchased() {
        // Posted with runOnUiThread so the presenter may call it from any thread. Finishing
        // afterwards keeps Back from returning to this screen.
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
        mPresenter.onDetach();
        super.onDestroy();
    }



    @Override
    public void onHandleBuyInApp(BillingHelper.InAppProducts productId) {
        // Starts a purchase only when the manager exists and is ready and no purchase is running;
        // productId.getType() is the value passed as the product to buy. For example, a second tap
        // during a purchase shows "Purchase already in progress", and a tap before the manager is
        // ready shows "Billing not ready, please try again". The flag set here stays set until the
        // billing callback reports an error or an acknowledgement.
        if (billingManager != null && billingManager.isReady() && !isProcessingPurchase) {
            isProcessingPurchase = true;
            billingManager.purchaseInApp(productId.getType());
        } else if (isProcessingPurchase) {
            showMessage("Purchase already in progress");
        } else {
            showMessage("Billing not ready, please try again");
        }
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // After the base class handles the renewed authorization, the stored purchase is sent to
        // the presenter again; if no purchase has completed yet, nothing is sent.
        if (currentPurchaseInfo != null) {
            mPresenter.onHandleInAppPurchase(currentPurchaseInfo);
        }
    }
}
