/*
 * Presenter contract for the block screen, typed to a BlockMvpView.
 */
package com.evlaza.android.ui.activity.user.block;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface BlockMvpPresenter<V extends BlockMvpView> extends BaseMvpPresenter<V> {

}
