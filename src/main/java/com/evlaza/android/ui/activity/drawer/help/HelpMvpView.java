/*
 * View contract for the help screen; adds nothing beyond BaseMvpView.
 */
package com.evlaza.android.ui.activity.drawer.help;

import com.evlaza.android.ui.base.BaseMvpView;

public interface HelpMvpView extends BaseMvpView {

}
