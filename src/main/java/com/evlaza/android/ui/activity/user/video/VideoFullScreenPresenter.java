package com.evlaza.android.ui.activity.user.video;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Presenter of the full-screen video screen. Playback is handled by the activity's player, so the
 * presenter adds nothing to BasePresenter.
 */
public class VideoFullScreenPresenter<V extends VideoFullScreenMvpView> extends BasePresenter<V>
        implements VideoFullScreenMvpPresenter<V> {

    @Inject
    public VideoFullScreenPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider,
                                    CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }
}
