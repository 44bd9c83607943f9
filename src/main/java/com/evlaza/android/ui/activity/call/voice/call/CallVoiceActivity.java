/*
 * Shows the outgoing voice-call screen. The callee's name and round photo come from intent extras,
 * and onCreate asks the presenter to start the call for userId. When the presenter reports the
 * started call, the screen passes channelId, callToken and the photo to AcceptCallVoiceActivity
 * and closes itself; the reject button just closes it.
 */
package com.evlaza.android.ui.activity.call.voice.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.call.voice.accept.AcceptCallVoiceActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class CallVoiceActivity extends BaseActivity implements CallVoiceMvpView {

    @Inject
    CallVoiceMvpPresenter<CallVoiceMvpView> mPresenter;

    @BindView(R.id.rejectCall)
    ImageView rejectCall;

    @BindView(R.id.userName)
    TextView userNameTxt;

    @BindView(R.id.userProfile)
    ImageView userProfile;

    private String userId, username, userProfilePhoto;

    /**
     * Returns an intent with no extras; the caller must add userId, username and userProfilePhoto,
     * which onCreate reads.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CallVoiceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_voice);
        hideSystemUI();
        // Injection and view binding must both run before onAttach and setUp, or mPresenter and
        // the bound views would still be null when they are used.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(CallVoiceActivity.this);
        setupEdgeToEdge();

        userId = getIntentStringData("userId");
        username  = getIntentStringData("username");
        userProfilePhoto = getIntentStringData("userProfilePhoto");
        setUp();
        mPresenter.onCallVoiceStart(userId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        userNameTxt.setText(username);
        // With no photo, the layout's default image stays. Otherwise the name from
        // getWebpImageName is appended to the medium-size image folder, and Glide loads it cropped
        // to a circle.
        if(userProfilePhoto!=null){
            String photoUrl = "https://images.example/upload/images/" + AppConstants.ImagesFolder.MEDIUM.getType()+CommonUtils.getWebpImageName(userProfilePhoto);
            Glide.with(this).load(photoUrl).circleCrop().into(userProfile);
        }

        rejectCall.setOnClickListener(view -> finish());
    }

    @Override
    public void onHandleStartedVideoCall(String channelId, String callToken) {
        Intent intent = AcceptCallVoiceActivity.getStartIntent(CallVoiceActivity.this);
        intent.putExtra("channelId", channelId);
        intent.putExtra("callToken", callToken);
        intent.putExtra("userProfilePhoto", userProfilePhoto);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        // Finishing after starting the next screen removes this one from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void authorizationSuccessful(String endPoint) {
        super.authorizationSuccessful(endPoint);
        // After the base class reports a renewed authorization for this endpoint, the start
        // request is sent again for the same userId.
        if (endPoint.equals("doSetVideoCallApiCall")) {
            mPresenter.onCallVoiceStart(userId);
        }
    }
}
