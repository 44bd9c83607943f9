package com.evlaza.android.ui.activity.call.voice.accept;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoPresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The server charges voice and video calls through the same consumption endpoint, so this
 * presenter takes all of its logic from AcceptCallVideoPresenter.
 */
public class AcceptCallVoicePresenter<V extends AcceptCallVoiceMvpView> extends AcceptCallVideoPresenter<V>
        implements AcceptCallVoiceMvpPresenter<V> {

    @Inject
    public AcceptCallVoicePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                    CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }
}
