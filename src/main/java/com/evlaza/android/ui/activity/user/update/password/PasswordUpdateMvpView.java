/*
 * View callbacks for the password screen, adding a success notification.
 */
package com.evlaza.android.ui.activity.user.update.password;

import com.evlaza.android.ui.base.BaseMvpView;

public interface PasswordUpdateMvpView extends BaseMvpView {

    void onResponseSuccessful();
}
