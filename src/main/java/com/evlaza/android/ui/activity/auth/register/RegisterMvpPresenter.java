package com.evlaza.android.ui.activity.auth.register;

import com.evlaza.android.ui.base.BaseMvpPresenter;

/**
 * Presenter contract of the registration host. The steps' work is done by their own presenters.
 */
public interface RegisterMvpPresenter<V extends RegisterMvpView> extends BaseMvpPresenter<V> {
}
