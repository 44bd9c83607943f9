/*
 * Shows a three-column grid of interactions under two tabs, "match" and "likes", and lets the user
 * spend a blur consumption from that grid. onCreate injects fields, binds views, attaches the
 * presenter, fills the grid with placeholders and asks for the blur balance. Each balance answer
 * in isBlurStatus requests the list for selectedTabName, and onResponseLike passes that list
 * through DataLoadHelper before the adapter gets it. A purchase runs buyBlurInApp, then the
 * presenter's consumption call, then executeProcess, which asks for the balance again and so
 * reloads the list. authorizationSuccessful repeats whichever of these calls it is named by.
 */
package com.evlaza.android.ui.activity.menu.like;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.crypto.DataLoadHelper;
import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.ui.adapter.InteractionAdapter;
import com.evlaza.android.ui.base.BaseActivity;
import com.trinnguyen.SegmentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LikeActivity extends BaseActivity implements LikeMvpView, InteractionAdapter.Callback {

    @Inject
    LikeMvpPresenter<LikeMvpView> mPresenter;

    @Inject
    InteractionAdapter interactionAdapter;

    @Inject
    GridLayoutManager mLayoutManager;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;
    @BindView(R.id.like_recyclerview)
    RecyclerView likeRecyclerView;
    @BindView(R.id.segmentControl)
    SegmentView segmentControl;

    /**
     * Both values are stored by isBlurStatus from the latest balance answer.
     */
    private boolean isInAppBlur = false;
    private int coinsBalance = 0;
    /**
     * tabBarIndex and selectedTabName change together in the segment listener. selectedTabName is
     * the subview id sent to requestLikeList, including the resend in authorizationSuccessful.
     */
    private int tabBarIndex = 0;
    private String selectedTabName = "match";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LikeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);

        hideSystemUI();

        // Injection has to come before any use of mPresenter, interactionAdapter or
        // mLayoutManager, and binding has to come before setUp, which touches the bound views.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        setupEdgeToEdge();

        // The presenter needs the view attached before the balance request below, because its
        // response handler calls back into this activity.
        mPresenter.onAttach(LikeActivity.this);

        setUp();

        // Registers this activity as the adapter's Callback, so events from the grid can come back
        // here.
        interactionAdapter.setCallback(this);

        // The list itself is not requested here; it follows from the isBlurStatus callback once
        // the balance arrives.
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same exit animation as the toolbar close button.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setSpanCount(3);
        likeRecyclerView.setLayoutManager(mLayoutManager);
        likeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        likeRecyclerView.setAdapter(interactionAdapter);
        // Layout stays frozen while the placeholders are shown, and onResponseLike releases it.
        // Switching tabs later puts placeholders back but does not freeze layout again.
        likeRecyclerView.suppressLayout(true);

        interactionAdapter.addEmptyItems(dummyInteractionData());

        segmentControl.setSelectedIndex(0);
        segmentControl.setText(0, getResources().getString(R.string.match_text));
        segmentControl.setText(1, getResources().getString(R.string.likes_text));
        segmentControl.setNumSegments(2);

        segmentControl.setOnSegmentItemSelectedListener(new SegmentView.OnSegmentItemSelectedListener() {

            @Override
            public void onSegmentItemSelected(int position) {
                // Only positions 0 and 1 are handled; any other position changes neither the tab
                // state nor the grid.
                switch (position) {
                    case 0: //match

                        // Placeholders go back into the grid before the request, so the old tab's
                        // items are not shown while the new list loads.
                        interactionAdapter.addEmptyItems(dummyInteractionData());

                        tabBarIndex = 0;
                        selectedTabName = "match";
                        mPresenter.requestLikeList(selectedTabName);

                        break;
                    case 1: //likes

                        interactionAdapter.addEmptyItems(dummyInteractionData());

                        tabBarIndex = 1;
                        selectedTabName = "likes";
                        mPresenter.requestLikeList(selectedTabName);
                        break;
                }
            }

            @Override
            public void onSegmentItemReselected(int position) {
            }
        });
    }

    @Override
    public void onResponseLike(List<InteractionResponse.Data> likeList) {
        likeRecyclerView.suppressLayout(false);

        loadLike(likeList);
    }

    /**
     * Results are decrypted through DataLoadHelper. A null result or no data found clears the
     * adapter. A load error leaves the grid as it was, so any placeholders stay. The premium flag
     * is read again from the presenter on each load.
     */
    private void loadLike(List<InteractionResponse.Data> chatList) {
        DataLoadHelper.loadAndDecryptData(this, chatList, InteractionResponse.Data.class, new DataLoadHelper.DataLoadCallback<List<InteractionResponse.Data>>() {
            @Override
            public void onDataLoaded(List<InteractionResponse.Data> decryptedData) {
                if (decryptedData != null) {
                    interactionAdapter.addItems(decryptedData, mPresenter.isPremium());
                } else {
                    interactionAdapter.clear();
                }
            }

            @Override
            public void onLoadError(String error) {
            }

            @Override
            public void onNoDataFound() {
                interactionAdapter.clear();
            }
        });
    }

    @Override
    public void isBlurStatus(boolean isInAppBlur, int coinsBalance) {
        this.coinsBalance = coinsBalance;
        this.isInAppBlur = isInAppBlur;
        // Every balance answer, including the refresh after a consumption, requests the list for
        // selectedTabName.
        mPresenter.requestLikeList(selectedTabName);
    }

    @Override
    public void executeProcess() {
        // Runs after a successful consumption. It restores the current tab, and the new balance
        // request leads back through isBlurStatus to a fresh list for that tab.
        segmentControl.setSelectedIndex(tabBarIndex);
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    @Override
    protected void onDestroy() {
        // Detach comes before super.onDestroy so the presenter stops referring to this view first.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void buyBlurInApp() {
        mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
    }

    // Placeholder items shown while the real list is loading
    private List<InteractionResponse.Data> dummyInteractionData() {
        List<InteractionResponse.Data> interactionModels = new ArrayList<InteractionResponse.Data>();
        // Fifteen empty Data objects fill five rows of the three-column grid.
        for(int i=0; i<15; i++) {
            interactionModels.add(new InteractionResponse.Data());
        }
        return interactionModels;
    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // Each case string is the endpoint name the presenter passes to handleApiError. The
        // matching call is sent again after super has handled authorization, and any other
        // endpoint is ignored here.
        switch(callEndPoint) {
            case "doGetMyPurchaseHistoryApiCall":
                mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
                break;
            case "doInteractionsApiCall":
                mPresenter.requestLikeList(selectedTabName);
                break;
            case "doSetInAppConsumptionApiCall":
                mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
                break;
        }
    }
}
