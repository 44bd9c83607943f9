/*
 * Loads chat pages and removes conversations through DataManager on the io scheduler and delivers
 * the results on the ui scheduler, adding each subscription to the shared CompositeDisposable. A
 * page number of 0 is answered with onResponseChat and any higher number with
 * onResponseChatPaginate. Failed statuses and thrown errors go to the base class under the
 * endpoint names that ChatFragment.authorizationSuccessful compares against when it retries.
 */
package com.evlaza.android.ui.fragment.chat;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ChatPresenter<V extends ChatMvpView> extends BasePresenter<V>
        implements ChatMvpPresenter<V>{

    @Inject
    public ChatPresenter(DataManager mDataManager, SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    /**
     * on Attach view
     * @param mvpView
     */
    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * Sends the same request as requestChatList; ChatFragment uses it to reload after a socket
     * message.
     */
    public void requestChatBackLoad(int pageNumber){
        onLoadChatList(pageNumber);
    }

    @Override
    public void onHandleMessageRemove(String f_tag_id) {
        // Only a failed status is acted on, and it is reported under "doSetMessageRemoveApiCall";
        // on success nothing happens here, because the fragment has already removed the row.
        getCompositeDisposable().add(getDataManager().doSetMessageRemoveApiCall(f_tag_id)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if(!response.getStatus().getIsSuccess()){
                        handleApiError("doSetMessageRemoveApiCall", response.getStatus());
                    }
                    if (!isViewAttached()) {return;}
                }, throwable -> {
                    if (!isViewAttached()) {return;}
                }));
    }

    @Override
    public void onHandlePremiumCheck() {
        // The stored premium value is used as an index into VerifyStatus.values(), so it must lie
        // between 0 and the number of constants minus one.
        getMvpView().isPremium(DataManager.VerifyStatus.values()[getDataManager().getCurrentPremiumStatus()]);
    }

    @Override
    public String getCurrentUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public void requestChatList(int pageNumber) {
        onLoadChatList(pageNumber);
    }

    void onLoadChatList(int pageNumber) {
        getCompositeDisposable().add(getDataManager().doChatApiCall(pageNumber)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if(response.getStatus().getIsSuccess()){
                        // For example, page 0 goes to onResponseChat, which reloads the list, and
                        // page 2 goes to onResponseChatPaginate, which appends.
                        if(pageNumber > 0){
                            getMvpView().onResponseChatPaginate(response.getData());
                        }else{
                            getMvpView().onResponseChat(response.getData());
                        }
                    }else{
                        handleApiError("doChatApiCall", response.getStatus());
                    }
                }, throwable -> {
                    if (!isViewAttached()) {return;}
                    handleApiCrash("doChatApiCall", throwable.getMessage());
                }));
    }
}
