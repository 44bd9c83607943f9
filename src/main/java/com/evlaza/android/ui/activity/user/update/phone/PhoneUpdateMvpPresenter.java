/*
 * Presenter contract for the phone screen: save the number with its calling code and visibility
 * flag, load current values, getOnlyPhoneNumber, and a premium check that gates the visibility
 * option.
 */
package com.evlaza.android.ui.activity.user.update.phone;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface PhoneUpdateMvpPresenter<V extends PhoneUpdateMvpView>  extends BaseMvpPresenter<V> {

    void onHandleSave(String countryCode, String phoneNumber, boolean isCheckVisibility);

    void onHandleLoad();

    String getOnlyPhoneNumber(String callingCode, String phoneNumber);

    boolean isPremium();
}
