/*
 * Runs the swipe-card screen. On creation it injects its collaborators, binds views, attaches to
 * the presenter and asks for page 0; the results are shown in a CardStackView whose layout manager
 * reports every swipe back through onCardSwiped. Each swipe sends a like (right) or a skip to the
 * presenter and, near the end of the loaded cards, asks for the next page. Presenter answers
 * arrive through the LoveGameMvpView methods and are decrypted before they reach the adapter.
 * Block, unblock and complaint actions go through a ReportBad bottom sheet and share the userId
 * field, and the last swipe, complaint and page number are kept so authorizationSuccessful can
 * repeat a call by endpoint name.
 */
package com.evlaza.android.ui.fragment.lovegame;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.crypto.DataLoadHelper;
import com.evlaza.android.data.network.model.LoveGameResponse;
import com.evlaza.android.di.component.ActivityComponent;
import com.evlaza.android.ui.activity.menu.like.LikeActivity;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.subsPurchase.SubsPurchaseActivity;
import com.evlaza.android.ui.base.BaseFragment;
import com.evlaza.android.ui.fragment.chat.BottomNavMessageBadgeViewModel;
import com.evlaza.android.ui.fragment.lovegame.adapter.LoveGameAdapter;
import com.evlaza.android.ui.fragment.lovegame.adapter.SpotDiffCallback;
import com.evlaza.android.utils.ReportBad;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LoveGameFragment extends BaseFragment implements LoveGameMvpView, CardStackListener, LoveGameAdapter.LoveGameAdapterCallback {

    public static final String TAG = "LoveGameFragment";

    @Inject
    LoveGameMvpPresenter<LoveGameMvpView> mPresenter;

    @Inject
    ReportBad reportBad;

    @Inject
    LoveGameAdapter loveGameAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.card_stack_view)
    CardStackView swipeView;

    @BindView(R.id.skip_button)
    ImageView skipBtn;

    @BindView(R.id.rewind_button)
    ImageView rewindBtn;

    @BindView(R.id.like_button)
    ImageView likeBtn;

    @BindView(R.id.action_like)
    ImageView actionLike;

    CardStackLayoutManager manager;
    /**
     * Holds the instance most recently made by newInstance, which getInstance hands back; it is
     * null until newInstance has run.
     */
    private static LoveGameFragment fragment;

    /**
     * Page index passed to requestLoveGameList; it starts at 0 and grows by one with each
     * pagination request.
     */
    private int pageNumber = 0;
    /**
     * Allows only one next-page request at a time: it is cleared when a request is sent and set
     * again in onResponseLoveGamePaginate.
     */
    private boolean nextPageLoadSuccessful = true;

    /**
     * Target of the block, unblock and complaint calls; it is set only by onHandleUserComplaint.
     */
    private String userId;
    /**
     * The last swipe's status (1 for right, 0 otherwise) and user id are kept with lastComplaint
     * so authorizationSuccessful can resend the call.
     */
    private int lastSwipeStatus = 0;
    private String lastSwipeUserId;
    private ReportBad.Complaint lastComplaint;

    private ActivityComponent component;
    private BottomNavMessageBadgeViewModel badgeViewModel;

    public static LoveGameFragment newInstance() {
        return fragment = new LoveGameFragment();
    }

    public static LoveGameFragment getInstance() {
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_love_game, container, false);

        // Injection must run before ButterKnife binding and onAttach, because the rest of this
        // block uses the injected presenter and adapter. When no component is available none of
        // this runs, and the bare view is returned.
        component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(LoveGameFragment.this);

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            loveGameAdapter.setCallBack(this);

            badgeViewModel = new ViewModelProvider(requireActivity()).get(BottomNavMessageBadgeViewModel.class);
            // Requests the first page; the result comes back in onResponseLoveGame.
            mPresenter.requestLoveGameList(pageNumber);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the shared badge view model for a refresh every time the fragment resumes.
        badgeViewModel.setBottomNavigationMessageBadgeCount().setValue(BottomNavMessageBadgeViewModel.Operation.refresh);
    }

    @Override
    protected void setUp(View view) {
        setUpSwipeView();
        setupButton();

        // Shows the like badge when the count is above zero and hides it with GONE otherwise. The
        // null checks skip the update if the root view or the badge view is absent.
        badgeViewModel.getNotificationLike().observe(getViewLifecycleOwner(), integer -> {
            View rootView = getView();
            if (rootView != null){
                View badgeView = rootView.findViewById(R.id.cart_badge_love_game);
                if (badgeView != null){
                    badgeView.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops the presenter from calling back into a view that is being
        // torn down.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroyView();
    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardDragging(Direction direction, float v) {
        Log.d("CardStackView", "onCardDragging: d =" + direction.name() + " , r =" + v);

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }

    @Override
    public void onCardSwiped(Direction direction) {

        Log.d("CardStackView", "onCardSwiped: p =" + manager.getTopPosition() + ", d = " + direction);

        // Paginating
        if (manager.getTopPosition() == loveGameAdapter.getItemCount() - 10 && nextPageLoadSuccessful) {
            // Pagination fires when the top position equals the item count minus 10 and no page
            // request is pending. For example, with 30 cards loaded, the swipe that makes position
            // 20 the top asks for the next page and blocks further requests until that page loads.
            nextPageLoadSuccessful = false;
            pageNumber++;
            mPresenter.requestLoveGameList(pageNumber);
        }

        // Love Game Request
        String targetUserId = loveGameAdapter.getItemIdWithPosition(manager.getTopPosition() - 1);
        // The top position has already moved on, so top minus one is the card just swiped: swiping
        // the card at index 0 leaves top position 1 and sends the id at index 0. The id and status
        // are stored before the request so authorizationSuccessful can resend it.
        lastSwipeUserId = targetUserId;
        // Only Right counts as a like (status 1); any other direction, which here can only be Left
        // because directions are horizontal, sends 0.
        if (direction.name().equals("Right")) {
            lastSwipeStatus = 1;
            mPresenter.requestSwipe(targetUserId, 1);
        } else {
            lastSwipeStatus = 0;
            mPresenter.requestSwipe(targetUserId, 0);
        }

    }

    @Override
    public void onCardRewound() {

    }

    private void setUpSwipeView() {
        // Three cards are visible, and each deeper card is offset by 8 and scaled by 0.95. A drag
        // counts as a swipe past the 0.3 threshold, cards tilt at most 20 degrees, and both drags
        // and button-driven swipes are accepted.
        manager = new CardStackLayoutManager(getActivity(), this);
        manager.setStackFrom(StackFrom.None);
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        swipeView.setLayoutManager(manager);
        swipeView.setAdapter(loveGameAdapter);
        swipeView.setItemAnimator(new DefaultItemAnimator());
        // Layout stays suppressed until a presenter response arrives; onResponseLoveGame or
        // onResponseLoveGamePaginate lifts it.
        swipeView.suppressLayout(true);
        // A single default-constructed entry goes to addEmptyItems so the stack has content before
        // the first page loads.
        loveGameAdapter.addEmptyItems(dummyLoveGameData()); // fill dummy data first
    }

    private void setupButton() {
        // The manager holds one shared swipe setting, so each button sets its own direction just
        // before calling swipe. An IndexOutOfBoundsException from swipe or rewind is printed
        // rather than crashing the click.
        skipBtn.setOnClickListener(view -> {
            SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(new AccelerateInterpolator())
                    .build();

            manager.setSwipeAnimationSetting(setting);
            try {
                swipeView.swipe();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }


        });
        // Brings the last swiped card back in from the bottom. onCardRewound does nothing, so no
        // presenter call follows the rewind.
        rewindBtn.setOnClickListener(view -> {
            RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                    .setDirection(Direction.Bottom)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .build();

            manager.setRewindAnimationSetting(setting);
            try {
                swipeView.rewind();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        });
        // A programmatic right swipe reaches onCardSwiped in the same way as a drag, so it sends a
        // like.
        likeBtn.setOnClickListener(view -> {
            SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Right)
                    .setDuration(Duration.Normal.duration)
                    .setInterpolator(new AccelerateInterpolator())
                    .build();

            manager.setSwipeAnimationSetting(setting);
            try {
                swipeView.swipe();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        });

        // Menu choices act on userId: block and unblock go straight to the presenter, while
        // complaint opens a second sheet. The complaint chosen there is stored in lastComplaint
        // before it is sent.
        reportBad.setBottomSheetItemClickListener(new ReportBad.ReportBadCallBack() {
            @Override
            public void addOnBottomSheetMenuItemClickListener(ReportBad.ReportMenu reportMenu) {
                if (reportMenu == ReportBad.ReportMenu.USER_BLOCK) {
                    mPresenter.onHandleBlockUser(userId);
                } else if (reportMenu == ReportBad.ReportMenu.DELETE_USER_BLOCK) {
                    mPresenter.onHandleDeleteBlockUser(userId);
                } else if (reportMenu == ReportBad.ReportMenu.USER_COMPLAINT) {
                    reportBad.sendComplaintBottomSheet(getActivity());
                }
            }


            @Override
            public void addOnBottomSheetComplaintItemClickListener(ReportBad.Complaint complaint) {
                lastComplaint = complaint;
                mPresenter.onHandleUserComplaint(complaint, userId);
            }

        });

        // Opens the like list with a slide-up transition.
        actionLike.setOnClickListener(view -> {
            Intent intent = LikeActivity.getStartIntent(getContext());
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        });

    }

    @Override
    public void onResponseLoveGame(List<LoveGameResponse.Data> loveGameDatas) {
        swipeView.suppressLayout(false);
        loadLoveGame(loveGameDatas, "first");
    }

    /**
     * Decrypts the list through DataLoadHelper and applies it in the callback: type "first" adds
     * the items directly, and any other type appends them to the current cards. Load errors and
     * empty results are ignored.
     */
    private void loadLoveGame(List<LoveGameResponse.Data> chatList, String type) {
        DataLoadHelper.loadAndDecryptData(getContext(), chatList, LoveGameResponse.Data.class, new DataLoadHelper.DataLoadCallback<List<LoveGameResponse.Data>>() {
            @Override
            public void onDataLoaded(List<LoveGameResponse.Data> decryptedData) {
                if (type.equals("first")) {
                    loveGameAdapter.addItems(decryptedData);
                } else {
                    // Appending builds a new list from the old cards plus the new ones and diffs
                    // the two, so the adapter receives change notifications rather than a full
                    // reload. The new list is set before dispatching so the adapter's contents
                    // match the notified changes.
                    List<LoveGameResponse.Data> oldLoveGame = loveGameAdapter.getTinderCards();
                    List<LoveGameResponse.Data> newLoveGame = new ArrayList<>(oldLoveGame);
                    newLoveGame.addAll(decryptedData);
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SpotDiffCallback(oldLoveGame, newLoveGame));
                    loveGameAdapter.setTinderCards(newLoveGame);
                    diffResult.dispatchUpdatesTo(loveGameAdapter);
                }
            }

            @Override
            public void onLoadError(String errorMessage) {

            }

            @Override
            public void onNoDataFound() {

            }
        });
    }

    @Override
    public void onResponseLoveGamePaginate(List<LoveGameResponse.Data> loveGameDataList) {
        swipeView.suppressLayout(false);
        // Re-enables pagination before the appended cards are applied, so the next threshold swipe
        // can request the following page.
        nextPageLoadSuccessful = true;
        loadLoveGame(loveGameDataList, "add");
    }

    @Override
    public void onOpenPayActivity() {
        // Puts the last swiped card back with rewind, then offers the subscription screen in an
        // alert. The dialog listener starts SubsPurchaseActivity only while a context exists and
        // the activity is not finishing.
        try {
            swipeView.rewind();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        showAlertDialog((dialog, which) -> {
            if (getContext() != null && !requireActivity().isFinishing()) {
                dialog.dismiss();
                getActivity().runOnUiThread(() -> startActivity(SubsPurchaseActivity.getStartIntent(getContext())));
            }
        }, R.string.buy_premium_love_game);
    }

    @Override
    public void onHandleUserComplaint(String userId, String userName) {
        // Stores the target for the report sheet's later block, unblock or complaint actions, then
        // opens the main report sheet for userName.
        this.userId = userId;
        reportBad.sendComplaintMainBottomSheet(getActivity(), userName, false);
    }

    @Override
    public void onHandleUserBlockSuccessful() {
        // Swipes the top card away to the left; through onCardSwiped this also sends a skip for
        // that card.
        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();

        manager.setSwipeAnimationSetting(setting);
        try {
            swipeView.swipe();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHandleDeleteUserBlockSuccessful() {

    }

    @Override
    public void complaintSuccessful() {
        // Shows the success sheet once the presenter reports that a complaint went through.
        reportBad.sendComplaintSuccessBottomSheet(getActivity());
    }

    private List<LoveGameResponse.Data> dummyLoveGameData() {
        List<LoveGameResponse.Data> mList = new ArrayList<>();
        mList.add(new LoveGameResponse.Data());
        return mList;
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        // After the base handling, repeats the call named by callEndPoint using the stored state.
        // Block and unblock reuse userId, a report reuses lastComplaint and userId, the list
        // request reuses pageNumber, and a swipe reuses lastSwipeUserId and lastSwipeStatus. Names
        // not listed do nothing.
        super.authorizationSuccessful(callEndPoint);
        switch (callEndPoint) {
            case "doSetUserBlockApiCall":
                mPresenter.onHandleBlockUser(userId);
                break;
            case "doSetDeleteUserBlockApiCall":
                mPresenter.onHandleDeleteBlockUser(userId);
                break;
            case "doSetUserReportApiCall":
                mPresenter.onHandleUserComplaint(lastComplaint, userId);
                break;
            case "doLoveGameApiCall":
                mPresenter.requestLoveGameList(pageNumber);
                break;
            case "doSetLoveGameApiCall":
                mPresenter.requestSwipe(lastSwipeUserId, lastSwipeStatus);
                break;
        }
    }
}
