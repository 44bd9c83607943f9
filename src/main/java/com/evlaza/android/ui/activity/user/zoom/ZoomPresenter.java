package com.evlaza.android.ui.activity.user.zoom;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the photo zoom screen. The screen only shows the image it was given, so the
 * presenter adds nothing to BasePresenter.
 */
public class ZoomPresenter<V extends ZoomMvpView> extends BasePresenter<V>
        implements ZoomMvpPresenter<V> {

    @Inject
    public ZoomPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider,
                         CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }
}
