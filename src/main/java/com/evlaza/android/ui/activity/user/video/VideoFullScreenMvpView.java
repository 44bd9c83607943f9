/*
 * View contract for the full-screen video screen, with no methods beyond BaseMvpView.
 */
package com.evlaza.android.ui.activity.user.video;

import com.evlaza.android.ui.base.BaseMvpView;

public interface VideoFullScreenMvpView extends BaseMvpView {
}
