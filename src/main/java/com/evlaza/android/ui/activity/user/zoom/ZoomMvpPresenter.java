/*
 * Presenter contract for the zoom screen, adding nothing beyond BaseMvpPresenter.
 */
package com.evlaza.android.ui.activity.user.zoom;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface ZoomMvpPresenter <V extends ZoomMvpView> extends BaseMvpPresenter<V> {

}
