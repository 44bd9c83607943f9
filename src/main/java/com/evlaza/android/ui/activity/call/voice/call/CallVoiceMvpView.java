/*
 * Receives a started call's channel id and token from the presenter.
 */
package com.evlaza.android.ui.activity.call.voice.call;

import com.evlaza.android.ui.base.BaseMvpView;

public interface CallVoiceMvpView extends BaseMvpView {
  void onHandleStartedVideoCall(String channelId, String callToken);
}
