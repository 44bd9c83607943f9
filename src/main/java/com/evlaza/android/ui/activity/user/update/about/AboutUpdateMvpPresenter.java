/*
 * Presenter contract for the about screen: load the stored text into the view, and save an edited
 * headline.
 */
package com.evlaza.android.ui.activity.user.update.about;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface AboutUpdateMvpPresenter<V extends AboutUpdateMvpView> extends BaseMvpPresenter<V> {
    void onHandleSave(String txtheadline);

    void onHandleLoad();
}
