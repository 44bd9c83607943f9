/*
 * View contract for the zoom screen, adding nothing beyond BaseMvpView.
 */
package com.evlaza.android.ui.activity.user.zoom;

import com.evlaza.android.ui.base.BaseMvpView;

public interface ZoomMvpView extends BaseMvpView {

}
