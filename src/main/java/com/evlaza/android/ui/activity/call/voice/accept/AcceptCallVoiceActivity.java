package com.evlaza.android.ui.activity.call.voice.accept;

import android.content.Context;
import android.content.Intent;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;

/**
 * Screen of a voice call in progress. The balance check, the call time, the charge when the call
 * ends and the gifts are those of a video call, so only the layout and the injection differ.
 */
public class AcceptCallVoiceActivity extends AcceptCallVideoActivity implements AcceptCallVoiceMvpView {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AcceptCallVoiceActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_call_voice;
    }

    @Override
    protected void inject() {
        getActivityComponent().inject(this);
    }
}
