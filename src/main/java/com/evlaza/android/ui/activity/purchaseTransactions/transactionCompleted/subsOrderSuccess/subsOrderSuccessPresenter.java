package com.evlaza.android.ui.activity.purchaseTransactions.transactionCompleted.subsOrderSuccess;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the subscription success screen. The cancel link is the activity's own billing
 * work; this presenter only hands the stored user name to the view for the greeting.
 */
public class subsOrderSuccessPresenter<V extends SubsOrderSuccessMvpView> extends BasePresenter<V>
        implements subsOrderSuccessMvpPresenter<V> {

    @Inject
    public subsOrderSuccessPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider,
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
