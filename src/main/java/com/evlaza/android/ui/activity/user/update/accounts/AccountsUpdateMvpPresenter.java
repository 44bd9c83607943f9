/*
 * Presenter contract for the accounts screen: load the stored accounts into the view and save both
 * edited names together.
 */
package com.evlaza.android.ui.activity.user.update.accounts;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface AccountsUpdateMvpPresenter<V extends AccountsUpdateMvpView> extends BaseMvpPresenter<V> {

    void onHandleSave(String fbAccountEdit, String igAccountEdit);

    void onHandleLoad();
}
