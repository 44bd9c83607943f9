/*
 * Android activity that fills the block screen's view role by implementing BlockMvpView on top of
 * BaseActivity.
 */
package com.evlaza.android.ui.activity.user.block;

import com.evlaza.android.ui.base.BaseActivity;

public class BlockActivity extends BaseActivity implements BlockMvpView {



    @Override
    public void openMainActivity() {

    }

    @Override
    protected void setUp() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
