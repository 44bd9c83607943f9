package com.evlaza.android.ui.activity.menu.kissme;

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

/**
 * @summary Shows the kiss interactions in two tabs:
 * 1. Those who kissed me
 * 2. What I kissed
 *
 * @description A RecyclerView and a SegmentView are used in this activity.
 * When a tab is selected, the selected tab name {"kissed", "kissMatch"} is
 * sent as a parameter to the API. After a blur purchase has been consumed
 * from the adapter, the second tab is selected.
 *
 * @see BaseActivity
 */
public class KissActivity extends BaseActivity implements KissMvpView, InteractionAdapter.Callback {

    @Inject
    GridLayoutManager mLayoutManager;

    @Inject
    InteractionAdapter interactionAdapter;

    @Inject
    KissMvpPresenter<KissMvpView> mPresenter;

    @BindView(R.id.kiss_recyclerview)
    RecyclerView kissRecyclerView;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.segmentControl)
    SegmentView segmentControl;

    /**
     * Starts as "kissed" to match tab 0, which setUp selects. After re-authorization, the list
     * request is repeated for this tab.
     */
    private String selectedTabName = "kissed";
    /**
     * Both fields are overwritten on every balance response in isBlurStatus.
     */
    private boolean isInAppBlur = false;
    private int coinsBalance = 0;

    /**
     * @method getStartIntent
     * @description Creates the intent that starts this activity.
     *
     * @param context Context of the activity requesting startActivity.
     * @return an Intent to start this activity
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, KissActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kiss);
        hideSystemUI();

        // Injection must run before setUp, which uses mLayoutManager and interactionAdapter, and
        // before mPresenter is touched.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();

        // The view is attached before any request, so responses have a view to report to.
        mPresenter.onAttach(this);

        setUp();
        interactionAdapter.setCallback(this);
        // The first list load waits for this balance response, because isBlurStatus is what
        // requests the "kissed" list.
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    /**
     * @method onBackPressed
     * @description Closes the activity with a slide-down animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {

        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Three columns, so the 15 placeholder items fill 5 rows.
        mLayoutManager.setSpanCount(3);
        kissRecyclerView.setLayoutManager(mLayoutManager);
        kissRecyclerView.setItemAnimator(new DefaultItemAnimator());
        kissRecyclerView.setAdapter(interactionAdapter);
        // Layout stays suppressed until onResponseKiss releases it.
        kissRecyclerView.suppressLayout(true);

        interactionAdapter.addEmptyItems(dummyInteractionData());

        // Index 0 is selected before the listener is set at the next step, so the initial
        // selection sends no request of its own.
        segmentControl.setSelectedIndex(0);
        segmentControl.setText(0, getResources().getString(R.string.those_who_kissed_me));
        segmentControl.setText(1, getResources().getString(R.string.what_i_kissed));
        segmentControl.setNumSegments(2);

        segmentControl.setOnSegmentItemSelectedListener(new SegmentView.OnSegmentItemSelectedListener() {
            @Override
            public void onSegmentItemSelected(int index) {

                switch (index) {
                    case 0:
                        // Each tab switch refills the grid with placeholders, then records the tab
                        // for re-authorization retries before requesting it.
                        interactionAdapter.addEmptyItems(dummyInteractionData());
                        selectedTabName = "kissed";
                        mPresenter.requestKissList("kissed");
                        break;
                    case 1:
                        interactionAdapter.addEmptyItems(dummyInteractionData());
                        selectedTabName = "kissMatch";
                        mPresenter.requestKissList("kissMatch");
                        break;
                    default:
                        break;
                }
            }

            // Reselecting the current tab does not refetch.
            @Override
            public void onSegmentItemReselected(int index) {

            }
        });

        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });
    }

    /**
     * @method onResponseKiss
     * @description Re-enables layout of the list and loads the received kisses.
     *
     * @param kissList kiss list from the API, may be null
     */
    @Override
    public void onResponseKiss(List<InteractionResponse.Data> kissList) {
        // Runs on every response and lifts the suppression set in setUp.
        kissRecyclerView.suppressLayout(false);
        loadKiss(kissList);
    }

    /**
     * @method loadKiss
     * @description Uploads the list to the adapter after the list has been
     * decrypted.
     *
     * @param list * List<InteractionResponse.Data>
     */
    private void loadKiss(List<InteractionResponse.Data> list) {
        // The decrypted list arrives through the callback. A null list clears the grid, as does no
        // data.
        DataLoadHelper.loadAndDecryptData(this, list, InteractionResponse.Data.class, new DataLoadHelper.DataLoadCallback<List<InteractionResponse.Data>>() {
            @Override
            public void onDataLoaded(List<InteractionResponse.Data> decryptedData) {
                if (decryptedData != null) {
                    // For both known tab names, how items are shown depends on the premium flag.
                    if (selectedTabName.equals("kissed") || selectedTabName.equals("kissMatch")) {
                        interactionAdapter.addItems(decryptedData, mPresenter.isPremium());
                    } else {
                        interactionAdapter.addItems(decryptedData, true);
                    }
                } else {
                    // Clearing removes the placeholders, so an empty result shows an empty grid.
                    interactionAdapter.clear();
                }
            }

            @Override
            public void onNoDataFound() {
                interactionAdapter.clear();
            }

            @Override
            public void onLoadError(String message) {

            }
        });
    }

    /**
     * @method isBlurStatus
     * @description Stores the decrypted blur status and coin balance, then
     * requests the "kissed" list.
     *
     * @param isInAppBlur Boolean
     * @param tokensNoGiftBalance Int
     */
    @Override
    public void isBlurStatus(boolean isInAppBlur, int tokensNoGiftBalance) {
        // Runs on every balance response, including the one after a consumption, so each one also
        // reloads the "kissed" list.
        coinsBalance = tokensNoGiftBalance;
        this.isInAppBlur = isInAppBlur;
        mPresenter.requestKissList("kissed");
    }

    /**
     * @method executeProcess
     * @description Called after the blur purchase has been consumed: selects the
     * second tab and fetches the balance again.
     */
    @Override
    public void executeProcess() {
        segmentControl.setSelectedIndex(1);
        mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
    }

    @Override
    protected void onDestroy() {
        // Detach comes before super, so callbacks arriving during teardown find no view.
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * @method buyBlurInApp
     * @description Adapter callback that consumes a blur in-app product.
     */
    @Override
    public void buyBlurInApp() {
        mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
    }

    /**
     * @method dummyInteractionData
     * @description Placeholder items shown while the list is loading.
     * @return dummy data
     */
    private List<InteractionResponse.Data> dummyInteractionData() {
        List<InteractionResponse.Data> dummy = new ArrayList<>();
        // 15 items, which is 5 rows at a span count of 3.
        for (int i = 0; i < 15; i++) {
            dummy.add(new InteractionResponse.Data());
        }
        return dummy;
    }

    /**
     * @method authorizationSuccessful
     * @description After a successful re-authorization, repeats the call named
     * by callEndPoint.
     *
     * @param callEndPoint String
     */
    @Override
    public void authorizationSuccessful(String callEndPoint) {
        // These names must match the strings KissPresenter passes to handleApiError and
        // handleApiCrash. Any other name gets only the base handling.
        super.authorizationSuccessful(callEndPoint);
        if (callEndPoint.equals("doInteractionsApiCall")) {
            mPresenter.requestKissList(selectedTabName);
        } else if (callEndPoint.equals("doGetMyPurchaseHistoryApiCall")) {
            mPresenter.getInAppProductBalance(DataManager.ConsumptionType.BLUR);
        } else if (callEndPoint.equals("doSetInAppConsumptionApiCall")) {
            mPresenter.InAppConsumption(DataManager.ConsumptionType.BLUR);
        }
    }
}
