/*
 * Presenter contract for the full-screen video screen, adding nothing to BaseMvpPresenter.
 */
package com.evlaza.android.ui.activity.user.video;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface VideoFullScreenMvpPresenter<V extends VideoFullScreenMvpView> extends BaseMvpPresenter<V> {
}
