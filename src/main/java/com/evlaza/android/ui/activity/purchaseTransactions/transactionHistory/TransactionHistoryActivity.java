/*
 * Shows purchase history in two tabs, a coin balance, and a restore button that sends locally
 * stored purchase records to the presenter. On create it injects dependencies, binds views,
 * attaches the presenter and requests the "subs" tab. The presenter answers through the view
 * callbacks: product lists pass through DataLoadHelper into the adapter, and balance values are
 * decrypted by the presenter. Meanwhile a disk-executor task reads the local purchase table into
 * purchaseHistoryList and sets isDatabaseLoaded on the UI thread; the restore button checks that
 * flag first. A successful restore reply marks each returned record with status 1 in the table.
 */
package com.evlaza.android.ui.activity.purchaseTransactions.transactionHistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.evlaza.android.data.crypto.DataLoadHelper;
import com.evlaza.android.data.db.AppExecutors;
import com.evlaza.android.data.db.PurchaseHistory;
import com.evlaza.android.data.db.PurchaseHistoryDatabase;
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess.InAppOrderSuccessActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class TransactionHistoryActivity extends BaseActivity implements TransactionHistoryMvpView {

    @Inject
    TransactionHistoryMvpPresenter<TransactionHistoryMvpView> mPresenter;

    @Inject
    LinearLayoutManager mLayoutManager;

    @Inject
    TransactionHistoryAdapter myPurchaseHistoryAdapter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.my_purchase_recyclerView)
    RecyclerView myPurchaseRecyclerView;

    @BindView(R.id.segmentControl)
    MaterialButtonToggleGroup segmentControl;

    @BindView(R.id.balance)
    TextView balanceTxt;

    @BindView(R.id.giftCoins)
    TextView giftCoinsTxt;

    @BindView(R.id.spentCoins)
    TextView spentCoinsTxt;

    @BindView(R.id.in_app_restore_all)
    ExtendedFloatingActionButton inAppRestoreAll;

    private PurchaseHistoryDatabase purchaseHistoryDB;

    private boolean isResponseUsed = false;

    /**
     * Tab key sent to the presenter, "subs" or "inApp". It starts as "subs" to match the button
     * painted selected in setupSegmentControl, and it is reused when the history call is retried
     * after authorization.
     */
    private String selectedTab = "subs";

    /**
     * False until the first segment event, which repaints button1 from its starting look once.
     * After that, each button's colors follow only its own checked events.
     */
    private boolean isFirstClick = false;

    /**
     * Rows read from the local table, written on the UI thread after the disk read and read by
     * restore and its retry. It is null before loading, after a null query result, and after
     * onDestroy.
     */
    private volatile List<PurchaseHistory> purchaseHistoryList;
    /**
     * Set true once the disk read returns, even when it returned null, and set false if the read
     * threw.
     */
    private final AtomicBoolean isDatabaseLoaded = new AtomicBoolean(false);

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TransactionHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purchase_history);

        // Injection and binding both come before setUp, which uses the injected layout manager and
        // adapter and the bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();

        // The presenter is attached before the first request so it has a view to answer.
        mPresenter.onAttach(TransactionHistoryActivity.this);
        setUp();

        mPresenter.onHandleMyPurchaseHistory(selectedTab);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        // initializeDatabase must run first, because selectPurchaseLocalDB logs and returns
        // without loading when the database field is null.
        initializeDatabase();
        selectPurchaseLocalDB();
        setupRecyclerView();
        setupSegmentControl();
        setupClickListeners();
    }

    private void initializeDatabase() {
        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(TransactionHistoryActivity.this);
    }

    private void setupRecyclerView() {
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myPurchaseRecyclerView.setLayoutManager(mLayoutManager);
        myPurchaseRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myPurchaseRecyclerView.setAdapter(myPurchaseHistoryAdapter);
    }

    private void setupSegmentControl() {
        // button1 is painted selected by hand because the group's listener paints buttons only on
        // check changes.
        MaterialButton button = findViewById(R.id.button1);
        button.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        button.setTextColor(Color.WHITE);

        segmentControl.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            handleSegmentControlChange(checkedId, isChecked);
        });
    }

    private void handleSegmentControlChange(int checkedId, boolean isChecked) {
        // The first event of any kind clears button1's starting colors once. If that event is
        // button1's own check, the code below paints it back.
        if (!isFirstClick) {
            MaterialButton button = findViewById(R.id.button1);
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(getResources().getColor(R.color.colorAccent));
            isFirstClick = true;
        }

        // Trace from the start, tapping button2. button1's unchecked event turns it white and
        // keeps "subs". button2's checked event paints it accent, sets "inApp" and makes one
        // presenter request.
        MaterialButton button = findViewById(checkedId);
        if (isChecked) {
            button.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            button.setTextColor(Color.WHITE);
        } else {
            button.setBackgroundColor(Color.WHITE);
            button.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        // Only a checked event changes the tab and asks the presenter for it. The group sends the
        // left button's unchecked event first, and its request for the old tab could answer last
        // and fill the list.
        switch (checkedId) {
            case R.id.button1:
                if (isChecked) {
                    selectedTab = "subs";
                }
                break;
            case R.id.button2:
                if (isChecked) {
                    selectedTab = "inApp";
                }
                break;
        }

        // A checked id outside the two cases above keeps the previous tab, which is then requested
        // again.
        if (mPresenter != null && isChecked) {
            mPresenter.onHandleMyPurchaseHistory(selectedTab);
        }
    }

    private void setupClickListeners() {
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
        });

        inAppRestoreAll.setOnClickListener(view -> {
            onHandleInAppRestore();
        });
    }

    /**
     * Restore needs the local rows. It stops with an alert while no disk read has succeeded,
     * including after a failed read. It stops with another alert when the table gave no rows.
     * Otherwise it hands the whole list to the presenter.
     */
    void onHandleInAppRestore() {
        // Eğer veritabanı yüklenmemişse işlemi bekle
        if (!isDatabaseLoaded.get()) {
            showAlertDialog((dialog, which) -> dialog.dismiss(),
                    "Veriler henüz yükleniyor, lütfen bekleyin.");
            return;
        }

        // Liste kontrolü
        if (purchaseHistoryList == null || purchaseHistoryList.isEmpty()) {
            showAlertDialog((dialog, which) -> dialog.dismiss(),
                    "Geri yüklenecek satın alma geçmişi bulunamadı.");
            return;
        }

        // Mevcut listeyi kullan
        if (mPresenter != null) {
            mPresenter.onRequestInAppRestore(purchaseHistoryList);
        }
    }

    /**
     * Loads purchase history from the local database.
     */
    void selectPurchaseLocalDB() {
        if (purchaseHistoryDB == null) {
            Log.e("TransactionHistory", "Database is null");
            return;
        }

        // The query runs on the disk executor, and only the hand-off to the fields is posted to
        // the UI thread. The debug logging below can therefore run before that hand-off.
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                List<PurchaseHistory> tempList = purchaseHistoryDB.purchaseHistoryDao().getPurchaseHistoryList();
                runOnUiThread(() -> {
                    purchaseHistoryList = tempList;
                    isDatabaseLoaded.set(true);
                });

                if (tempList != null) {
                    for (PurchaseHistory history : tempList) {
                        Log.d("TransactionHistory", "ID: " + history.getId());
                        Log.d("TransactionHistory", "Status: " + history.getRequestStatus());
                        Log.d("TransactionHistory", "ProductID: " + history.getProductId());
                    }
                }
            } catch (Exception e) {
                Log.e("TransactionHistory", "Error loading purchase history", e);
                // No retry is made, so the restore button keeps showing its waiting alert.
                runOnUiThread(() -> isDatabaseLoaded.set(false));
            }
        });
    }

    /**
     * After a successful response from the server, the status is set to completed.
     * @param list purchase history list returned with the server response
     */
    void updatePurchaseLocalDB(List<PurchaseHistory> list) {
        if (purchaseHistoryDB == null || list == null) {
            Log.e("TransactionHistory", "Database or history list is null");
            return;
        }

        // Each non-null record is changed in place to status 1 and written back one at a time. An
        // exception stops the loop, and records already written stay updated.
        AppExecutors.getInstance().diskIO().execute(() -> {
            try {
                for (PurchaseHistory purchase : list) {
                    if (purchase != null) {
                        purchase.setRequestStatus(1);
                        purchaseHistoryDB.purchaseHistoryDao().updatePurchase(purchase);
                    }
                }
            } catch (Exception e) {
                Log.e("TransactionHistory", "Error updating purchase history", e);
            }
        });
    }

    @Override
    public void confirmationOfPaymentInProgress() {
        showAlertDialog((dialog, which) -> dialog.dismiss(), R.string.premium_confirmation_progress);
    }

    @Override
    public void confirmationPurchased() {
        // Opens the success screen with the activityName extra, then finishes this screen so it
        // leaves the back stack.
        Intent intent = InAppOrderSuccessActivity.getStartIntent(TransactionHistoryActivity.this);
        intent.putExtra("activityName", "InAppPurchaseActivity");
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        finish();
    }

    @Override
    public void onLoadSubsData(List<MyPurchaseHistoryResponse.Product> subs) {
        loadPaymentHistory(subs, "subs");
    }

    @Override
    public void onLoadInAppData(List<MyPurchaseHistoryResponse.Product> inAppPurchase) {
        loadPaymentHistory(inAppPurchase, "inApp");
    }

    private void loadPaymentHistory(List<MyPurchaseHistoryResponse.Product> chatList, String type) {
        // Only onDataLoaded changes the adapter, so an error or empty result leaves the list as it
        // was. Any type other than "subs" is added as "inApp".
        DataLoadHelper.loadAndDecryptData(
                TransactionHistoryActivity.this,
                chatList,
                MyPurchaseHistoryResponse.Product.class,
                new DataLoadHelper.DataLoadCallback<List<MyPurchaseHistoryResponse.Product>>() {
                    @Override
                    public void onDataLoaded(List<MyPurchaseHistoryResponse.Product> decryptedData) {

                        if (type.equals("subs")) {
                            myPurchaseHistoryAdapter.addItems(decryptedData, "subs");
                        } else {
                            myPurchaseHistoryAdapter.addItems(decryptedData, "inApp");
                        }
                    }

                    @Override
                    public void onLoadError(String message) {  }

                    @Override
                    public void onNoDataFound() { }
                }
        );
    }

    @Override
    public void onLoadBalanceData(MyPurchaseHistoryResponse.Balance balance) {
        // Nothing is shown unless the presenter is attached and a balance arrived. Each value is
        // decrypted on its own, and a null result shows "0". For example, a null gift value sets
        // only the gift text to "0".
        if (mPresenter != null && balance != null) {
            // Değerleri güvenli bir şekilde al
            String coinsBalance = mPresenter.getAesDecryptValue(balance.getCoinsBalance());
            String giftBalance = mPresenter.getAesDecryptValue(balance.getCoinsGiftBalance());
            String spentBalance = mPresenter.getAesDecryptValue(balance.getSpentCoins());

            // Null kontrolü ve varsayılan değer atama
            if (balanceTxt != null)
                balanceTxt.setText(coinsBalance != null ? coinsBalance : "0");

            if (giftCoinsTxt != null)
                giftCoinsTxt.setText(giftBalance != null ? giftBalance : "0");

            if (spentCoinsTxt != null)
                spentCoinsTxt.setText(spentBalance != null ? spentBalance : "0");
        }
    }

    @Override
    public void onPurchaseResponseOK(String premiumActive, String tokenActive, String tokenUsed, List<PurchaseHistory> purchaseHistoryList) {
        // premiumActive must equal "1" exactly to pick the first message, and null picks the
        // second. A null tokenActive shows as 0; tokenUsed is not shown.
        String extra = "1".equals(premiumActive) ? "İşlem sonucunda " + "PREMIUM" + " üyeliğiniz yüklenmiştir." : "İşlem sonucunda aktif olmayan" + " premium" + " üyeliğiniz bulunmamaktadır.";
        showAlertDialog((dialog, which) -> {}, "Tüm satın alma işlemleriniz kontrol edildi.\n" + extra + "\nAktif edilen paket sayınız: " + (tokenActive == null ? "0" : tokenActive));
        if (purchaseHistoryList != null) {
            updatePurchaseLocalDB(purchaseHistoryList);
        }
    }

    @Override
    public void onResponseError() {
        Log.e("TransactionHistory", "Response error occurred");
        showAlertDialog((dialog, which) -> dialog.dismiss(), "Bir hata oluştu. Lütfen tekrar deneyin.");
    }

    @Override
    protected void onDestroy() {
        // The database is the app's one shared instance, which the purchase screens go on writing
        // to, so it stays open.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }

        // Referansları temizle
        purchaseHistoryList = null;
        purchaseHistoryDB = null;

        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        // After the base class handles a successful authorization, this reruns the call named by
        // callEndPoint. For the history call, that is the last selected tab; for the restore call,
        // it is the current list if one is loaded. Other names do nothing here.
        super.authorizationSuccessful(callEndPoint);
        if (mPresenter != null) {
            switch (callEndPoint) {
                case "doGetMyPurchaseHistoryApiCall":
                    mPresenter.onHandleMyPurchaseHistory(selectedTab);
                    break;
                case "doSetInAppPurchasedApiCall":
                    if (purchaseHistoryList != null) {
                        mPresenter.onRequestInAppRestore(purchaseHistoryList);
                    }
                    break;
            }
        }
    }

}
