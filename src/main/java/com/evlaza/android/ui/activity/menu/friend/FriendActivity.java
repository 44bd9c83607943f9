/*
 * Shows a two-tab friendship list (requests and friends) that loads page by page through the
 * presenter. On create and on each tab switch, the screen first asks the presenter for the blur
 * purchase balance. The isBlurStatus reply stores the blur flag and coin count and only then
 * requests a list page, so a first page always reaches the adapter with those values. Page 0
 * arrives through onResponseFriend and later pages through onResponseFriendPaginate, and both pass
 * through loadFriends, which decrypts the items before the adapter is touched. selectedTab and
 * pageNumber are shared by the scroll, refresh, tab and re-authorization handlers.
 */
package com.evlaza.android.ui.activity.menu.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.crypto.DataLoadHelper;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.trinnguyen.SegmentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FriendActivity extends BaseActivity implements FriendMvpView, FriendShipAdapter.Callback, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "FriendActivity";

    @Inject
    FriendMvpPresenter<FriendMvpView> mPresenter;
    @Inject
    FriendShipAdapter friendShipAdapter;
    @Inject
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.friendship_recyclerView)
    androidx.recyclerview.widget.RecyclerView friendShipRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.segmentControl)
    SegmentView segmentControl;

    /**
     * Tab key sent with every page request; only "requests" (segment 0) and "myFriends" (segment
     * 1) are ever assigned.
     */
    private String selectedTab = "requests";
    /**
     * Zero-based index of the last page requested. The presenter routes page 0 to onResponseFriend
     * and any higher page to onResponseFriendPaginate.
     */
    private int pageNumber = 0;
    /**
     * Set with coinsBalance by isBlurStatus from the purchase-history reply, and read only when a
     * first page is handed to the adapter.
     */
    private boolean isInAppBlur = false;
    private int coinsBalance = 0;

    public static Intent getStartIntent(Context context) {

        return new Intent(context, FriendActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_friend);

        hideSystemUI();

        // Injection has to run before mPresenter, the adapter or the layout manager are used
        // below.
        getActivityComponent().inject(this);

        // Fills the @BindView fields that setUp and setupEdgeToEdge rely on, so it must come
        // before them.
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();

        // Attached before the balance request below, whose reply comes back through the view
        // interface.
        mPresenter.onAttach(this);

        friendShipAdapter.setCallback(this);

        setUp();

        // Starts the load chain: the balance reply calls isBlurStatus, which requests page 0 of
        // the "requests" tab.
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {

        mLayoutManager.setOrientation(androidx.recyclerview.widget.RecyclerView.VERTICAL);
        friendShipRecyclerView.setLayoutManager(mLayoutManager);
        friendShipRecyclerView.setItemAnimator(new DefaultItemAnimator());
        friendShipRecyclerView.setAdapter(friendShipAdapter);
        // Layout stays frozen on the placeholder items until the first response arrives
        friendShipRecyclerView.suppressLayout(true);

        // Fifteen empty items stand in for rows while page 0 loads.
        friendShipAdapter.addEmptyItems(dummyFriendshipData());

        segmentControl.setSelectedIndex(0);
        segmentControl.setText(0, getResources().getString(R.string.requests));
        segmentControl.setText(1, getResources().getString(R.string.myFriends));

        segmentControl.setNumSegments(2);

        segmentControl.setOnSegmentItemSelectedListener(new SegmentView.OnSegmentItemSelectedListener() {
            @Override
            public void onSegmentItemSelected(int itemPosition) {
                // Each tab switch shows placeholders again before the new tab's data arrives.
                switch (itemPosition) {
                    case 0:
                        friendShipAdapter.addEmptyItems(dummyFriendshipData());
                        selectedTab = "requests";
                        break;
                    case 1:
                        friendShipAdapter.addEmptyItems(dummyFriendshipData());
                        selectedTab = "myFriends";
                        break;
                }

                // Resets paging and refetches the balance, so the new tab's first page is
                // requested through isBlurStatus with fresh blur and coin values.
                pageNumber = 0;
                mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
            }

            @Override
            public void onSegmentItemReselected(int itemPosition) {

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        friendShipRecyclerView.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                // Load the next page when scrolled down to the bottom
                if (!recyclerView.canScrollVertically(1)) {
                    // dy > 0 restricts paging to downward scrolls that reach the end. pageNumber
                    // is incremented before the call, so from page 0 the request is for page 1.
                    if (dy > 0) {
                        mPresenter.requestFriendShipList(selectedTab, ++pageNumber);
                    }
                }
            }
        });

        toolbarCloseButton.setOnClickListener((v) -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void isPremium(DataManager.VerifyStatus status) {

        Intent intent;
        // An active subscription opens the order-success screen; any other status, null included,
        // opens the purchase screen.
        if ((status == DataManager.VerifyStatus.STATUS_ACTIVE)) {

            intent = SubsOrderSuccessActivity.getStartIntent(this);

        } else {
            intent = SubsPurchaseActivity.getStartIntent(this);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResponseFriend(List<FriendshipResponse.Data> feedList) {
        // Lifts the layout freeze set in setUp now that real data is coming.
        friendShipRecyclerView.suppressLayout(false);
        mSwipeRefreshLayout.setRefreshing(false);
        // "first" makes loadFriends use addItems instead of appending.
        String type = "first";
        loadFriends(feedList, type);
    }

    @Override
    public void onResponseFriendPaginate(List<FriendshipResponse.Data> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Any type other than "first" makes loadFriends append through addOnItem.
        String type = "add";
        loadFriends(data, type);
    }

    /**
     * Decrypts the page through DataLoadHelper and updates the adapter only in its callbacks.
     * selectedTab, isInAppBlur and coinsBalance are read when decryption finishes, not when the
     * page was requested.
     */
    private void loadFriends(List<FriendshipResponse.Data> chatList, String type) {
        DataLoadHelper.loadAndDecryptData(
                this,
                chatList,
                FriendshipResponse.Data.class,
                new DataLoadHelper.DataLoadCallback<List<FriendshipResponse.Data>>() {
                    @Override
                    public void onDataLoaded(List<FriendshipResponse.Data> decryptedChatHistoryList) {
                        if (type.equals("first")) {
                            friendShipAdapter.addItems(decryptedChatHistoryList, selectedTab, isInAppBlur, mPresenter.isPremium(), coinsBalance);
                        } else {
                            friendShipAdapter.addOnItem(decryptedChatHistoryList);
                        }
                    }

                    @Override
                    public void onNoDataFound() {
                        // An empty first page empties the adapter, placeholders included; an
                        // empty next page, past the last one, leaves the rows already shown.
                        if (type.equals("first")) friendShipAdapter.clear();
                    }

                    @Override
                    public void onLoadError(String errorMessage) {
                        // A failed first page drops the placeholders; a failed next page is
                        // requested again on the following scroll.
                        if (type.equals("first")) {
                            friendShipAdapter.clear();
                        } else if (pageNumber > 0) {
                            // Example: a scroll raised pageNumber from 2 to 3 and page 3 failed,
                            // so it goes back to 2 and the next bottom scroll asks for 3 again.
                            // The guard keeps it from going below 0.
                            pageNumber--;
                        }
                    }
                }
        );
    }

    @Override
    public void executeProcess() {
        // Called after a successful blur consumption. Selects the friends segment and refetches
        // the balance, so the list is requested again with the new blur status.
        segmentControl.setSelectedIndex(1);
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    @Override
    public void isBlurStatus(boolean status, int coins) {
        this.coinsBalance = coins;
        this.isInAppBlur = status;
        // Uses the current tab and page, which is page 0 after create, a tab switch or
        // executeProcess from the first page.
        mPresenter.requestFriendShipList(selectedTab, pageNumber);
    }

    @Override
    public void requestFriendShip(String otherUserId, int friendStatus) {
        // Adapter callback; the presenter reports only failures back, and the list is not reloaded
        // here.
        mPresenter.onHandleRequestFriendShip(otherUserId, friendStatus);
    }

    @Override
    public void buyBlurInApp() {
        // Success comes back through executeProcess.
        mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes straight to page 0 without refetching the balance, so the adapter
        // gets the blur and coin values from the last isBlurStatus.
        pageNumber = 0;
        mPresenter.requestFriendShipList(selectedTab, pageNumber);
    }

    // Placeholder items shown while the list is loading
    private List<FriendshipResponse.Data> dummyFriendshipData() {
        List<FriendshipResponse.Data> requestChat = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            FriendshipResponse.Data getFriendShipAsyncData = new FriendshipResponse.Data();
            requestChat.add(getFriendShipAsyncData);
        }
        return requestChat;
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);

        // Repeats the call whose endpoint name the presenter passed to handleApiError or
        // handleApiCrash. doSetFriendShipApiCall has no case here, so for it nothing is repeated.
        switch (callEndPoint) {
            case "doGetMyPurchaseHistoryApiCall":
                mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
                break;
            case "doSetInAppConsumptionApiCall":
                mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
                break;
            case "doGetFriendShipApiCall":
                mPresenter.requestFriendShipList(selectedTab, pageNumber);
                break;
        }
    }
}
