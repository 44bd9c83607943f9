/*
 * View contract for the user policy screen that adds nothing to BaseMvpView.
 */
package com.evlaza.android.ui.activity.drawer.userPolicy;

import com.evlaza.android.ui.base.BaseMvpView;

public interface UserPolicyMvpView extends BaseMvpView {
}
