package com.evlaza.android.ui.fragment.register.registerTwo;

import com.evlaza.android.ui.base.BaseMvpView;

/**
 * Callbacks the presenter uses to drive the registration step-two screen.
 */
public interface RegisterTwoStepMvpView extends BaseMvpView {

    void updateBirthday();

    void openMainActivity();
}
