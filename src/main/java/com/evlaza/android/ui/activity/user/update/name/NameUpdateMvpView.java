/*
 * Adds one view callback, which receives the display name to show.
 */
package com.evlaza.android.ui.activity.user.update.name;

import com.evlaza.android.ui.base.BaseMvpView;

public interface NameUpdateMvpView extends BaseMvpView {

    void onLoadData(String displayName);
}
