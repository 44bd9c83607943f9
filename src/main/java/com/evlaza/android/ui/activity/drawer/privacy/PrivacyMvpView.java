/*
 * View contract for the privacy screen; it adds nothing to the base view.
 */
package com.evlaza.android.ui.activity.drawer.privacy;

import com.evlaza.android.ui.base.BaseMvpView;

public interface PrivacyMvpView extends BaseMvpView {
}
