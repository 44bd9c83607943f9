/*
 * View contract for the block screen, adding one navigation callback.
 */
package com.evlaza.android.ui.activity.user.block;

import com.evlaza.android.ui.base.BaseMvpView;

public interface BlockMvpView extends BaseMvpView {

    void openMainActivity();
}
