/*
 * View contract for the About screen, adding nothing to BaseMvpView.
 */
package com.evlaza.android.ui.activity.drawer.about;

import com.evlaza.android.ui.base.BaseMvpView;

public interface AboutMvpView extends BaseMvpView {
}
