package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.inAppOrderSuccess;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the in-app order success screen. It has no server call; it only hands the stored
 * user name to the view for the greeting.
 */
public class InAppOrderSuccessPresenter<V extends InAppOrderSuccessMvpView> extends BasePresenter<V>
        implements InAppOrderSuccessMvpPresenter<V> {

    @Inject
    public InAppOrderSuccessPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider,
                                      CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The activity attaches after binding its views, so the greeting can be set right away.
        getMvpView().onHandleLoadUser(getDataManager().getCurrentUserName());
    }
}
