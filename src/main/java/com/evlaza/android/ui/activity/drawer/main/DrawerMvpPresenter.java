/*
 * Presenter contract for the drawer screen, adding onHandlePremiumCheck to the base presenter.
 */
package com.evlaza.android.ui.activity.drawer.main;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface DrawerMvpPresenter<V extends DrawerMvpView> extends BaseMvpPresenter<V> {
    void onHandlePremiumCheck();
}
