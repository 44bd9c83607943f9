/*
 * Presenter contract for the settings screen. Seven getters supply each switch's stored state,
 * saveNotificationSettings takes all seven back as ints, and notificationTestRequest asks for a
 * test notification.
 */
package com.evlaza.android.ui.activity.drawer.setting;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface SettingsMvpPresenter<V extends SettingsMvpView> extends BaseMvpPresenter<V> {

    boolean isSettingsVoice();

    boolean isSettingsVisitors();

    boolean isSettingsVibration();

    boolean isSettingsKisses();

    boolean isSettingsFriendship();

    boolean isSettingsMessages();

    boolean isSettingsLoveGame();

    /**
     * SettingsActivity passes 1 for on and 0 for off, in this parameter order, which differs from
     * the getter order above.
     */
    void saveNotificationSettings(int settingVoice,
                                  int settingVibration,
                                  int settingVisitors,
                                  int settingKisses,
                                  int settingFriendship,
                                  int settingMessages,
                                  int settingLoveGame);

    void notificationTestRequest();
}
