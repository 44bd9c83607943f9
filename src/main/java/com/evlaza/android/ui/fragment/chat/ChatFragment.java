/*
 * Shows the member's conversation list. The fragment asks the injected presenter for pages of
 * chats, decrypts each returned page through DataLoadHelper, hands it to ChatAdapter, and lets a
 * row be swiped away to remove that conversation on the server. It also listens on the
 * application's SocketManager: on each connect it subscribes to the member's messages, and on
 * every updateMessages event it reloads the first page. Badge counts for messages, kisses and
 * friendships live in a BottomNavMessageBadgeViewModel scoped to the activity, so the fragment
 * shares them with anything else in that activity. The injection, binding and presenter attachment
 * done in onCreateView must come before setUp and every callback, which all rely on those fields.
 */
package com.evlaza.android.ui.fragment.chat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.MainApplication;
import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.crypto.DataLoadHelper;
import com.evlaza.android.data.network.model.ChatResponse;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.service.socket.SocketManager;
import com.evlaza.android.ui.activity.menu.friend.FriendActivity;
import com.evlaza.android.ui.activity.menu.kissme.KissActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseFragment;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.SwipeToDeleteCallback;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChatFragment extends BaseFragment implements ChatMvpView,
        SwipeRefreshLayout.OnRefreshListener,
        MainActivity.ResultCallback,
        SocketManager.OnlineCountListener {

    public static final String TAG = "ChatFragment";
    /**
     * Holds the instance most recently made by newInstance, so getInstance returns null until
     * newInstance has run and returns only the latest one after several calls.
     */
    private static ChatFragment fragment;

    @Inject
    ChatMvpPresenter<ChatMvpView> mPresenter;
    @Inject
    ChatAdapter chatAdapter;
    @Inject
    LinearLayoutManager mLayoutManager;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.chatRecyclerView)
    RecyclerView chatRecyclerView;
    @BindView(R.id.btnPremium)
    ImageView btnPremium;
    @BindView(R.id.btnCoin)
    ImageView btnCoin;
    @BindView(R.id.myFriendAction)
    ImageView myFriendAction;
    @BindView(R.id.myKissAction)
    ImageView myKissAction;
    @BindView(R.id.mainAppbar)
    AppBarLayout mainAppbar;

    /**
     * Set in onCreateView; when the activity supplies none, nothing is injected, bound or
     * requested.
     */
    private ActivityComponent component;
    /**
     * User id of the last swiped row, kept so authorizationSuccessful can repeat the removal for
     * the same user.
     */
    private String lastSelectedUserId;
    /**
     * Page sent when the chat call is repeated after authorization; page 0 makes the presenter
     * answer through onResponseChat rather than onResponseChatPaginate.
     */
    private int pageNumber = 0;

    // ✅ Badge and socket components
    private BottomNavMessageBadgeViewModel badgeViewModel;
    private SocketManager socketManager;

    public static ChatFragment newInstance() {
        fragment = new ChatFragment();
        return fragment;
    }

    public static ChatFragment getInstance() {
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        component = getActivityComponent();
        // Everything below needs the injected presenter and adapter, so the whole block is skipped
        // when no component is available.
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            // The view is attached before requestChatList so the presenter has somewhere to send
            // the answer.
            mPresenter.onAttach(ChatFragment.this);
            // Registers with MainActivity's static callback so activity results arrive in
            // onActivityResultCallback; a later fragment registering replaces this one.
            MainActivity.setCallBack(this);

            // ✅ Initialize badge and socket components
            badgeViewModel = new ViewModelProvider(requireActivity())
                    .get(BottomNavMessageBadgeViewModel.class);
            // The socket belongs to the application, so it outlives this view and is shared with
            // other screens.
            socketManager = ((MainApplication) requireActivity().getApplication()).getSocketManager();
            // The list hears of each connection to subscribe to its member's messages; a socket
            // MainActivity has already connected is subscribed at once.
            socketManager.setOnlineCountListener(this);
            if (socketManager.isConnected()) {
                onSocketConnected();
            }
            // Page 0 makes the presenter answer through onResponseChat, which unfreezes the list
            // and fills it.
            mPresenter.requestChatList(0);
        }

        return view;
    }

    @Override
    protected void setUp(View view) {
        // The layout manager is injected, so its orientation is set here before it is attached.
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        chatRecyclerView.setLayoutManager(mLayoutManager);
        chatRecyclerView.setItemAnimator(new DefaultItemAnimator());
        chatRecyclerView.setAdapter(chatAdapter);
        // Layout stays frozen while the twelve empty rows from dummyChatData are shown;
        // onResponseChat and onResponseChatPaginate unfreeze it.
        chatRecyclerView.suppressLayout(true);
        chatAdapter.addEmptyItems(dummyChatData());

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        );

        // The presenter reads the stored premium status and answers through isPremium, which picks
        // the screen to open.
        btnPremium.setOnClickListener(v -> mPresenter.onHandlePremiumCheck());

        btnCoin.setOnClickListener(v -> {
            startActivity(InAppPurchaseActivity.getStartIntent(getContext()));
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        myFriendAction.setOnClickListener(v -> {
            Intent intent = FriendActivity.getStartIntent(getContext());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        myKissAction.setOnClickListener(v -> {
            Intent intent = KissActivity.getStartIntent(getContext());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

        // ✅ Badge management with lifecycle-aware observers
        badgeViewModel.getNotificationKiss().observe(getViewLifecycleOwner(), count -> {
            // The root view is looked up on each change; a count above 0 shows the kiss badge, and
            // 0 or less hides it, so 3 gives VISIBLE and 0 gives GONE.
            View view_rootView = getView();
            if (view_rootView != null) {
                View badgeView = view_rootView.findViewById(R.id.cart_badge_kiss);
                if (badgeView != null) {
                    badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Same rule for the friendship badge; both observers are tied to the view lifecycle, so a
        // rebuilt view gets new observers and the old ones stop with the old view.
        badgeViewModel.getNotificationFriendship().observe(getViewLifecycleOwner(), count -> {
            View view_rootView = getView();
            if (view_rootView != null) {
                View badgeView = view_rootView.findViewById(R.id.cart_badge_friend);
                if (badgeView != null) {
                    badgeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // ✅ Animation and badge refresh
        requireActivity().overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        // Each resume asks the shared view model to recount the message badge.
        badgeViewModel.setBottomNavigationMessageBadgeCount()
                .setValue(BottomNavMessageBadgeViewModel.Operation.refresh);

        Log.d(TAG, "ChatFragment resumed - connecting modern socket");
    }

    /**
     * Expands the app bar without animation, then scrolls to the first row; the scroll is posted
     * so it runs after layout work already queued on the view, and it is skipped while the adapter
     * is empty. Exceptions are printed, not thrown.
     */
    private void scrollToTopSafely() {
        try {
            if (mainAppbar != null) {
                mainAppbar.setExpanded(true, false);
            }

            if (chatRecyclerView != null) {
                chatRecyclerView.post(() -> {
                    try {
                        if (chatRecyclerView.getAdapter() != null &&
                                chatRecyclerView.getAdapter().getItemCount() > 0) {
                            chatRecyclerView.scrollToPosition(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ✅ Setup socket event listeners
    private void setupSocketEventListeners() {
        // Each event raises the message badge by one and reloads page 0 through
        // requestChatBackLoad; because the page is 0, the answer comes back through
        // onResponseChat, so the list is loaded again and scrolled to the top.
        if (socketManager != null) {
            // Each connect runs this again, and a reconnect keeps the same socket, so the earlier
            // listener is taken off first; otherwise every message would count once per connect.
            socketManager.removeCustomListener("updateMessages", null);
            // ✅ Custom message listener - handled on the UI thread
            socketManager.addCustomListener("updateMessages", args -> {
                // getActivity returns null once the fragment is detached, and the event is then
                // dropped.
                if (getActivity() != null) {
                    // The work is moved to the main thread because LiveData.setValue must be
                    // called there and the presenter's answer updates views.
                    getActivity().runOnUiThread(() -> {
                        if (args[0] != null) {
                            Log.d(TAG, "New message received in ChatFragment");
                            // Increase badge count when new message received on chat screen
                            badgeViewModel.setBottomNavigationMessageBadgeCount()
                                    .setValue(BottomNavMessageBadgeViewModel.Operation.Increase);
                            // Update chat list
                            mPresenter.requestChatBackLoad(0);
                        }
                    });
                }
            });
        }
    }

    /**
     * The swiped row is removed from the adapter at once, the server removal follows, and the
     * badge is recounted.
     */
    private void enableSwipeToDelete() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is read before removeItem, because removing a row shifts the
                // positions of the rows after it.
                final int position = viewHolder.getBindingAdapterPosition();
                final String userId = chatAdapter.getUserId(position);
                lastSelectedUserId = userId;
                chatAdapter.removeItem(position);
                mPresenter.onHandleMessageRemove(userId);
                badgeViewModel.setBottomNavigationMessageBadgeCount()
                        .setValue(BottomNavMessageBadgeViewModel.Operation.refresh);
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(chatRecyclerView);
    }

    @Override
    public void onResponseChat(List<ChatResponse.Data> data) {
        // Swipe-to-delete is only enabled here, so it stays off while the empty rows are shown;
        // the refresh spinner started by pull-to-refresh is stopped here too.
        chatRecyclerView.suppressLayout(false);
        mSwipeRefreshLayout.setRefreshing(false);
        loadMessages(data, "first");
        enableSwipeToDelete();
    }

    @Override
    public void isPremium(DataManager.VerifyStatus verifyStatus) {
        // STATUS_ACTIVE opens the subscription success screen; any other status opens the
        // subscription purchase screen.
        if (verifyStatus == DataManager.VerifyStatus.STATUS_ACTIVE) {
            startActivity(SubsOrderSuccessActivity.getStartIntent(getContext()));
        } else {
            startActivity(SubsPurchaseActivity.getStartIntent(getContext()));
        }
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    public void onResponseChatPaginate(List<ChatResponse.Data> data) {
        // Later pages are loaded with type "add", so they are appended; the refresh spinner is
        // left as it is.
        chatRecyclerView.suppressLayout(false);
        loadMessages(data, "add");
    }

    /**
     * Decrypts the messages through DataLoadHelper and applies them to the adapter: "first"
     * scrolls to the top and loads them with addItems, any other type appends them with addOnItem.
     * When no data is found the adapter is cleared; a load error leaves the list unchanged.
     */
    private void loadMessages(List<ChatResponse.Data> messages, String type) {
        DataLoadHelper.loadAndDecryptData(
                getContext(),
                messages,
                ChatResponse.Data.class,
                new DataLoadHelper.DataLoadCallback<List<ChatResponse.Data>>() {
                    @Override
                    public void onDataLoaded(List<ChatResponse.Data> data) {
                        if (type.equals("first")) {
                            scrollToTopSafely();
                            chatAdapter.addItems(data);
                        } else {
                            chatAdapter.addOnItem(data);
                        }
                    }

                    @Override
                    public void onNoDataFound() {
                        chatAdapter.clear();
                    }

                    @Override
                    public void onLoadError(String error) {
                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "ChatFragment destroying - cleaning up modern socket");

        // Clean up socket listeners
        if (socketManager != null) {
            // Removing the listener here stops socket events from reloading the list or changing
            // the badge after the view is gone; the presenter is detached afterwards.
            socketManager.removeCustomListener("updateMessages", null);
        }

        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Reloads from page 0; the spinner is turned off when onResponseChat arrives.
        mPresenter.requestChatList(0);
        badgeViewModel.setBottomNavigationMessageBadgeCount()
                .setValue(BottomNavMessageBadgeViewModel.Operation.refresh);
    }

    @Override
    public void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
        // Only result code 112 is handled; its IS_BLOCKED string extra is passed to the adapter as
        // the block status.
        if (112 == resultCode) {
            String isBlock = data.getStringExtra("IS_BLOCKED");
            chatAdapter.updateItemBlockStatus(isBlock);
        }
    }

    /**
     * Builds twelve empty ChatResponse.Data entries for addEmptyItems, so the list has rows to
     * show before the first answer.
     */
    private List<ChatResponse.Data> dummyChatData() {
        List<ChatResponse.Data> timingList = new ArrayList<>();
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        timingList.add(new ChatResponse.Data());
        return timingList;
    }

    @Override
    public void authorizationSuccessful(String endPoint) {
        super.authorizationSuccessful(endPoint);
        // After super.authorizationSuccessful, the call whose endpoint name matches is repeated:
        // the chat list at pageNumber, or the removal for lastSelectedUserId. These strings must
        // match the ones ChatPresenter passes to handleApiError and handleApiCrash.
        if (endPoint.equals("doChatApiCall")) {
            mPresenter.requestChatList(pageNumber);
        } else if (endPoint.equals("doSetMessageRemoveApiCall")) {
            mPresenter.onHandleMessageRemove(lastSelectedUserId);
        }
    }

    @Override
    public void onSocketConnected() {
        Log.d(TAG, "Modern socket connected in ChatFragment");

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Auto-subscribe for real-time updates using stored user ID
                String userId = mPresenter.getCurrentUserId();
                if (userId != null && !userId.trim().isEmpty()) {
                    Log.d(TAG, "Auto-subscribing to messages for user: " + userId);
                    socketManager.subscribeToMessages(userId);
                } else {
                    Log.w(TAG, "No user ID available, attempting to refresh");
                }

                // Setup message listeners
                setupSocketEventListeners();
            });
        }
    }

    @Override public void onSocketDisconnected() {
        Log.d(TAG, "Modern socket disconnected in ChatFragment");
    }

    @Override public void onSocketError(String error) {
        Log.e(TAG, "Modern socket error in ChatFragment: " + error);
    }

    // ✅ OnlineCountListener implementation
    @Override
    public void onOnlineCountReceived(int count) {
    }

    /**
     * Reconnect progress and failure leave the list unchanged; the next onSocketConnected
     * subscribes again and reinstalls the listener.
     */
    @Override
    public void onReconnecting(int attempt, int maxAttempts) {
    }

    @Override
    public void onReconnectFailed() {
    }
}
