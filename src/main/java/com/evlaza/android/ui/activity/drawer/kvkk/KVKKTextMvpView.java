/*
 * View contract for the KVKK text screen; adds nothing beyond BaseMvpView.
 */
package com.evlaza.android.ui.activity.drawer.kvkk;

import com.evlaza.android.ui.base.BaseMvpView;

public interface KVKKTextMvpView extends BaseMvpView {

}
