package com.evlaza.android.ui.activity.auth.register;

import com.evlaza.android.ui.base.BaseMvpView;

/**
 * The registration host adds nothing to BaseMvpView; its steps are fragments with views of their
 * own.
 */
public interface RegisterMvpView extends BaseMvpView {
}
