/*
 * Notification settings screen. Seven switches load their state from the presenter, and any toggle
 * sends all seven states to the presenter at once as 0/1 ints. A button requests a test
 * notification; when the base class reports renewed authorization for that endpoint, the test
 * request is repeated. onCreate injects and binds before attaching the presenter and calling
 * setUp, and onDestroy detaches it.
 */
package com.evlaza.android.ui.activity.drawer.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseActivity;
import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements SettingsMvpView {

    @Inject
    SettingsMvpPresenter<SettingsMvpView> mPresenter;

    @BindView(R.id.toolbarCloseButton)
    ImageView toolbarCloseButton;

    @BindView(R.id.test_notification)
    MaterialButton test_notification;

    @BindView(R.id.settingVoice)
    SwitchCompat settingVoice;

    @BindView(R.id.settingVibration)
    SwitchCompat settingVibration;

    @BindView(R.id.settingVisitors)
    SwitchCompat settingVisitors;

    @BindView(R.id.settingKisses)
    SwitchCompat settingKisses;

    @BindView(R.id.settingFriendship)
    SwitchCompat settingFriendship;

    @BindView(R.id.settingMessages)
    SwitchCompat settingMessages;

    @BindView(R.id.settingLoveGame)
    SwitchCompat settingLoveGame;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Injection and binding must come before onAttach and setUp, which use mPresenter and the
        // switches.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        setupEdgeToEdge();
        mPresenter.onAttach(SettingsActivity.this);
        setUp();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same slide-down exit as the close button.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
    }

    @Override
    protected void setUp() {
        // Stored states are applied before any listener is attached, so loading them triggers no
        // save. If the listeners were moved above these lines, every switch whose stored value
        // differs from the layout default would fire a save on open.
        settingVoice.setChecked(mPresenter.isSettingsVoice());
        settingVibration.setChecked(mPresenter.isSettingsVibration());
        settingVisitors.setChecked(mPresenter.isSettingsVisitors());
        settingKisses.setChecked(mPresenter.isSettingsKisses());
        settingFriendship.setChecked(mPresenter.isSettingsFriendship());
        settingMessages.setChecked(mPresenter.isSettingsMessages());
        settingLoveGame.setChecked(mPresenter.isSettingsLoveGame());
        toolbarCloseButton.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        });
        test_notification.setOnClickListener(view -> {
            mPresenter.notificationTestRequest();
        });
        // Each listener ignores its own arguments and resends the full set, so toggling one switch
        // writes every setting.
        settingVoice.setOnCheckedChangeListener((compoundButton, b) -> {
            onHandleSaveNotificationSettings();
        });
        settingVibration.setOnCheckedChangeListener((compoundButton, b) -> {
            onHandleSaveNotificationSettings();
        });
        settingVisitors.setOnCheckedChangeListener((compoundButton, b) -> {
            onHandleSaveNotificationSettings();
        });
        settingKisses.setOnCheckedChangeListener((compoundButton, b) -> {
            onHandleSaveNotificationSettings();
        });
        settingFriendship.setOnCheckedChangeListener((compoundButton, b) -> {
            onHandleSaveNotificationSettings();
        });
        settingMessages.setOnCheckedChangeListener((compoundButton, b) -> {
            onHandleSaveNotificationSettings();
        });
        settingLoveGame.setOnCheckedChangeListener((compoundButton, b) -> {
            onHandleSaveNotificationSettings();
        });
    }

    /**
     * Reads all seven switches at call time, mapping checked to 1 and unchecked to 0. They are
     * passed in the order voice, vibration, visitors, kisses, friendship, messages, love game.
     * With only vibration and messages on, the call is (0,1,0,0,0,1,0). The getter order in
     * SettingsMvpPresenter differs, so match arguments to saveNotificationSettings, not to the
     * getters.
     */
    private void onHandleSaveNotificationSettings() {
        int settingVoice =       this.settingVoice.isChecked() ? 1 : 0;
        int settingVibration =   this.settingVibration.isChecked() ? 1 : 0;
        int settingVisitors =    this.settingVisitors.isChecked() ? 1 : 0;
        int settingKisses =      this.settingKisses.isChecked() ? 1 : 0;
        int settingFriendship =  this.settingFriendship.isChecked() ? 1 : 0;
        int settingMessages =    this.settingMessages.isChecked() ? 1 : 0;
        int settingLoveGame =    this.settingLoveGame.isChecked() ? 1 : 0;
        mPresenter.saveNotificationSettings(settingVoice,settingVibration,settingVisitors
                ,settingKisses,settingFriendship,settingMessages,settingLoveGame);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void openMainActivity() {

    }

    @Override
    public void authorizationSuccessful(String callEndPoint) {
        super.authorizationSuccessful(callEndPoint);
        // Only this endpoint tag triggers a retry in this class; it repeats the test-notification
        // request.
        if(callEndPoint.equals("doSetTestNotificationApiCall")) {
            mPresenter.notificationTestRequest();
        }
    }
}
