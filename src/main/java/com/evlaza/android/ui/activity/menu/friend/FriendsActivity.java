/*
 * Shows a paged, pull-to-refresh list of friendship entries and passes user actions to an injected
 * presenter. onCreate injects dependencies, binds views, attaches the presenter, wires the list
 * and refresh layout in setUp, and asks for page 0. The presenter answers through onResponseFriend
 * for page 0, which feeds the adapter's addItems, or through onResponseFriendPaginate for later
 * pages, which feeds addOnItem. The pageNumber field is shared: the scroll listener raises it at
 * the bottom of the list, and the refresh paths reset it to 0.
 */
package com.evlaza.android.ui.activity.menu.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class FriendsActivity extends BaseActivity implements FriendsMvpView,
        FriendShipAdapter.Callback, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    FriendsMvpPresenter<FriendsMvpView> mPresenter;

    @Inject
    FriendShipAdapter friendShipAdapter;

    @Inject
    LinearLayoutManager mLayoutManager;

    /**
     * Index of the last page requested. It starts at 0, goes back to 0 on any refresh, and is
     * pre-incremented by the scroll listener, so two bottom scrolls request pages 1 and then 2.
     */
    private int pageNumber = 0;

    @BindView(R.id.toolbarCloseButton)
    Button toolbarCloseButton;
    @BindView(R.id.friendship_recyclerView)
    RecyclerView friendShipRecyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 启动FriendsActivity
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, FriendsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);

        // Must run before the presenter, adapter or layout manager fields are touched below, since
        // they stay null until injected.
        getActivityComponent().inject(this);

        // Binding needs the layout set just above so the ids can be found; the returned unbinder
        // is handed to the base class.
        setUnBinder(ButterKnife.bind(this));
        transparentStatusBar();

        // The presenter is attached before any request because requestFriendShipList calls
        // showLoading on the attached view.
        mPresenter.onAttach(this);

        setUp();

        mPresenter.requestFriendShipList(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit transition so the screen slides down as it closes.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        friendShipAdapter.setCallback(this);

        friendShipRecyclerView.setLayoutManager(mLayoutManager);
        friendShipRecyclerView.setItemAnimator(new DefaultItemAnimator());
        friendShipRecyclerView.setAdapter(friendShipAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Queued on the refresh layout's message queue, so this reload of page 0 runs after the
        // current setup work finishes.
        mSwipeRefreshLayout.post(() -> {
            pageNumber = 0;
            mPresenter.requestFriendShipList(0);
        });

        toolbarCloseButton.setOnClickListener(view -> onBackPressed());

        friendShipRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the list is scrolled down to its end
                if (!recyclerView.canScrollVertically(1) && dy > 0) {
                    mPresenter.requestFriendShipList(++pageNumber);
                }
            }
        });
    }

    @Override
    public void onResponseFriend(List<FriendshipResponse.Data> feedList) {
        // Stops the spinner on every answer, including a failed one, where the presenter passes
        // null instead of a list.
        mSwipeRefreshLayout.setRefreshing(false);
        friendShipAdapter.addItems(feedList);
    }

    @Override
    public void onResponseFriendPaginate(List<FriendshipResponse.Data> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        friendShipAdapter.addOnItem(data);
    }

    @Override
    public void requestFriendShip(int otherUserId, int friendStatus) {
        // Row actions from the adapter callback go straight to the presenter with the other user's
        // id and the wanted status.
        mPresenter.onHandleRequestFriendShip(otherUserId, friendStatus);
    }

    @Override
    public void onRefresh() {
        // Resetting here means the next bottom scroll requests page 1 again, not the page after
        // the last one loaded before refresh.
        pageNumber = 0;
        mPresenter.requestFriendShipList(0);
    }

    @Override
    protected void onDestroy() {
        // Detaching before the base teardown keeps the presenter from calling back into a
        // destroyed view.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
