package com.evlaza.android.ui.activity.drawer.main;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter for the drawer menu. Its entries open their screens from the activity; only the
 * premium check goes through here.
 */
public class DrawerPresenter<V extends DrawerMvpView> extends BasePresenter<V>
        implements DrawerMvpPresenter<V> {

    @Inject
    public DrawerPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandlePremiumCheck() {
        // The stored premium status (0 or 1) is the VerifyStatus ordinal, as on the profile screen.
        getMvpView().isPremium(DataManager.VerifyStatus.values()[getDataManager().getCurrentPremiumStatus()]);
    }
}
