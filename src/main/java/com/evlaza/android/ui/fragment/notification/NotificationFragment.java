/*
 * Shows the notification screen. A segment control uses indices 0, 1 and 2 to select visitors,
 * likes and friend requests, and every list fills one grid-backed recycler through a shared
 * adapter. On creation the fragment injects its dependencies, attaches the presenter and first
 * asks for the remaining blur allowance. The presenter's blur reply stores the blur flag and coin
 * balance, then loads visitors, so the visitor list renders with those values. Each later reply
 * hands its list to the adapter with a type code (1 visitors, 2 likes, 3 friend requests) plus the
 * blur, premium and coin state. The adapter calls back for friendship answers, blur purchases and
 * refreshes.
 */
package com.evlaza.android.ui.fragment.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.ui.activity.menu.kissme.KissActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserMvpPresenter;
import com.evlaza.android.ui.base.BaseFragment;
import com.sevenheaven.segmentcontrol.SegmentControl;

import java.util.List;

import javax.inject.Inject;

public class NotificationFragment extends BaseFragment implements
        NotificationMvpView,
        NotificationAdapter.Callback{

    public static final String TAG = "FeedFragment";

    @BindView(R.id.segmentControl)
    SegmentControl segmentControl;

    @BindView(R.id.feed_recyclerview)
    RecyclerView feedRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Inject
    NotificationAdapter notificationAdapter;

    @Inject
    GridLayoutManager mLayoutManager;

    @Inject
    NotificationMvpPresenter<NotificationMvpView> mPresenter;

    /**
     * Page index sent with friend request loads; nothing in this class changes it from 0.
     */
    private int pageNumber = 0;
    private boolean isFirstCheck = false;
    /**
     * Instance most recently made by newInstance and returned by getInstance; each newInstance
     * call replaces it.
     */
    private static NotificationFragment fragment;
    /**
     * Blur flag from the last blur status reply. Together with coinsBalance it is forwarded to the
     * adapter with every list.
     */
    private boolean isInAppBlur = false;
    private ActivityComponent component;
    private int coinsBalance = 0;

    public static NotificationFragment newInstance() {
        fragment = new NotificationFragment();
        return fragment;
    }

    public static NotificationFragment getInstance(){
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        // Injection, view binding and presenter attach happen only when an activity component
        // exists. Without one the view is returned unbound and no data is requested.
        component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            defaultStatusBar();

            // The presenter is attached before the blur request below, since that request's reply
            // comes back through this view.
            mPresenter.onAttach(this);
            setHasOptionsMenu(true);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            notificationAdapter.setCallback(this);
            // Starts the load chain: the blur reply arrives in isBlurStatus, which requests the
            // visitor list.
            mPresenter.getInAppProductRemaining(OtherUserMvpPresenter.RemainingType.JUST_BLUR);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Segment 0 is preselected below to match the visitor list that the blur reply loads.
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        feedRecyclerView.setLayoutManager(mLayoutManager);
        feedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        feedRecyclerView.setAdapter(notificationAdapter);
        segmentControl.setSelectedIndex(0);
        // Each tap requests its list again from the presenter, and friend requests use the current
        // page number.
        segmentControl.setOnSegmentControlClickListener(index -> {
            switch (index){
                case 1:
                    mPresenter.requestLikesList();
                    break;
                case 2:
                    mPresenter.requestFriendRequestsList(pageNumber);
                    break;
                case 0:
                    mPresenter.requestVisitorList();
                    break;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.notification_fragment_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_kiss);
        // The kiss item uses a custom action view, which takes its own taps, so the click is
        // forwarded to onOptionsItemSelected by hand.
        menuItem.getActionView().setOnClickListener(view -> onOptionsItemSelected(menuItem));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_kiss){
            Intent intent = KissActivity.getStartIntent(getContext());
            getActivity().startActivity(intent);
            // Slides the new screen up while the current one stays still.
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where injection was skipped because no component was
        // available.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public void onResponseVisitorResponse(List<InteractionResponse.Data> data) {
            // Type code 1 marks visitor rows. Only this list also tells the presenter that
            // notifications were read.
            notificationAdapter.addInteractionResponseItems(data, 1, isInAppBlur, mPresenter.isPremium(),coinsBalance);
        mPresenter.onHandleNotificationRead();
    }

    @Override
    public void onResponseLikesResponse(List<InteractionResponse.Data> data) {
        // Type code 2 marks like rows; no read marking happens here.
        notificationAdapter.addInteractionResponseItems(data, 2, isInAppBlur, mPresenter.isPremium(),coinsBalance);
    }

    @Override
    public void onResponseFriendRequestResponse(List<FriendshipResponse.Data> data) {
        // Type code 3 marks friend request rows.
        notificationAdapter.addFriendShipResponseItems(data, 3, isInAppBlur, mPresenter.isPremium(),coinsBalance);
    }

    @Override
    public void isBlurStatus(boolean status, int coinsBalance) {
        // Both values are stored before the visitor request, so its reply is shown with this
        // balance and blur flag.
        this.coinsBalance = coinsBalance;
        this.isInAppBlur  = status;
        mPresenter.requestVisitorList();
    }

    @Override
    public void executeProcess() {
        // Resets to the visitor segment and restarts the blur-then-visitors chain, so the screen
        // reloads from the start.
        segmentControl.setSelectedIndex(0);
        mPresenter.getInAppProductRemaining(OtherUserMvpPresenter.RemainingType.JUST_BLUR);
    }

    @Override
    public void buyBlurInApp() {
        // Asks the presenter to consume one blur purchase.
        mPresenter.InAppConsumption(OtherUserMvpPresenter.RemainingType.JUST_BLUR);
    }

    @Override
    public void requestFriendShip(int userId, int status) {
        mPresenter.onHandleRequestFriendShip(userId,status);
    }

    @Override
    public void onResponseFriendPaginate(List<FriendshipResponse.Data> data) {
        // Further friend request pages go through the same adapter call and type code as the first
        // page.
        notificationAdapter.addFriendShipResponseItems(data, 3, isInAppBlur, mPresenter.isPremium(),coinsBalance);

    }

    @Override
    public void onResponseEmpty() {
        // An empty reply clears whatever list was shown, so rows from the previous segment do not
        // remain.
        notificationAdapter.clearItems();
    }
}
