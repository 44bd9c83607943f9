/*
 * Loads and updates the user's email address. Loading reads the stored address from the data
 * manager and hands it to the view. Saving hides the keyboard and rejects empty or malformed
 * input. It then sends the address to the server on the io scheduler and handles the reply on the
 * ui scheduler. Only a successful reply stores the new address locally, so the local copy is
 * written only after the server accepts it.
 */
package com.evlaza.android.ui.activity.user.update.email;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.PublicRequest;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class EmailUpdatePresenter<V extends EmailUpdateMvpView> extends BasePresenter<V>
        implements EmailUpdateMvpPresenter<V>{

    @Inject
    public EmailUpdatePresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);

    }

    @Override
    public void onHandleLoad() {
        // Reads the address from the data manager and passes it straight to the view; no request
        // is built here.
        getMvpView().onLoadData(getDataManager().getCurrentEmailAddress());
    }

    @Override
    public void onHandleSave(String data) {
        getMvpView().hideKeyboard();
        // Null and empty text get their own message before the format check. For example, an empty
        // field shows the empty-email error, while abc reaches the format check and shows the
        // check-email error.
        if (data == null || data.isEmpty()) {
            getMvpView().onError(R.string.empty_email);
            return;
        }

        if (!CommonUtils.isValidEmail(data)) {
            getMvpView().onError(R.string.check_email);
            return;
        }

        getMvpView().showLoading();
        // The subscription is kept in the shared disposable container. The new address travels as
        // the first argument of a request serialized to a JSON string.
        getCompositeDisposable().add(getDataManager()
                .doSetUpdateEmailApiCall(initRequest(data).toJSONString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(publicResponse -> {
                    if (publicResponse.getStatus().getIsSuccess()) {
                        getDataManager().setCurrentEmailAddress(data);
                        getMvpView().showMessage(R.string.update_successful);
                        getMvpView().updateSuccessful();
                    } else {
                        getMvpView().onError(publicResponse.getStatus().getError().getMessage());
                    }
                    // This check comes after the result handling, so only the loading indicator is
                    // skipped when the view has gone.
                    if (!isViewAttached()){
                        return;
                    }
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().hideLoading();
                    // Failures are passed to the base presenter's error handling as the exception
                    // message alone.
                    handleApiError(throwable.getMessage());
                })
        );
    }

    /**
     * Builds a request whose only argument is the new address.
     */
    PublicRequest initRequest(String data) {
        PublicRequest publicRequest = new PublicRequest.RequestBuilder()
                .setArg1(data).build();
        return publicRequest;
    }
}
