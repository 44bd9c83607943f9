/*
 * Presenter contract for the About screen, adding nothing to BaseMvpPresenter.
 */
package com.evlaza.android.ui.activity.drawer.about;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface AboutMvpPresenter<V extends AboutMvpView> extends BaseMvpPresenter<V> {
}
