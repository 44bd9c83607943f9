/*
 * Outgoing video-call screen. It shows the other user's name and photo from the start intent and
 * asks its presenter to start the call. When the presenter reports a channel and token, it hands
 * them to the accept-call screen and closes itself. The reject button just finishes the activity.
 */
package com.evlaza.android.ui.activity.call.video.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.call.video.accept.AcceptCallVideoActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class CallVideoActivity extends BaseActivity implements CallVideoMvpView {

    @Inject
    CallVideoMvpPresenter<CallVideoMvpView> mPresenter;

    @BindView(R.id.rejectCall)
    ImageView rejectCall;

    @BindView(R.id.userName)
    TextView userNameTxt;

    @BindView(R.id.userProfile)
    ImageView userProfile;

    private String userId;
    private String userProfilePhoto;
    private String username;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CallVideoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_video);

        hideSystemUI();

        // Injection must come before onAttach, since mPresenter is null until then. Binding after
        // setContentView lets ButterKnife find the views.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        setupEdgeToEdge();

        // Extras are read before setUp because setUp uses username and userProfilePhoto; userId is
        // kept for the retry in authorizationSuccessful.
        userId = getIntentStringData("userId");
        username = getIntentStringData("username");
        userProfilePhoto = getIntentStringData("userProfilePhoto");

        setUp();

        mPresenter.onCallVideoStart(userId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        // Profile Username
        userNameTxt.setText(username);

        // Profile Photo
        if (userProfilePhoto != null) {
            // The image path joins a fixed upload base, the medium-size folder name and the WebP
            // name derived from the stored photo. With no photo, the view keeps its layout
            // default.
            String imagePath = "https://images.example/upload/images/" + AppConstants.ImagesFolder.MEDIUM.getType() +
                    CommonUtils.getWebpImageName(userProfilePhoto);

            Glide.with(this)
                    .load(imagePath)
                    .circleCrop()
                    .into(userProfile);
        }

        rejectCall.setOnClickListener(view -> finish());
    }

    @Override
    public void onHandleStartedVideoCall(String channelId, String token) {
        Intent intent = AcceptCallVideoActivity.getStartIntent(this);
        intent.putExtra("channelId", channelId);
        intent.putExtra("callToken", token);
        intent.putExtra("userProfilePhoto", userProfilePhoto);

        startActivity(intent);
        overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        // Finishing here removes this screen from the back stack, so leaving the accepted call
        // does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        mPresenter.onDetach();
        super.onDestroy();
    }


    @Override
    public void authorizationSuccessful(String service) {
        super.authorizationSuccessful(service);

        // Only an authorization completed for the video-call request restarts the call with the
        // saved userId; other services are left to the base class.
        if (service.equals("doSetVideoCallApiCall")) {
            mPresenter.onCallVideoStart(userId);
        }
    }
}
