/*
 * Loads friendship pages and sends friendship status changes through DataManager, running each
 * call on the io scheduler and handing results to the ui scheduler. Every subscription is added to
 * the shared CompositeDisposable. requestFriendShipList shows the loading indicator and then
 * loads; requestFriendShipBackLoad loads without it. Results are routed by page number: page 0 or
 * below goes to onResponseFriend, higher pages to onResponseFriendPaginate, with null passed when
 * the response status reports failure. Request bodies are built with PublicRequest and sent as
 * JSON strings.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.PublicRequest;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class FriendsPresenter<V extends FriendsMvpView> extends BasePresenter<V>
        implements FriendsMvpPresenter<V> {

    @Inject
    public FriendsPresenter(DataManager mDataManager,
                            SchedulerProvider mSchedulerProvider,
                            CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    /**
     * For pageNumber 3 with a successful status, the data goes to onResponseFriendPaginate; for 0
     * it goes to onResponseFriend.
     */
    void onLoadFriendShip(int pageNumber) {
        getCompositeDisposable().add(getDataManager()
                .doGetFriendShipApiCall(initRequest(pageNumber).toJSONString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (response.getStatus().getIsSuccess()) {
                        if (pageNumber > 0) {
                            getMvpView().onResponseFriendPaginate(response.getData());
                        } else {
                            getMvpView().onResponseFriend(response.getData());
                        }
                    } else {
                        // A failed status still reaches the view, with null, so the same page
                        // routing applies and the view can stop its refresh state.
                        if (pageNumber > 0) {
                            getMvpView().onResponseFriendPaginate(null);
                        } else {
                            getMvpView().onResponseFriend(null);
                        }
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    // Balances the showLoading issued by requestFriendShipList.
                    getMvpView().hideLoading();
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                    // Only the throwable's message reaches handleApiError.
                    handleApiError(throwable.getMessage());
                }));
    }

    @Override
    public void requestFriendShipBackLoad(int pageNumber) {
        onLoadFriendShip(pageNumber);
    }

    @Override
    public void requestFriendShipList(int pageNumber) {
        getMvpView().showLoading();
        onLoadFriendShip(pageNumber);
    }

    @Override
    public void onHandleRequestFriendShip(int otherUserId, int friendStatus) {
        getCompositeDisposable().add(getDataManager()
                .doSetFriendShipApiCall(initRequestFriendShip(otherUserId,friendStatus).toJSONString())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The response body is not used; success needs no view update here.
                    if (!isViewAttached()) {
                        return;
                    }
                }, throwable -> {
                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiError(throwable.getMessage());
                }));
    }

    /**
     * The other user's id goes in arg1 and the status in arg2, both as decimal strings, so id 42
     * with status 1 becomes "42" and "1".
     */
    PublicRequest initRequestFriendShip(int otherUserId, int friendStatus) {
        return new PublicRequest.RequestBuilder()
                .setArg1(String.valueOf(otherUserId))
                .setArg2(String.valueOf(friendStatus))
                .build();
    }

    /**
     * Subview is always "0" and arg1 carries the page number as a string, so page 2 sends "2".
     */
    PublicRequest initRequest(int pageNumber) {
        return new PublicRequest.RequestBuilder()
                .setSubview(String.valueOf(0))
                .setArg1(String.valueOf(pageNumber)).build();
    }
}
