package com.evlaza.android.ui.activity.call.video.call;

import com.evlaza.android.ui.base.BaseMvpView;

/**
 * This is the MvpView of the CallVideo Activity.
 */

public interface CallVideoMvpView extends BaseMvpView {

    /**
     * Receives the channel and token once the call has been set up.
     */
    void onHandleStartedVideoCall(String channelId, String token);
}
