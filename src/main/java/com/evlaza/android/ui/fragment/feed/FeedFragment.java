/*
 * Runs the main feed screen: a two-column grid of user cards that pages in as the user scrolls, a
 * horizontal row of stories, and a three-way tab control that picks which list the presenter
 * loads. Each request goes to the injected presenter, which answers through the FeedMvpView
 * methods here. Every feed or story list passes through DataLoadHelper's decrypt step before it
 * reaches an adapter. Boosting starts with a confirm dialog and a balance check, then opens the
 * image picker or a showcase confirmation, and picked images come back through MainActivity's
 * result callback. Several fields keep the arguments of the last request so
 * authorizationSuccessful can send it again.
 */
package com.evlaza.android.ui.fragment.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.crypto.DataLoadHelper;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.data.network.model.StoryResponse;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.ui.activity.drawer.report.ReportActivity;
import com.evlaza.android.ui.activity.menu.visit.VisitActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess.SubsOrderSuccessActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.activity.user.otherUser.OtherUserActivity;
import com.evlaza.android.ui.adapter.StoryViewAdapter;
import com.evlaza.android.ui.base.BaseFragment;
import com.evlaza.android.ui.fragment.chat.BottomNavMessageBadgeViewModel;
import com.evlaza.android.ui.main.MainActivity;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.ExifUtils;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.appbar.AppBarLayout;
import com.khoiron.actionsheets.ActionSheet;
import com.trinnguyen.SegmentView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import omari.hamza.storyview.StoryView;
import omari.hamza.storyview.callback.StoryClickListeners;
import omari.hamza.storyview.model.MyStory;

/**
 * Acts as the presenter's view and also as the listener for pull-to-refresh, boost taps from both
 * adapters, and activity results forwarded by MainActivity.
 */
public class FeedFragment extends BaseFragment
        implements FeedMvpView,
        SwipeRefreshLayout.OnRefreshListener,
        StoryViewAdapter.BoostCallback,
        FeedAdapter.BoostCallback,
        MainActivity.ResultCallback {
    public static final String TAG = "FeedFragment";
    private ActivityComponent component;
    @BindView(R.id.btnCoin)
    ImageView btnCoin;
    @BindView(R.id.btnPremium)
    ImageView btnPremium;
    @Inject
    FeedAdapter feedAdapter;
    @BindView(R.id.feed_recyclerview)
    RecyclerView feedRecyclerView;
    @Inject
    LinearLayoutManager linearLayoutManager;
    @Inject
    GridLayoutManager mLayoutManager;
    @Inject
    FeedMvpPresenter<FeedMvpView> mPresenter;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mainAppbar)
    AppBarLayout mainAppbar;
    @BindView(R.id.segmentControl)
    SegmentView segmentControl;
    @Inject
    StoryViewAdapter storyAdapter;
    @BindView(R.id.story_recyclerview)
    RecyclerView storyRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the instance most recently created by newInstance; getInstance returns it, so it is
     * null until newInstance has run, and each later newInstance replaces it.
     */
    private static FeedFragment fragment;
    private BottomNavMessageBadgeViewModel badgeViewModel;
    /**
     * Zero-based page of the last feed request. It is reset to 0 on a tab change, a refresh, or a
     * result with CHANGED_AUTH set to 1, and it goes up by one for each pagination request.
     */
    private int pageNumber = 0;
    /**
     * Kept so authorizationSuccessful can repeat the balance request for the same boost.
     */
    private FeedMvpPresenter.BoostType lastSelectedBoostType;
    private boolean lastSelectedReadStatus;
    private Uri lastSelectedUri;
    /**
     * EXIF orientation of the last picked image, sent with the upload; the constructor starts it
     * at 1.
     */
    private int orientationValue;
    /**
     * Set in onCreateOptionsMenu; the badge observer uses it and does nothing while it is null.
     */
    private Menu mOptionsMenu;
    /**
     * Feed card whose stories were last requested. Null means the current user's own stories,
     * which changes the user id requested, the viewer header and the title-icon action.
     */
    private FeedResponse.Feed userData;
    /**
     * Tab key sent with every feed request; set to online, featured or nearMe by the segment
     * listener, and featured at the start.
     */
    private String selectedTab = "featured";

    public FeedFragment() {
        userData = null;
        orientationValue = 1;
    }

    public static FeedFragment newInstance() {
        fragment = new FeedFragment();
        return fragment;
    }

    public static FeedFragment getInstance() {
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_feed, container, false);
        component = getActivityComponent();

        if (component != null) {
            component.inject(this);

            setUnBinder(ButterKnife.bind(this, rootView));
            // Attached only after binding, because presenter answers such as onResponseFeed touch
            // the bound views.
            mPresenter.onAttach(this);

            setHasOptionsMenu(true);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            // Registers this instance with MainActivity so that results reach
            // onActivityResultCallback.
            MainActivity.setCallBack(this);

            // Initialize ViewModel
            badgeViewModel = new ViewModelProvider(requireActivity()).get(BottomNavMessageBadgeViewModel.class);

            mPresenter.requestFeedList(selectedTab, 0);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bildirim sayısını güncelle
        badgeViewModel.setBottomNavigationMessageBadgeCount().setValue(BottomNavMessageBadgeViewModel.Operation.refresh);
    }

    /**
     * Brings the grid back to its first card. Any exception is printed and not rethrown.
     */
    private void scrollToTopSafely() {
        try {
            // AppBarLayout'ı açık tut
            if (mainAppbar != null) {
                mainAppbar.setExpanded(true, false);
            }

            // RecyclerView'ı güvenli bir şekilde scroll et
            if (feedRecyclerView != null) {
                // Posted so it runs after the current work; in loadFeed this means
                // updateItemsWithDiff has already replaced the items. An empty or missing adapter
                // skips the scroll.
                feedRecyclerView.post(() -> {
                    try {
                        if (feedRecyclerView.getAdapter() != null &&
                                feedRecyclerView.getAdapter().getItemCount() > 0) {
                            feedRecyclerView.scrollToPosition(0);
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

    /**
     * Sets up both lists, the tabs, pull-to-refresh, the bottom-of-list pager and the two toolbar
     * buttons. Both lists start with six blank placeholder items and with layout suppressed;
     * onResponseFeed and onResponseStories lift the suppression when real data arrives.
     */
    @Override
    protected void setUp(View view) {
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        feedRecyclerView.setLayoutManager(mLayoutManager);
        feedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        feedRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        // The new pool keeps up to 20 spare holders of view type 1; other view types keep the
        // pool's default limit.
        feedRecyclerView.getRecycledViewPool().setMaxRecycledViews(1, 20);
        // Up to 10 off-screen holders are cached and reused without rebinding.
        feedRecyclerView.setItemViewCacheSize(10);

        //Recycler View Optimization
        feedRecyclerView.setDrawingCacheEnabled(true);
        feedRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        feedRecyclerView.setAdapter(feedAdapter);
        feedAdapter.setBoostCallback(this);

        // Two columns, so the six placeholders fill three rows.
        mLayoutManager.setSpanCount(2);
        // Layout stays frozen on the placeholder grid until onResponseFeed calls
        // suppressLayout(false).
        feedRecyclerView.suppressLayout(true);
        feedAdapter.addEmptyItems(dummyFeedData());

        // 0 is RecyclerView's horizontal orientation, so stories scroll sideways.
        linearLayoutManager.setOrientation(0);
        storyRecyclerView.setLayoutManager(linearLayoutManager);
        storyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        storyRecyclerView.setAdapter(storyAdapter);
        storyAdapter.setBoostCallback(this);
        storyRecyclerView.suppressLayout(true);
        storyAdapter.addEmptyItems(dummyStoryData());

        // Segment indexes match the tab keys in the listener below: 0 online, 1 featured, 2
        // nearMe.
        segmentControl.setText(0, "Online");
        segmentControl.setText(1, "Öne Çıkan");
        segmentControl.setText(2, "Yakınım");
        segmentControl.setNumSegments(3);
        segmentControl.setOnSegmentItemSelectedListener(new SegmentView.OnSegmentItemSelectedListener() {
            @Override
            public void onSegmentItemSelected(int index) {
                // An index outside 0 to 2 leaves selectedTab as it was, so the current tab is
                // reloaded from page 0.
                switch (index) {
                    case 0:
                        selectedTab = "online";
                        break;
                    case 1:
                        selectedTab = "featured";
                        break;

                    case 2:
                        selectedTab = "nearMe";
                        break;
                }
                pageNumber = 0;
                mPresenter.requestFeedList(selectedTab, 0);
            }

            @Override
            public void onSegmentItemReselected(int index) {

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        //Add scroll listener while user reach in bottom load more will call
        feedRecyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // canScrollVertically(1) is false once the list cannot scroll further
                        // down, and dy > 0 limits this to downward movement. For example, on the
                        // featured tab at page 0, the first scroll event that reaches the end asks
                        // for page 1 and the next asks for page 2. Each scroll event that passes
                        // both tests asks for one more page.
                        if (!recyclerView.canScrollVertically(1)) {
                            if (dy > 0) {
                                pageNumber++;
                                mPresenter.requestFeedList(selectedTab, pageNumber);
                            }
                        }
                    }
                });

        btnPremium.setOnClickListener(view1 -> {
            // The presenter checks the subscription and answers through isPremium.
            mPresenter.onHandlePremiumCheck();
        });

        btnCoin.setOnClickListener(view1 -> {
            startActivity(InAppPurchaseActivity.getStartIntent(getContext()));
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });
    }

    /**
     * Shows the badge on the visit action while the visit count is above zero and hides it at zero
     * or below. Because the observer uses the view lifecycle owner, it stops when the view is
     * destroyed. The null checks make a count that arrives before the menu or its action view
     * exists a no-op.
     */
    private void observeNotificationBadge() {
        badgeViewModel.getNotificationVisit().observe(getViewLifecycleOwner(), aCount -> {
            if (mOptionsMenu != null) {
                MenuItem notificationItem = mOptionsMenu.findItem(R.id.action_visit);
                if (notificationItem != null) {
                    View actionView = notificationItem.getActionView();
                    if (actionView != null) {
                        View badgeView = actionView.findViewById(R.id.cart_badge);
                        if (badgeView != null) {
                            badgeView.setVisibility(aCount > 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResponseFeed(List<FeedResponse.Feed> feedList) {
        feedRecyclerView.suppressLayout(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mLayoutManager.setSpanCount(2);
        loadFeed(feedList, "first");
    }

    @Override
    public void onResponseStories(List<FeedResponse.Stories> storiesList) {
        storyRecyclerView.suppressLayout(false);
        loadStories(storiesList);
    }

    /**
     * Decrypts the stories and adds them to the row along with the current user's profile image. A
     * load error or an empty result changes nothing, so the placeholders stay.
     */
    private void loadStories(List<FeedResponse.Stories> chatList) {
        DataLoadHelper.loadAndDecryptData(getContext(), chatList, FeedResponse.Stories.class,
                new DataLoadHelper.DataLoadCallback<List<FeedResponse.Stories>>() {
                    @Override
                    public void onDataLoaded(List<FeedResponse.Stories> decryptedData) {
                        storyAdapter.addItems(decryptedData, mPresenter.getCurrentUserProfileImage());
                    }

                    @Override
                    public void onLoadError(String errorMessage) {

                    }

                    @Override
                    public void onNoDataFound() {

                    }
                });
    }

    /**
     * type "first" diffs the list in place of the current one. Any other value appends a page.
     * An empty first page empties the grid; load errors and an empty later page leave it
     * unchanged, although the refresh spinner has already stopped.
     */
    private void loadFeed(List<FeedResponse.Feed> chatList, String type) {
        DataLoadHelper.loadAndDecryptData(getContext(), chatList, FeedResponse.Feed.class,
                new DataLoadHelper.DataLoadCallback<List<FeedResponse.Feed>>() {
                    @Override
                    public void onDataLoaded(List<FeedResponse.Feed> decryptedData) {
                        // The type is compared as a literal string: onResponseFeed passes first
                        // and onResponseFeedPaginate passes add.
                        if (type.equals("first")) {
                            scrollToTopSafely();
                            feedAdapter.updateItemsWithDiff(decryptedData, mPresenter.getCurrentUserProfileImage(), mPresenter.getCurrentUserName(), mPresenter.getCurrentUserCityAndAge());
                        } else {
                            feedAdapter.addNewItemsOptimized(decryptedData);
                        }
                    }

                    @Override
                    public void onLoadError(String errorMessage) {

                    }

                    @Override
                    public void onNoDataFound() {
                        if (type.equals("first")) {
                            feedAdapter.updateItemsWithDiff(null, mPresenter.getCurrentUserProfileImage(), mPresenter.getCurrentUserName(), mPresenter.getCurrentUserCityAndAge());
                        }
                    }
                });
    }

    @Override
    public void onResponseShowCase() {
        // Selects segment 1, the featured tab, before the adapter starts the showcase.
        segmentControl.setSelectedIndex(1);
        showMessage(R.string.on_start_showcase);
        feedAdapter.onStartShowCase();
    }

    @Override
    public void insufficientBalance() {
        // The dialog's confirm action opens the token purchase screen sliding up.
        showAlertDialog((dialog, which) -> {
            getActivity().startActivity(InAppPurchaseActivity.getStartIntent(getContext()));
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }, R.string.buy_token_package_for_story);
    }

    @Override
    public void isPremium(DataManager.VerifyStatus purchaseStatus) {
        Intent intent;
        if (purchaseStatus == DataManager.VerifyStatus.STATUS_ACTIVE) {
            intent = SubsOrderSuccessActivity.getStartIntent(getContext());
        } else {
            intent = SubsPurchaseActivity.getStartIntent(getContext());
        }
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
    }

    @Override
    public void onResponseFeedPaginate(List<FeedResponse.Feed> data) {
        mLayoutManager.setSpanCount(2);
        loadFeed(data, "add");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is stored and inflated before observing the badge, because the observer looks
        // up the visit item through mOptionsMenu, and a count already known arrives at once.
        mOptionsMenu = menu;
        inflater.inflate(R.menu.feed_fragment_menu, menu);
        observeNotificationBadge();
        final MenuItem item = menu.findItem(R.id.action_visit);
        // The visit item uses a custom action view, which does not send taps to
        // onOptionsItemSelected by itself, so its click is forwarded here.
        item.getActionView().setOnClickListener(v -> onOptionsItemSelected(item));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_story) {
            onStartBoostCallback(FeedMvpPresenter.BoostType.BOOST_STORY);
        } else if (id == R.id.action_visit) {
            Intent intent = VisitActivity.getStartIntent(getContext());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The adapter is cleaned and the presenter detached, undoing onAttach from onCreateView,
        // before the base class tears down the view.
        if (feedAdapter != null) {
            feedAdapter.cleanup();
        }
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the current tab at page 0.
        pageNumber = 0;
        mPresenter.requestFeedList(selectedTab, 0);
    }

    @Override
    public void onStartBoostCallback(FeedMvpPresenter.BoostType boostType) {
        lastSelectedBoostType = boostType;
        if (boostType == FeedMvpPresenter.BoostType.BOOST_STORY) {
            String message = getResources().getString(R.string.buy_info_for_story).replace("#coins#", String.valueOf(AppConstants.STORY_COST));
            showAlertDialog((dialog, which) -> mPresenter.getInAppProductBalance(boostType), message);
        } else if (boostType == FeedMvpPresenter.BoostType.BOOST_SHOWCASE) {
            String message = getResources().getString(R.string.buy_info_for_showcase).replace("#coins#", String.valueOf(AppConstants.SHOWCASE_COST));
            showAlertDialog((dialog, which) -> mPresenter.getInAppProductBalance(boostType), message);
        }
    }

    @Override
    public void onHandleBoostAlreadyAvailable() {
        // The dialog's action is empty, so it only informs.
        showAlertDialog((dialog, which) -> {
        }, R.string.boost_already_available);
    }

    @Override
    public void onExecuteProcess(FeedMvpPresenter.BoostType boostType) {
        switch (boostType) {
            case BOOST_STORY:
                setUpActionStorySheet();
                break;
            case BOOST_SHOWCASE:
                showAlertDialog((dialog, which) -> mPresenter.requestStartShowCase(), (dialog, which) -> dialog.dismiss(), R.string.want_to_showcase);
                break;
        }
    }

    /**
     * Offers camera or gallery: position 0 opens the camera only, and position 1 opens the gallery
     * limited to AppConstants.GALLERY_MIME_TYPES. Both apply the same size limits, and the chosen
     * image comes back through onActivityResultCallback.
     */
    void setUpActionStorySheet() {
        ArrayList<String> actions = new ArrayList<>();
        actions.add(getResources().getString(R.string.upload_from_camera));
        actions.add(getResources().getString(R.string.upload_from_gallery));

        new ActionSheet(getContext(), actions)
                .setTitle(getResources().getString(R.string.which_one_would_you_like_story))
                .setCancelTitle(getResources().getString(R.string.cancel))
                .setColorTitle(getResources().getColor(R.color.textSecondary))
                .setColorTitleCancel(getResources().getColor(R.color.textPrimary))
                .setColorData(getResources().getColor(R.color.textPrimary))
                .setSizeTextTitle(13.0f)
                .setSizeTextCancel(13.0f)
                .setSizeTextData(13.0f)
                .create((data, position) -> {
                    switch (position) {
                        case 0:
                            ImagePicker.with(this)
                                    .cameraOnly()
                                    .compress(1024)            //Final image size will be less than 1 MB(Optional)
                                    .maxResultSize(1080, 1080) //Final image resolution will be less than 1080 x 1080(Optional)
                                    .start();
                            break;
                        case 1:
                            ImagePicker.with(this)
                                    .galleryOnly()
                                    .galleryMimeTypes(AppConstants.GALLERY_MIME_TYPES)
                                    .compress(1024)            //Final image size will be less than 1 MB(Optional)
                                    .maxResultSize(1080, 1080) //Final image resolution will be less than 1080 x 1080(Optional)
                                    .start();
                            break;
                        default:
                            break;
                    }
                });
    }

    @Override
    public void onLoadedStory() {
        // Lets the story adapter react to the finished upload.
        storyAdapter.onUploadedStory();
    }

    @Override
    public void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
        if (111 == resultCode) {
            String isBlocked = data.getStringExtra("IS_BLOCKED");
            int changedAuthInt = data.getIntExtra("CHANGED_AUTH", 0);
            if (changedAuthInt == 1) {
                pageNumber = 0;
                mPresenter.requestFeedList(selectedTab, 0);
            } else {
                feedAdapter.updateItemBlockStatus(isBlocked);
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = (data != null) ? data.getData() : null;
            if (uri != null) {
                lastSelectedUri = uri;
                orientationValue = ExifUtils.getOrientationFromUri(requireActivity(), lastSelectedUri);
                mPresenter.onUploadStory(uri, orientationValue);
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // ImagePicker reports its own errors with RESULT_ERROR, and its message is shown as a
            // short toast.
            Toast.makeText(getContext(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStartStoryView(FeedResponse.Feed data, boolean readStatus) {
        userData = data;
        lastSelectedReadStatus = readStatus;
        if (userData == null) {
            mPresenter.requestStoryItem(mPresenter.getCurrentUserId(), readStatus);
        } else {
            mPresenter.requestStoryItem(data.getUserId(), readStatus);
        }
    }

    @Override
    public void onResponseStoryItem(List<StoryResponse.Data> data) {
        loadMyStories(data);
    }

    /**
     * Decrypts the story items and opens the viewer. userData is read only when decryption
     * finishes, so the header follows the latest onStartStoryView. Errors and empty results open
     * nothing.
     */
    private void loadMyStories(List<StoryResponse.Data> list) {
        DataLoadHelper.loadAndDecryptData(getContext(), list, StoryResponse.Data.class,
                new DataLoadHelper.DataLoadCallback<List<StoryResponse.Data>>() {
                    @Override
                    public void onDataLoaded(List<StoryResponse.Data> decryptedData) {
                        showStories(userData, decryptedData);
                    }

                    @Override
                    public void onLoadError(String errorMessage) {

                    }

                    @Override
                    public void onNoDataFound() {

                    }
                });
    }

    /**
     * Builds the story viewer. Each story image URL joins the medium image folder with the webp
     * name from CommonUtils, and the header icon uses the small folder version of the owner's
     * profile image. The viewer opens at the first story and runs left to right.
     */
    private void showStories(FeedResponse.Feed data, List<StoryResponse.Data> storyData) {
        ArrayList<MyStory> myStories = new ArrayList<>();
        // Every creation date must match "yyyy-MM-dd HH:mm:ss". The first date that fails to parse
        // ends the loop, so only the stories before it are shown.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            for (StoryResponse.Data item : storyData) {
                String imageName = item.getImageName();
                String creationDate = item.getCreationDate();
                String mediumImageUrl = "https://storyapp.example/upload/images/" + AppConstants.ImagesFolder.MEDIUM.getType() + CommonUtils.getWebpImageName(imageName);
                // Each story's description is the report text, and tapping it starts the report
                // flow below.
                myStories.add(new MyStory(mediumImageUrl, simpleDateFormat.parse(creationDate), getString(R.string.report_user_text)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String id;
        String username;
        String subTitle;
        String titleIcon;

        // A null card means the viewer shows the current user's own id, name, city and profile
        // image.
        if (data == null) {
            id = mPresenter.getCurrentUserId();
            username = mPresenter.getCurrentUserName();
            subTitle = mPresenter.getCurrentCity();
            titleIcon = mPresenter.getCurrentUserProfileImage();
        } else {
            id = data.getUserId();
            username = data.getUsername();
            subTitle = data.getCity();
            titleIcon = data.getProfileImage();
        }

        String smallImageUrl = "https://storyapp.example/upload/images/" + AppConstants.ImagesFolder.SMALL.getType() + CommonUtils.getWebpImageName(titleIcon);

        // Opens only while the activity is alive and neither this fragment nor the activity's
        // manager has saved its state, because a fragment transaction after state is saved throws.
        // Otherwise the stories are not shown.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // Fragment state kontrolü
            if (!isStateSaved() && !getActivity().getSupportFragmentManager().isStateSaved()) {
                StoryView.Builder builder = new StoryView.Builder(getActivity().getSupportFragmentManager())
                        .setStoriesList(myStories)
                        .setStoryDuration(5000L)
                        .setTitleText(username)
                        .setSubtitleText(subTitle)
                        .setTitleLogoUrl(smallImageUrl)
                        .setStoryClickListeners(
                                new StoryClickListeners() {
                                    @Override
                                    public void onDescriptionClickListener(int pos) {
                                        // After confirmation, the report screen gets the story
                                        // owner's id and username plus title 3.
                                        showAlertDialog(
                                                (dialog, which) -> {
                                                    Intent intent = ReportActivity.getStartIntent(getContext());
                                                    intent.putExtra("Id", id);
                                                    intent.putExtra("username", username);
                                                    intent.putExtra("title", 3);
                                                    startActivity(intent);
                                                    getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                                                },
                                                R.string.report_sure);
                                    }

                                    @Override
                                    public void onTitleIconClickListener(int pos) {
                                        // Copies the card's profile fields into a new Feed for the
                                        // other-user screen. Own stories show a toast instead,
                                        // since there is no card to open.
                                        if (data != null) {
                                            FeedResponse.Feed feed = new FeedResponse.Feed();
                                            feed.setUserId(data.getUserId());
                                            feed.setUsername(data.getUsername());
                                            feed.setAbout(data.getAbout());
                                            feed.setProfileImage(data.getProfileImage());
                                            feed.setCity(data.getCity());
                                            feed.setBirthday(data.getBirthday());
                                            feed.setPhoneNumber(data.getPhoneNumber());
                                            feed.setHoroscope(data.getHoroscope());
                                            feed.setGender(data.getGender());
                                            feed.setPhoneNumberVisibility(data.getPhoneNumberVisibility());
                                            feed.setRelationType(data.getRelationType());
                                            feed.setSocialAccounts(data.getSocialAccounts());
                                            feed.setIsBlocked(data.getIsBlocked());
                                            feed.setSafeSearchType(data.getSafeSearchType());

                                            Intent intent = OtherUserActivity.getStartIntent(getContext(), feed);
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(getContext(), "Kendi profilinizi görüntüleyemezsiniz.", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                })
                        .setOnStoryChangedCallback(
                                data1 -> {

                                })
                        .setStartingIndex(0)
                        .setRtl(false);

                builder.build().show();
            }
        }
    }

    /**
     * Six blank cards used as placeholders, three rows of two, until the first page arrives.
     */
    private List<FeedResponse.Feed> dummyFeedData() {
        List<FeedResponse.Feed> items = new ArrayList<>();
        items.add(new FeedResponse.Feed());
        items.add(new FeedResponse.Feed());
        items.add(new FeedResponse.Feed());
        items.add(new FeedResponse.Feed());
        items.add(new FeedResponse.Feed());
        items.add(new FeedResponse.Feed());
        return items;
    }

    /**
     * Six blank story entries shown in the row until onResponseStories replaces them.
     */
    private List<FeedResponse.Stories> dummyStoryData() {
        List<FeedResponse.Stories> items = new ArrayList<>();
        items.add(new FeedResponse.Stories());
        items.add(new FeedResponse.Stories());
        items.add(new FeedResponse.Stories());
        items.add(new FeedResponse.Stories());
        items.add(new FeedResponse.Stories());
        items.add(new FeedResponse.Stories());
        return items;
    }


    @Override
    public void authorizationSuccessful(String endPoint) {
        super.authorizationSuccessful(endPoint);
        switch (endPoint) {
            case "doFeedApiCall":
                mPresenter.requestFeedList(selectedTab, pageNumber);
                break;
            case "doGetMyPurchaseHistoryApiCall":
                mPresenter.getInAppProductBalance(lastSelectedBoostType);
                break;
            case "doSetShowCaseApiCall":
                mPresenter.requestStartShowCase();
                break;
            case "doGetStoryItemApiCall":
                // Same choice as onStartStoryView: a null card repeats the request for the current
                // user's own stories.
                if (userData == null) {
                    mPresenter.requestStoryItem(mPresenter.getCurrentUserId(), lastSelectedReadStatus);
                } else {
                    mPresenter.requestStoryItem(userData.getUserId(), lastSelectedReadStatus);
                }
                break;
            case "doUploadStoryApiCall":
                mPresenter.onUploadStory(lastSelectedUri, orientationValue);
                break;
        }
    }
}
