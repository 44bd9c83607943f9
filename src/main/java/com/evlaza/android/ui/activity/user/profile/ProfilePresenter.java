/*
 * Drives the profile screen: it reads user data cached in DataManager, formats it into a string
 * map for the view, and refreshes that cache from the server. Network calls run on the io
 * scheduler, deliver results on the ui scheduler, and are added to the shared CompositeDisposable.
 * Server responses are decrypted field by field and written into DataManager, then the view is
 * redrawn from DataManager through initData. Every onLoadUserData call here gets its map from
 * initData, and a profile image upload follows the same path of storing first, then redrawing.
 */
package com.evlaza.android.ui.activity.user.profile;

import android.net.Uri;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter<V extends ProfileMvpView> extends
        BasePresenter<V> implements ProfileMvpPresenter<V> {

  /**
   * Injected dependencies go straight to BasePresenter, which hands them back through
   * getDataManager, getSchedulerProvider and getCompositeDisposable.
   */
  @Inject
  public ProfilePresenter(DataManager mDataManager,
                          SchedulerProvider mSchedulerProvider, CompositeDisposable mCompositeDisposable) {
    super(mDataManager, mSchedulerProvider, mCompositeDisposable);
  }

  @Override
  public void onAttach(V mvpView) {
    super.onAttach(mvpView);
  }

  @Override
  public void onHandleCloseProfileActivity() {
    getMvpView().closeProfileActivity();
  }

  /**
   * Builds the map from cached values with no network call, so it shows whatever the last fetch or
   * upload stored.
   */
  @Override
  public void onHandleUserData() {
    getMvpView().onLoadUserData(initData());
  }

  /**
   * Keys are the names the view reads. The about text and username are passed to cutText with a
   * limit of 20. Gender, birthday and phone go through CommonUtils formatters, the numeric
   * balances and the fee become decimal strings, and the other values are passed on as stored.
   */
  private HashMap<String, String> initData() {
    HashMap<String, String> hashMap = new HashMap<>();

    hashMap.put("about", CommonUtils.cutText(getDataManager().getCurrentAbout(), 20));
    hashMap.put("profileImage", getDataManager().getCurrentProfileImage());
    hashMap.put("username", CommonUtils.cutText(getDataManager().getCurrentUserName(),
            20));
    hashMap.put("horoscope", getDataManager().getCurrentHoroscope());
    hashMap.put("gender",
            CommonUtils.getGenderToString(getDataManager().getCurrentGender()));
    hashMap.put("birthday",
            CommonUtils.getBirthdayFormat(getDataManager().getCurrentBirthday()));
    hashMap.put("phoneNumber",
            CommonUtils.getPhoneFormat(getDataManager().getCurrentPhoneNumber()));
    hashMap.put("city", getDataManager().getCurrentCity());
    // The password entry is a fixed mask string, never the stored password.
    hashMap.put("password", "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
    hashMap.put("accounts", getDataManager().getCurrentSocialAccounts());
    // Turns a stored number into decimal text; for example, a balance of 150 becomes "150".
    hashMap.put("tokenBalance", String.valueOf(getDataManager().getCurrentTokenBalance()));
    hashMap.put("tokenGiftBalance", String.valueOf(getDataManager().getCurrentTokenGiftBalance()));
    hashMap.put("callUnitFee", String.valueOf(getDataManager().getCallUnitFee()));
    hashMap.put("tokenSpent", getDataManager().getTokenSpent());

    return hashMap;
  }

  /**
   * Fetches the profile from the server. On success it replaces every cached profile field and
   * then redraws the view; on a failed status it passes the status to handleApiError and changes
   * nothing in the cache.
   */
  @Override
  public void requestProfileInfo() {
    getCompositeDisposable().add(getDataManager()
            .doGetProfileInfoApiCall()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
              if (response.getStatus().getIsSuccess()) {

                // decrypt requesting data...
                String username = getAesDecryptValue(response.getData().
                        getUserName());
                String birthday = getAesDecryptValue(response.getData().
                        getBirthday());
                String phoneNumber = getAesDecryptValue(response.getData().
                        getPhoneNumber());
                String emailAddress = getAesDecryptValue(response.getData()
                        .getEmailAddress());
                String city = getAesDecryptValue(response.getData().getCity());
                String _gender = getAesDecryptValue(response.getData().
                        getGender());
                // Gender and premium status arrive as encrypted strings and are mapped to enums
                // with fromString after decryption.
                DataManager.Gender gender = DataManager.Gender.fromString(_gender);
                String about = getAesDecryptValue(response.getData().getAbout());
                String profileImage = getAesDecryptValue(response.getData()
                        .getImageName());
                String _premium = getAesDecryptValue(response.getData()
                        .getIsPremium());
                DataManager.ActiveStatus isPremium = DataManager.ActiveStatus.fromString(_premium);
                String accounts = getAesDecryptValue(response.getData()
                        .getAccounts());
                String _tokenBalance = getAesDecryptValue(response.getData()
                        .getTokenBalance());
                String _tokenGiftBalance = getAesDecryptValue(response.getData()
                        .getTokenGiftBalance());
                String _callUnitFee = getAesDecryptValue(response.getData()
                        .getCallUnitFee());
                // Balances and the fee are decrypted as text and then turned into ints by
                // validateAndConvertNumber. All decryption and conversion finish before the first
                // cache write below, so an exception raised here leaves the cache untouched.
                int tokenBalance = CommonUtils.validateAndConvertNumber(_tokenBalance);
                int tokenGiftBalance = CommonUtils.validateAndConvertNumber(_tokenGiftBalance);
                int callUnitFee = CommonUtils.validateAndConvertNumber(_callUnitFee);
                String tokenSpent = getAesDecryptValue(response.getData()
                        .getTokenSpent());

                // store getting data...
                getDataManager().setCurrentUserName(username);
                getDataManager().setCurrentGender(gender);
                getDataManager().setCurrentBirthday(birthday);
                getDataManager().setCurrentCity(city);
                getDataManager().setCurrentPhoneNumber(phoneNumber);
                getDataManager().setCurrentEmailAddress(emailAddress);
                getDataManager().setCurrentSocialAccounts(accounts);
                getDataManager().setCurrentProfileImage(profileImage);
                getDataManager().setCurrentAbout(about);
                // Premium status is stored through updatePremiumStatus; isPremium and
                // onHandlePremiumCheck later read it back with getCurrentPremiumStatus.
                getDataManager().updatePremiumStatus(isPremium);
                getDataManager().setCurrentTokenBalance(tokenBalance);
                getDataManager().setCurrentTokenGiftBalance(tokenGiftBalance);
                getDataManager().setCallUnitFee(callUnitFee);
                getDataManager().setTokenSpent(tokenSpent);
                // Redraws from the cache just written, so the view gets the formatted values (for
                // example, the username after cutText) rather than the raw decrypted ones.
                getMvpView().onLoadUserData(initData());

              } else {
                // handle profile info error
                handleApiError("doGetProfileInfoApiCall",
                        response.getStatus());
              }
              if (!isViewAttached()) {
                return;
              }
            }, throwable -> {
              // A thrown error is reported only while a view is attached; a failure that arrives
              // after the screen has detached is dropped.
              if (!isViewAttached()) {
                return;
              }
              handleApiCrash("doGetProfileInfoApiCall",
                      throwable.getMessage());
            }));
  }

  /**
   * Only the stored status value 1 counts as premium; any other value returns false.
   */
  @Override
  public boolean isPremium() {
    return getDataManager().getCurrentPremiumStatus() == 1;
  }

  /**
   * Shows loading first, then sends the image file and its orientation as a multipart request. On
   * success, the image name the server returns becomes the cached profile image, the view is
   * redrawn and a success message is shown.
   */
  @Override
  public void onUploadAlbum(Uri uri, int orientationValue) {
    getMvpView().hideKeyboard();
    getMvpView().showLoading();
    // The Uri's path is used directly as a file path, so the Uri must name a file on local
    // storage.
    getCompositeDisposable().add(getDataManager()
            .doUploadAlbumApiCall(toMultipartBodyFile(new File(uri.getPath())),
                    toRequestBodyText(String.valueOf(orientationValue)))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(response -> {
              if (response.getStatus().getIsSuccess()) {
                getDataManager().setCurrentProfileImage(response.getData());
                getMvpView().onLoadUserData(initData());
                getMvpView().showMessage(R.string.upload_album_photo);
              } else {
                // handle upload an album photo error.
                handleApiError("doUploadAlbumApiCall",
                        response.getStatus());
              }

              if (!isViewAttached()) {
                return;
              }
              // Loading is hidden on both the success and the error path, but only while a view is
              // attached.
              getMvpView().hideLoading();
            }, throwable -> {
              if (!isViewAttached()) {
                return;
              }
              getMvpView().hideLoading();
              handleApiCrash("doUploadAlbumApiCall",
                      throwable.getMessage());
            }));
  }

  /**
   * The stored premium status is used as an index into VerifyStatus.values(), so it must lie
   * between 0 and the number of constants minus 1. For example, a stored 1 selects the second
   * constant, while an out-of-range value throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public void onHandlePremiumCheck() {
    getMvpView().isPremium(DataManager.VerifyStatus.values()[getDataManager().getCurrentPremiumStatus()]);
  }

  /**
   * Turns dark mode off, marks the user as logged out in DataManager, and only then asks the view
   * to open login.
   */
  @Override
  public void onHandleLogOut() {
    getDataManager().setDarkMode(false);
    getDataManager().setUserAsLoggedOut();
    getMvpView().onOpenLoginActivity();
  }

  @Override
  public void setDarkMode(boolean selected) {
    getDataManager().setDarkMode(selected);
  }

  /**
   * Wraps the whole file as a multipart part under the form field fileName, with the file's own
   * name as the uploaded filename; the file must exist when the request body is written.
   */
  public MultipartBody.Part toMultipartBodyFile(File file) {
    RequestBody mFile =
            RequestBody.create(file, MediaType.parse("multipart/form-data"));
    return MultipartBody.Part.createFormData("fileName", file.getName(), mFile);
  }

  /**
   * Plain-text request body, used here for the orientation number; for example, 90 is sent as the
   * text "90".
   */
  public RequestBody toRequestBodyText(String text) {
    return RequestBody.create(text, MediaType.parse("text/plain"));
  }
}
