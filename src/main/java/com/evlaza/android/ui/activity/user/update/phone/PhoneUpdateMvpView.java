/*
 * View callbacks for the phone screen: fill the form with loaded values, show the premium purchase
 * dialog, and report a finished update.
 */
package com.evlaza.android.ui.activity.user.update.phone;

import com.evlaza.android.ui.base.BaseMvpView;

public interface PhoneUpdateMvpView extends BaseMvpView {

    void updateSuccessful();

    void showPremiumDialog();

    void onLoadData(String callingCode, String phoneNumber, boolean isCheckVisibility);
}
