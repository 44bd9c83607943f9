package com.evlaza.android.ui.activity.call.voice.accept;

import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpPresenter;

/**
 * This is the presenter interface of the AcceptCallVoice Activity: the balance check, the charge
 * and the gifts of a video call.
 */
public interface AcceptCallVoiceMvpPresenter<V extends AcceptCallVoiceMvpView> extends AcceptCallVideoMvpPresenter<V> {
}
