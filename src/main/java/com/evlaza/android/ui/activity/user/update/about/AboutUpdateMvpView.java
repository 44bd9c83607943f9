/*
 * View callback that receives the stored about text for display.
 */
package com.evlaza.android.ui.activity.user.update.about;

import com.evlaza.android.ui.base.BaseMvpView;

public interface AboutUpdateMvpView extends BaseMvpView {
    void onLoadData(String aboutData);
}
