/*
 * Shows the visitor list as a three-column grid, filled with placeholder cells until decrypted
 * data arrives. Loading runs as a chain: onCreate asks the presenter for the blur balance,
 * isBlurStatus stores it and requests the "visitor" list, and onResponseVisit decrypts that list
 * and gives it to the adapter. Buying a blur from the adapter callback starts a consumption call.
 * On success, executeProcess runs the whole chain again, and authorizationSuccessful repeats the
 * presenter call whose endpoint name it receives.
 */
package com.evlaza.android.ui.activity.menu.visit;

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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VisitActivity extends BaseActivity implements VisitMvpView, InteractionAdapter.Callback {

    @Inject
    InteractionAdapter interactionAdapter;

    @Inject
    GridLayoutManager mLayoutManager;

    @Inject
    VisitMvpPresenter<VisitMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.visit_recyclerview)
    RecyclerView visitRecyclerView;

    /**
     * Holds the blur purchase flag from the latest balance response; isBlurStatus writes it each
     * time the balance is reloaded.
     */
    private boolean isInAppBlur = false;
    /**
     * Holds the coin balance, without gifts, from the same balance response; it starts at 0 until
     * the first response.
     */
    private int coinsBalance = 0;

    /**
     * Builds a plain explicit intent with no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, VisitActivity.class);
    }

    /**
     * Injection must come before onAttach and setUp, because both use the injected presenter,
     * layout manager and adapter. ButterKnife binding must come before setUp, because setUp
     * touches the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit);
        hideSystemUI();
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(this);
        setUp();
        interactionAdapter.setCallback(this);
        // Starts the load chain. The list itself is only requested once the balance answer reaches
        // isBlurStatus.
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    /**
     * Uses the same slide-down exit animation as the toolbar close button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // A span count of 3 makes the 15 placeholder items fill five rows.
        mLayoutManager.setSpanCount(3);
        visitRecyclerView.setLayoutManager(mLayoutManager);
        visitRecyclerView.setItemAnimator(new DefaultItemAnimator());
        visitRecyclerView.setAdapter(interactionAdapter);
        // Freezes layout so the placeholder grid stays still; onResponseVisit releases it when
        // real data arrives.
        visitRecyclerView.suppressLayout(true);
        interactionAdapter.addEmptyItems(dummyInteractionData());
        toolbarCloseButton.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });
    }

    /**
     * visitList is null when the server reports success but sends no data; loadVisitor passes that
     * null on to the decryption helper.
     */
    @Override
    public void onResponseVisit(List<InteractionResponse.Data> visitList) {
        visitRecyclerView.suppressLayout(false);
        // Decrypt기능
        loadVisitor(visitList);
    }

    /**
     * Decrypts each entry through DataLoadHelper, then replaces the placeholders with the result.
     * The premium flag is read at delivery time, so the adapter can tell how to render each item.
     * A null result and a "no data" result both clear the grid.
     */
    private void loadVisitor(List<InteractionResponse.Data> chatList) {
        DataLoadHelper.loadAndDecryptData(this, chatList, InteractionResponse.Data.class,
                new DataLoadHelper.DataLoadCallback<List<InteractionResponse.Data>>() {
                    @Override
                    public void onDataLoaded(List<InteractionResponse.Data> decryptedData) {
                        if (decryptedData != null) {
                            interactionAdapter.addItems(decryptedData, mPresenter.isPremium());

                        } else {
                            interactionAdapter.clear();
                        }
                    }

                    @Override
                    public void onNoDataFound() {
                        interactionAdapter.clear();
                    }

                    @Override
                    public void onLoadError(String error) {
                    }
                });
    }
    /**
     * Second step of the chain: it records the balance and then always requests the list under the
     * fixed id "visitor".
     */
    @Override
    public void isBlurStatus(boolean isInAppBlur, int tokensNoGiftBalance) {
        coinsBalance = tokensNoGiftBalance;
        this.isInAppBlur = isInAppBlur;
        mPresenter.requestVisitList("visitor");
    }

    /**
     * Called after a successful blur consumption. Reloading the balance leads through isBlurStatus
     * to a fresh list, so the grid shows the new purchase state.
     */
    @Override
    public void executeProcess() {
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Adapter callback for buying a blur. The presenter answers success with executeProcess.
     */
    @Override
    public void buyBlurInApp() {
        mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
    }

    /**
     * Builds 15 empty Data objects that act only as grid placeholders until the real list arrives.
     */
    private List<InteractionResponse.Data> dummyInteractionData() {
        List<InteractionResponse.Data> mList = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            mList.add(new InteractionResponse.Data());
        }
        return mList;
    }

    /**
     * The endpoint names match the strings the presenter passes to handleApiError and
     * handleApiCrash, so each failed call can be repeated. Names not listed here do nothing beyond
     * the base class handling.
     */
    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        switch (callEndPoint) {
            case "doInteractionsApiCall":
                mPresenter.requestVisitList("visitor");
                break;
            case "doSetInAppConsumptionApiCall":
                mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
                break;
            case "doGetMyPurchaseHistoryApiCall":
                mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
                break;
        }
    }
}
