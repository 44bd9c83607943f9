/*
 * View contract that adds the success callback the presenter uses to clear the report form.
 */
package com.evlaza.android.ui.activity.drawer.report;

import com.evlaza.android.ui.base.BaseMvpView;

public interface ReportMvpView extends BaseMvpView {

    void onHandleResponseSuccessful();

}
