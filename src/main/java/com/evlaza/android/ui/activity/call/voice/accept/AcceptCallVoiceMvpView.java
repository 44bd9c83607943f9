package com.evlaza.android.ui.activity.call.voice.accept;

import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoMvpView;

/**
 * This is the MvpView of the AcceptCallVoice Activity. A voice call is charged and takes gifts
 * exactly like a video call, so it answers the same callbacks.
 */
public interface AcceptCallVoiceMvpView extends AcceptCallVideoMvpView {
}
