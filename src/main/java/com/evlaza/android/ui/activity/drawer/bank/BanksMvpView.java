/*
 * View contract for the bank screen; it adds only openMainActivity.
 */
package com.evlaza.android.ui.activity.drawer.bank;

import com.evlaza.android.ui.base.BaseMvpView;

public interface BanksMvpView extends BaseMvpView {
    void openMainActivity();
}
