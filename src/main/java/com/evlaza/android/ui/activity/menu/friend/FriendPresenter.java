/*
 * Runs the friendship screen's network calls through DataManager. Each call subscribes on the io
 * scheduler, is observed on the ui scheduler and is kept in the shared CompositeDisposable.
 * Request fields and balance values are AES-encrypted, handled by the base class helpers.
 * Successful replies go to the view. A failed status goes to handleApiError and a thrown error to
 * handleApiCrash, each tagged with the DataManager method name that the activity's
 * authorizationSuccessful switches on to repeat the call.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendPresenter<V extends FriendMvpView> extends BasePresenter<V> implements FriendMvpPresenter<V> {

  @Inject
  public FriendPresenter(DataManager mDataManager,
                         SchedulerProvider mSchedulerProvider,
                         CompositeDisposable mCompositeDisposable) {
    super(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }

  @Override
  public boolean isPremium() {
    // Premium only when the stored status is exactly 1; any other value counts as not premium.
    return getDataManager().getCurrentPremiumStatus() == 1;
  }

  @Override
  public void requestFriendShipBackLoad(String selectedTab, int pageNumber) {
    // Same request as requestFriendShipList; both end in onLoadFriendShip.
    onLoadFriendShip(selectedTab, pageNumber);
  }

  @Override
  public void requestFriendShipList(String selectedTab, int pageNumber) {
    onLoadFriendShip(selectedTab, pageNumber);
  }

  @Override
  public void getInAppProductBalance(DataManager.ConsumptionType consumptionType) {
    getCompositeDisposable().add(getDataManager().doGetMyPurchaseHistoryApiCall()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
              if (response.getStatus().getIsSuccess()) {

                // Both balance fields arrive encrypted. After decryption, CommonUtils turns them
                // into the flag and coin count that isBlurStatus hands to the activity, which then
                // requests the list.
                String blurStatus =  getAesDecryptValue(response.getData().getBalance().getBlurStatus());
                String coinsBalance =  getAesDecryptValue(response.getData().getBalance().getCoinsNoGiftBalance());

                boolean status = CommonUtils.validateAndConvertBoolean(blurStatus);
                int coins = CommonUtils.validateAndConvertNumber(coinsBalance);

                getMvpView().isBlurStatus(status, coins);

              } else {
                handleApiError("doGetMyPurchaseHistoryApiCall",response.getStatus());
              }

              if (!isViewAttached()) {
                return;
              }

            }, throwable -> {
              if (!isViewAttached()) {
                return;
              }

              // The endpoint name lets the activity's authorizationSuccessful repeat this balance
              // request.
              handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());
            }));
  }

  @Override
  public void InAppConsumption(DataManager.ConsumptionType consumptionType) {
    getCompositeDisposable().add(getDataManager().doSetInAppConsumptionApiCall(InAppConsumptionToJSONString(consumptionType))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
              if (response.getStatus().getIsSuccess()) {
                // The view selects the friends tab and refetches the balance.
                getMvpView().executeProcess();
              } else {
                handleApiError("doSetInAppConsumptionApiCall",response.getStatus());
              }

              if (!isViewAttached()) {
                return;
              }

            }, throwable -> {
              if (!isViewAttached()) {
                return;
              }

              handleApiCrash("doSetInAppConsumptionApiCall", throwable.getMessage());
            }));
  }

  /**
   * Page 0 goes to onResponseFriend and any higher page to onResponseFriendPaginate. A missing
   * data list is passed as null along the same route; for example, page 2 with no data calls
   * onResponseFriendPaginate(null).
   */
  void onLoadFriendShip(String selectedTab, int pageNumber) {
    getCompositeDisposable().add(getDataManager().doGetFriendShipApiCall(selectedTab, pageNumber)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {

              if (response.getStatus().getIsSuccess()) {

                if (response.getData() != null) {

                  if (pageNumber > 0)
                    getMvpView().onResponseFriendPaginate(response.getData());
                  else
                    getMvpView().onResponseFriend(response.getData());

                } else {

                  if (pageNumber > 0)
                    getMvpView().onResponseFriendPaginate(null);
                  else
                    getMvpView().onResponseFriend(null);
                }

              } else {

                // On a failed status no list callback runs; the view learns of it only through
                // handleApiError.
                handleApiError("doGetFriendShipApiCall",response.getStatus());
              }

              if (!isViewAttached()) {
                return;
              }

            }, throwable -> {
              if (!isViewAttached()) {
                return;
              }

              handleApiCrash("doGetFriendShipApiCall", throwable.getMessage());
            }));
  }

  @Override
  public void onHandleRequestFriendShip(String otherUserId, int friendStatus) {

    // Only failures are reported; a successful reply changes nothing on screen.
    getCompositeDisposable().add(getDataManager().doSetFriendShipApiCall(requestFriendShipToJSONString(otherUserId, friendStatus))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {

              if (!response.getStatus().getIsSuccess()) {

                handleApiError("doSetFriendShipApiCall",response.getStatus());
              }

              if (!isViewAttached()) {
                return;
              }

            }, throwable -> {
              if (!isViewAttached()) {
                return;
              }

              handleApiCrash("doSetFriendShipApiCall", throwable.getMessage());
            }));
  }

  /**
   * Builds a one-field object holding the encrypted consumption type. On JSONException the trace
   * is printed and whatever was built is returned.
   */
  public String InAppConsumptionToJSONString(DataManager.ConsumptionType consumptionType) {
    JSONObject consumption = new JSONObject();
    try {
      consumption.put("consumptionType", getAesEncryptValue(consumptionType.getType()));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return consumption.toString();
  }

  /**
   * friendStatus is turned into its decimal string before encryption, so both fields go out as
   * encrypted strings.
   */
  public String requestFriendShipToJSONString(String otherUserId, int friendStatus) {

    JSONObject obj = new JSONObject();
    try {

      obj.put("otherUserId", getAesEncryptValue(otherUserId));
      obj.put("friendStatus", getAesEncryptValue(String.valueOf(friendStatus)));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return obj.toString();
  }
}
