package com.evlaza.android.ui.activity.call.video.accept;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.activity.purchaseTransactions.transactionProcess.inAppPurchase.InAppPurchaseActivity;
import com.evlaza.android.ui.base.BaseActivity;
import com.evlaza.android.ui.dialog.GiftSendBottomSheetDialog;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

/**
 * Screen of a video call in progress, opened by the caller once the server made the channel and
 * by the callee from the call notification. The media of the call belong to a call service; this
 * screen runs what the app does around it: the balance check, the call time, the charge when the
 * call ends, and gifts to the other member.
 */
public class AcceptCallVideoActivity extends BaseActivity implements AcceptCallVideoMvpView {

    @Inject
    AcceptCallVideoMvpPresenter<AcceptCallVideoMvpView> mPresenter;

    @Inject
    GiftSendBottomSheetDialog sendBottomSheetDialog;

    @BindView(R.id.userProfile)
    ImageView userProfile;

    @BindView(R.id.callDuration)
    TextView callDuration;

    @BindView(R.id.sendGiftButton)
    MaterialButton sendGiftButton;

    @BindView(R.id.endCallButton)
    MaterialButton endCallButton;

    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private String channelId;
    private String userProfilePhoto;
    /**
     * Seconds since the call started, the duration the call is charged for.
     */
    private int totalDuration = 0;

    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            totalDuration++;
            callDuration.setText(CommonUtils.formatInterval(totalDuration * 1000L, false));
            timerHandler.postDelayed(this, 1000);
        }
    };

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AcceptCallVideoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        hideSystemUI();
        // Injection must come before onAttach, which calls mPresenter.
        inject();
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setupEdgeToEdge();

        // The callee's intent from the notification carries no photo; the caller's does.
        channelId = getIntentStringData("channelId");
        userProfilePhoto = getIntentStringData("userProfilePhoto");

        setUp();
    }

    /**
     * A voice call's screen runs the same way; it differs only in its layout and its injection.
     */
    protected int getLayoutId() {
        return R.layout.activity_accept_call_video;
    }

    protected void inject() {
        getActivityComponent().inject(this);
    }

    /**
     * Only premium members can place a call, and they pay for it: their balance is checked before
     * the call time starts. A member without premium who answers a call is not charged.
     */
    @Override
    protected void setUp() {
        if (!userProfilePhoto.isEmpty()) {
            String imagePath = "https://images.example/upload/images/" + AppConstants.ImagesFolder.MEDIUM.getType() +
                    CommonUtils.getWebpImageName(userProfilePhoto);
            Glide.with(this)
                    .load(imagePath)
                    .circleCrop()
                    .into(userProfile);
        }

        callDuration.setText(CommonUtils.formatInterval(totalDuration * 1000L, false));
        endCallButton.setOnClickListener(view -> endCall());

        // The gift goes to the other side of the channel, whichever side this member is on.
        sendBottomSheetDialog.setOnGiftSelectedListener((price, name) ->
                mPresenter.onHandleSendGiftCoin(mPresenter.getOtherUserId(channelId), price, name));
        sendGiftButton.setOnClickListener(view -> sendBottomSheetDialog.show());

        if (mPresenter.isPremium()) {
            mPresenter.onHandleInAppProductBalance();
        } else {
            haveBalance();
        }
    }

    /**
     * The call time starts; each tick adds one second.
     */
    @Override
    public void haveBalance() {
        timerHandler.postDelayed(timerRunnable, 1000);
    }

    /**
     * Comes from the balance check before the call or from the charge after it; either way the
     * call is over, and the member may buy coins on the way out.
     */
    @Override
    public void insufficientBalance() {
        timerHandler.removeCallbacks(timerRunnable);
        showAlertDialog(
                (dialog, which) -> {
                    startActivity(InAppPurchaseActivity.getStartIntent(this));
                    finish();
                },
                R.string.buy_text,
                (dialog, which) -> finish(),
                R.string.cancel,
                R.string.buy_token_package);
    }

    /**
     * The call is charged once, for its whole duration, when it ends.
     */
    private void endCall() {
        timerHandler.removeCallbacks(timerRunnable);
        if (mPresenter.isPremium() && totalDuration > 0) {
            mPresenter.onHandleCoinConsumption(totalDuration);
        } else {
            finish();
        }
    }

    @Override
    public void onSuccessfulSpentCoin() {
        finish();
    }

    @Override
    public void onSuccessfulGift(String giftName) {
        showMessage(getString(R.string.chat_gift_sent, giftName));
    }

    @Override
    public void onErrorGift(String giftName) {
        onError(getString(R.string.chat_gift_error, giftName));
    }

    @Override
    public void onBackPressed() {
        endCall();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void onDestroy() {
        timerHandler.removeCallbacks(timerRunnable);
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * Repeats the balance check or the charge once authorization succeeds, under the names the
     * presenter reports them with.
     */
    @Override
    public void authorizationSuccessful(String type) {
        super.authorizationSuccessful(type);
        switch (type) {
            case "doGetMyPurchaseHistoryApiCall":
                mPresenter.onHandleInAppProductBalance();
                break;
            case "doSetInAppConsumptionForCallsApiCall":
                mPresenter.onHandleCoinConsumption(totalDuration);
                break;
        }
    }
}
