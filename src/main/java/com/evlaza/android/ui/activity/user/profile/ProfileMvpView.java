/*
 * Declares the callbacks a profile screen implements so its presenter can close it, fill it from a
 * map of display strings, report premium status and open login.
 */
package com.evlaza.android.ui.activity.user.profile;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.HashMap;

public interface ProfileMvpView extends BaseMvpView {
  void closeProfileActivity();

  void onLoadUserData(HashMap<String, String> data);

  void isPremium(DataManager.VerifyStatus status);

  void onOpenLoginActivity();
}
