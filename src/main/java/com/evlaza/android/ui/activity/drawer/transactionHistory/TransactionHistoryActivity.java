/*
 * Shows a purchase history screen with a two-segment toggle between subscriptions and in-app
 * purchases, three coin balance fields and a "restore all" link. onCreate injects dependencies,
 * binds views and attaches the presenter. setUp then wires the list and the listeners, and the
 * first history request goes out for the "subs" tab. Locally stored purchase records are read on
 * the disk executor into purchaseHistoryList. The restore link hands that list to the presenter,
 * and on a successful restore the activity shows a dialog and writes request status 1 back to each
 * of those records.
 */
package com.evlaza.android.ui.activity.drawer.transactionHistory;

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
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;
import com.evlaza.android.service.internal.billing.AppBillingHelper;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.ClickSpan;
import com.sevenheaven.segmentcontrol.SegmentControl;

import java.util.List;

import javax.inject.Inject;

public class TransactionHistoryActivity extends BaseActivity implements TransactionHistoryMvpView {

    @Inject
    TransactionHistoryMvpPresenter<TransactionHistoryMvpView> mPresenter;
    @BindView(R.id.my_purchase_recyclerView)
    RecyclerView myPurchaseRecyclerView;
    @Inject
    TransactionHistoryAdapter myPurchaseHistoryAdapter;
    @Inject
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.segment_control)
    SegmentControl segmentControl;
    @BindView(R.id.balance)
    TextView balanceTxt;
    @BindView(R.id.giftCoins)
    TextView giftCoinsTxt;
    @BindView(R.id.spentCoins)
    TextView spentCoinsTxt;
    @BindView(R.id.in_app_restore_all)
    TextView inAppRestoreAll;

    private AppBillingHelper mAppBillingHelper;
    private PurchaseHistoryDatabase purchaseHistoryDB;
    /**
     * Assigned only by the background task in selectPurchaseLocalDB and read on the main thread
     * when restore is tapped, so it stays null until that query has finished.
     */
    private List<PurchaseHistory> purchaseHistoryList;

    private boolean isResponseUsed = false;
    /**
     * Tab key sent to the presenter: "subs" for segment 0 and "inApp" for segment 1. The initial
     * value matches the segment index 0 chosen in setUp.
     */
    private String selectedTab = "subs";

    /**
     * Callers use this to open the screen; no extras are attached.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, TransactionHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_purchase_history);
        // Injection has to come before onAttach and setUp, which use mPresenter, the adapter and
        // the layout manager. Binding has to come before setUp touches the views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        defaultStatusBar();

        // Attached before the first request, so the presenter's getMvpView returns this activity
        // when the request starts and when its results arrive.
        mPresenter.onAttach(TransactionHistoryActivity.this);

        setUp();
        // Loads the tab that matches the initial selectedTab value.
        mPresenter.onHandleMyPurchaseHistory(selectedTab);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide transition as the close button.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    @Override
    protected void setUp() {
        // The database handle must be set before selectPurchaseLocalDB runs, because its
        // background task reads this field.
        purchaseHistoryDB = PurchaseHistoryDatabase.getInstance(this);
        selectPurchaseLocalDB();

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myPurchaseRecyclerView.setLayoutManager(mLayoutManager);
        myPurchaseRecyclerView.setItemAnimator(new DefaultItemAnimator());
        myPurchaseRecyclerView.setAdapter(myPurchaseHistoryAdapter);

        // Index 0 matches the "subs" default, so the highlighted segment agrees with the first
        // request.
        segmentControl.setSelectedIndex(0);
        // Each tap sends a new network request, which also reloads the balance. An index other
        // than 0 or 1 leaves selectedTab unchanged, so the current tab is requested again.
        segmentControl.setOnSegmentControlClickListener(index -> {
            switch (index) {
                case 0:
                    selectedTab = "subs";
                    break;
                case 1:
                    selectedTab = "inApp";
                    break;
            }
            mPresenter.onHandleMyPurchaseHistory(selectedTab);
        });

        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        });

        // Makes the restore_all text in inAppRestoreAll clickable and routes the click to
        // onHandleInAppRestore.
        ClickSpan.clickify(inAppRestoreAll, getString(R.string.restore_all), this::onHandleInAppRestore);
    }

    /**
     * Passes the records cached by selectPurchaseLocalDB to the presenter, which serializes and
     * uploads them.
     */
    void onHandleInAppRestore() {
        mPresenter.onRequestInAppRestore(purchaseHistoryList);
    }

    /**
     * Runs the DAO query off the main thread, stores the result in the field, and logs the id,
     * request status and product id of each row.
     */
    void selectPurchaseLocalDB() {
        AppExecutors.getInstance().diskIO().execute(() -> {
            purchaseHistoryList = purchaseHistoryDB.purchaseHistoryDao().getPurchaseHistoryList();
            for (PurchaseHistory history : purchaseHistoryList) {
                Log.e("TAG", String.valueOf(history.getId()));
                Log.e("TAG", String.valueOf(history.getRequestStatus()));
                Log.e("TAG", String.valueOf(history.getProductId()));
            }
        });
    }

    /**
     * On the disk executor, sets request status 1 on each record and updates it one by one. In the
     * restore path the list passed in is the same one the field holds, because the presenter hands
     * back what it was given.
     */
    void updatePurchaseLocalDB(List<PurchaseHistory> purchaseHistoryList) {
        AppExecutors.getInstance().diskIO().execute(() -> {
            for (PurchaseHistory item : purchaseHistoryList) {
                item.setRequestStatus(1);
                purchaseHistoryDB.purchaseHistoryDao().updatePurchase(item);
            }
        });
    }

    @Override
    public void onLoadSubsData(List<MyPurchaseHistoryResponse.Product> subs) {
        // Tags the items with "subs", the same key the segment control uses for this tab.
        myPurchaseHistoryAdapter.addItems(subs, "subs");
    }

    @Override
    public void onLoadInAppData(List<MyPurchaseHistoryResponse.Product> inAppPurchase) {
        myPurchaseHistoryAdapter.addItems(inAppPurchase, "inApp");
    }

    @Override
    public void onLoadBalanceData(MyPurchaseHistoryResponse.Balance balance) {
        // The server's strings are shown exactly as received, with no number formatting.
        String coinsBalance = balance.getCoinsBalance();
        String coinsGiftBalance = balance.getCoinsGiftBalance();
        String spentCoins = balance.getSpentCoins();

        balanceTxt.setText(coinsBalance);
        giftCoinsTxt.setText(coinsGiftBalance);
        spentCoinsTxt.setText(spentCoins);
    }

    @Override
    public void onPurchaseResponseOK(String premiumActive, String tokenActive, String tokenUsed, List<PurchaseHistory> purchaseHistoryList) {

        // A premiumActive value of exactly "1" picks the first message and any other value picks
        // the second. tokenActive is appended as the count line, and tokenUsed is not shown.
        String isPremiumActive = premiumActive.equals("1") ? "İşlem sonucunda PREMIUM üyeliğiniz yüklenmiştir." : "İşlem sonucunda aktif olmayan premium üyeliğiniz bulunmamaktadır.";

        // The dialog's button callback does nothing.
        showAlertDialog((dialog, i) -> {

                },
                "Tüm satın alma işlemleriniz kontrol edildi.\n" + isPremiumActive + "\nAktif edilen paket sayınız: " + tokenActive);

        // Runs only on the success path, after the dialog has been requested.
        updatePurchaseLocalDB(purchaseHistoryList);

    }

    @Override
    public void onResponseError() {

    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the screen is destroyed, pairing with the onAttach call in
        // onCreate.
        mPresenter.onDetach();
        super.onDestroy();
    }

}
