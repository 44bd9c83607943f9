/*
 * Callbacks the accounts presenter uses: show loaded accounts, prompt for premium or coins, and
 * signal a completed save.
 */
package com.evlaza.android.ui.activity.user.update.accounts;

import com.evlaza.android.ui.base.BaseMvpView;

public interface AccountsUpdateMvpView extends BaseMvpView {

    void onLoadData(String aboutData);

    void showPremiumDialog();

    void openDialogCoinsRequired();

    void updateSuccessful();
}
