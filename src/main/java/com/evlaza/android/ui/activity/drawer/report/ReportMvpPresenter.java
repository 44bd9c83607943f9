/*
 * Presenter contract for the report screen: a single call takes the raw title and message text to
 * check and send.
 */
package com.evlaza.android.ui.activity.drawer.report;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface ReportMvpPresenter<V extends ReportMvpView> extends BaseMvpPresenter<V> {

    void onHandleReportRequest(String title, String reportMessage);

}
