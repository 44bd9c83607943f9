/*
 * Checks a report, joins the title and message into one string, wraps it in a JSON body and posts
 * it through DataManager. The call runs on the io scheduler and its result is handled on the ui
 * scheduler. The subscription is added to the CompositeDisposable from BasePresenter. Success
 * clears the form and shows a confirmation. Failure statuses and thrown errors go to the base
 * handlers tagged "doReportApiCall", the tag ReportActivity matches to retry.
 */
package com.evlaza.android.ui.activity.drawer.report;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPresenter<V extends ReportMvpView> extends BasePresenter<V> implements ReportMvpPresenter<V> {

    @Inject
    public ReportPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public void onHandleReportRequest(String title, String reportMessage) {
        getMvpView().hideKeyboard();
        // Checks run in order and stop at the first failure: empty title, then empty message, then
        // a message under 20 characters. A 19-character message gets empty_help_message_short.
        if (title == null || title.isEmpty()) {
            getMvpView().onError(R.string.empty_help_title);
            return;
        }
        if (reportMessage == null || reportMessage.isEmpty()) {
            getMvpView().onError(R.string.empty_help_message);
            return;
        }
        if (reportMessage.length() < 20) {
            getMvpView().onError(R.string.empty_help_message_short);
            return;
        }
        getMvpView().showLoading();
        // Title "Spam" with message "Posted the same link many times" is sent as "Spam: Posted the
        // same link many times".
        title += ": " + reportMessage;
        getCompositeDisposable().add(getDataManager()
                .doReportApiCall(reportToJSONString(title))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onHandleResponseSuccessful();
                        getMvpView().showMessage(R.string.your_request_has_been_received);
                    } else {
                        handleApiError("doReportApiCall",response.getStatus());
                    }
                    // hideLoading on the success path runs only while a view is still attached.
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    // With no view attached, the error is dropped without reaching handleApiCrash.
                    if(!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    handleApiCrash("doReportApiCall",throwable.getMessage());
                }));
    }

    /**
     * Returns {"reportMessage": value}, where value is getAesEncryptValue applied to the joined
     * text. If put throws, the stack trace is printed and "{}" is returned.
     */
    public String reportToJSONString(String reportMessage) {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("reportMessage", getAesEncryptValue(reportMessage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequest.toString();
    }

}
