/*
 * Adds one callback to the base view, which receives the gender to show.
 */
package com.evlaza.android.ui.activity.user.update.gender;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BaseMvpView;

public interface GenderUpdateMvpView extends BaseMvpView {

    void onLoadData(DataManager.Gender gender);
}
