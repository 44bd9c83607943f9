/*
 * Declares what the profile screen can ask its presenter to do: close, show cached or freshly
 * fetched user data, check premium status, upload a profile image with its orientation, log out
 * and store the dark-mode choice.
 */
package com.evlaza.android.ui.activity.user.profile;

import android.net.Uri;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface ProfileMvpPresenter<V extends ProfileMvpView> extends
        BaseMvpPresenter<V> {
  void onHandleCloseProfileActivity();

  void onHandleUserData();

  void requestProfileInfo();

  boolean isPremium();

  void onUploadAlbum(Uri imageUri, int orientationValue);

  void onHandlePremiumCheck();

  void onHandleLogOut();

  void setDarkMode(boolean selected);
}
