package com.evlaza.android.ui.activity.call.video.call;

import com.evlaza.android.ui.base.BaseMvpPresenter;

/**
 * This is the presenter interface of the CallVideo Activity.
 */

public interface CallVideoMvpPresenter<V extends CallVideoMvpView> extends BaseMvpPresenter<V> {

    /**
     * Starts a video call to receiverId, and the view later gets the channel and token.
     */
    void onCallVideoStart(String receiverId);
}
