/*
 * View contract for the settings screen with a single openMainActivity call.
 */
package com.evlaza.android.ui.activity.drawer.setting;

import com.evlaza.android.ui.base.BaseMvpView;

public interface SettingsMvpView extends BaseMvpView {

    void openMainActivity();
}
