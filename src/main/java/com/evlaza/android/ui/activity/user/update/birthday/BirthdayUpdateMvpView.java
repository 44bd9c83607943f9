/*
 * Callbacks from the presenter: show a loaded birthday, or show the picked date once it passes the
 * check.
 */
package com.evlaza.android.ui.activity.user.update.birthday;

import com.evlaza.android.ui.base.BaseMvpView;

public interface BirthdayUpdateMvpView extends BaseMvpView {
    void onLoadData(String birthday);
    void updateBirthday();
}
