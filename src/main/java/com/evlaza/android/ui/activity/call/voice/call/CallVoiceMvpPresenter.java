/*
 * Presenter contract for starting a call to the user with the given id.
 */
package com.evlaza.android.ui.activity.call.voice.call;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface CallVoiceMvpPresenter<V extends CallVoiceMvpView> extends BaseMvpPresenter<V> {
    void onCallVoiceStart(String user_id);
}
