/*
 * Runs the chat room screen. Each request method either checks local premium state or starts an
 * RxJava call on the data manager, subscribed on the io scheduler and observed on the ui
 * scheduler, then reports the result to the attached view. Every subscription is added to the
 * CompositeDisposable supplied at construction. The builder helpers at the end encrypt outgoing
 * ids, text and amounts with AES into JSON strings, or wrap files and text as multipart parts.
 * Coin and token values read back are AES-decrypted before use. A failed status goes to
 * handleApiError and a thrown error goes to handleApiCrash, each tagged with the API call's name.
 */
package com.evlaza.android.ui.activity.chat;

import android.net.Uri;

import com.evlaza.android.R;
import com.evlaza.android.data.DataManager;
import com.evlaza.android.ui.base.BasePresenter;
import com.evlaza.android.utils.AppConstants;
import com.evlaza.android.utils.CommonUtils;
import com.evlaza.android.utils.ReportBad;
import com.evlaza.android.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomPresenter<V extends ChatRoomMvpView> extends BasePresenter<V>
        implements ChatRoomMvpPresenter<V> {

    /**
     * Dagger injects this constructor and passes all three collaborators to BasePresenter;
     * getDataManager, getSchedulerProvider and getCompositeDisposable read them back.
     */
    @Inject
    public ChatRoomPresenter(DataManager mDataManager,
                             SchedulerProvider mSchedulerProvider,
                             CompositeDisposable mCompositeDisposable) {

        super(mDataManager, mSchedulerProvider, mCompositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
    }

    @Override
    public String getCurrentUserId() {
        return getDataManager().getCurrentUserId();
    }

    @Override
    public boolean isPremium() {
        // True only when the stored status is exactly 1; any other value counts as not premium.
        return getDataManager().getCurrentPremiumStatus() == 1;
    }

    @Override
    public void requestChatList(String mOtherUserId, int mPageNumber) {

        // Loading is shown before subscribing and is hidden at the end of both the success and the
        // error consumer, as long as the view is still attached.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doChatRoomApiCall(mOtherUserId, mPageNumber)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        // A successful status with null data is reported through
                        // onResponseChatEmpty, not as an API error.
                        if (response.getData() != null) {
                            getMvpView().onResponseChat(response.getData());
                        } else {
                            getMvpView().onResponseChatEmpty();
                        }

                    } else {
                        handleApiError("doChatRoomApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                    handleApiCrash("doChatRoomApiCall", throwable.getMessage());

                }));
    }

    /**
     * Sends a text message after local checks. Null or empty text is dropped with no feedback.
     * Text shorter than 3 characters, such as "hi", opens the short-message dialog instead of
     * being sent.
     */
    @Override
    public void requestSendMessageText(String mOtherUserId, String mMessage) {

        if (mMessage == null || mMessage.isEmpty()) {
            return;
        }

        // Validate of message
        if (mMessage.length() < 3) {
            getMvpView().openDialogShortMessage();
            return;
        }

        // When filterAndCheck returns true, the message must pass the premium and coin checks
        // before it is sent; when it returns false, the message is sent at once.
        if (CommonUtils.filterAndCheck(mMessage)) {

            //dataManager.currentPremiumStatus 0 : Passive
            //dataManager.currentPremiumStatus 1 : Active
            if (getDataManager().getCurrentPremiumStatus() == 0) {
                getMvpView().openDialogPremiumMembershipRequired();
                return;
            }

            // The coin balance is fetched fresh from the purchase history instead of read from
            // local state.
            getCompositeDisposable().add(getDataManager()
                    .doGetMyPurchaseHistoryApiCall()
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> {

                        String mCoins = getAesDecryptValue(response.getData().getBalance().getCoinsBalance());

                        if (response.getStatus().getIsSuccess()) {

                            // The decrypted balance is parsed with Integer.parseInt: a balance of
                            // 4999 opens the coins-required dialog, while 5000 or more sends the
                            // message.
                            if (Integer.parseInt(mCoins) < 5000) {
                                getMvpView().openDialogCoinsRequired();
                            } else {
                                // This consumer is observed on the ui scheduler, so sendMessage
                                // and its immediate adapter update run on that thread.
                                sendMessage(mOtherUserId, mMessage);
                            }

                        } else {
                            handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                        }

                    }, throwable -> {

                        if (!isViewAttached()) {
                            return;
                        }

                        handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());

                    }));

        } else {
            sendMessage(mOtherUserId, mMessage);
        }

    }

    /**
     * Adds the message to the adapter before the server answers, so a rejection has to undo it.
     * Codes 19 and 17 remove the last adapter item; 19 then shows the server's error text and 17
     * opens the token purchase screen. Any other failure only goes to handleApiError.
     */
    private void sendMessage(String mOtherUserId, String mMessage) {

        getMvpView().adapterAddItem(getDataManager().getCurrentUserId(), mOtherUserId, mMessage);

        // The request body comes from sendMessageTextToJSONString, with both the recipient id and
        // the text encrypted.
        getCompositeDisposable().add(getDataManager()
                .doSetSendMessageTextUsingCoinsApiCall(sendMessageTextToJSONString(mOtherUserId, mMessage))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (!response.getStatus().getIsSuccess()) {

                        if (response.getStatus().getError().getCode() == 19) {
                            getMvpView().adapterRemoveLastItem();
                            getMvpView().showMessage(response.getStatus().getError().getMessage());
                        } else if (response.getStatus().getError().getCode() == 17) {
                            getMvpView().adapterRemoveLastItem();
                            getMvpView().onOpenPayInAppTokenActivity();
                        } else {
                            handleApiError("doSetSendMessageTextUsingCoinsApiCall", response.getStatus());
                        }
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doSetSendMessageTextUsingCoinsApiCall", throwable.getMessage());

                }));
    }

    /**
     * Uploads an image with the recipient id and orientation as plain-text parts. On success the
     * returned data is encrypted and added to the adapter in the message slot. Code 17 opens the
     * token purchase screen and code 34 opens the coins-required dialog.
     */
    @Override
    public void requestSendMessageImage(String mOtherUserId, Uri mFileUri, int mOrientationValue) {

        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        // new File(mFileUri.getPath()) uses only the path component of the Uri, so it points at a
        // file on the local file system.
        getCompositeDisposable().add(getDataManager()
                .doUploadMessageImageApiCall(toMultipartBodyFile(new File(mFileUri.getPath())),
                        toRequestBodyText(mOtherUserId),
                        toRequestBodyText(String.valueOf(mOrientationValue)))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        getMvpView().adapterAddItem(getDataManager().getCurrentUserId(), mOtherUserId, getAesEncryptValue(response.getData()));

                    } else {

                        if (response.getStatus().getError().getCode() == 17) {

                            getMvpView().onOpenPayInAppTokenActivity();

                        } else if (response.getStatus().getError().getCode() == 34) {

                            getMvpView().openDialogCoinsRequired();

                        } else {
                            handleApiError("doUploadMessageImageApiCall", response.getStatus());
                        }
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                    handleApiCrash("doUploadMessageImageApiCall", throwable.getMessage());

                }));
    }

    /**
     * Follows the same flow as requestSendMessageImage but sends no orientation part; only code 17
     * gets special handling, and every other failure goes to handleApiError.
     */
    @Override
    public void requestSendMessageVideo(String mOtherUserId, Uri mFileUri) {

        getMvpView().hideKeyboard();
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doUploadMessageVideoApiCall(toMultipartBodyFile(new File(mFileUri.getPath())),
                        toRequestBodyText(mOtherUserId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        getMvpView().adapterAddItem(getDataManager().getCurrentUserId(), mOtherUserId, getAesEncryptValue(response.getData()));

                    } else {

                        if (response.getStatus().getError().getCode() == 17) {

                            getMvpView().onOpenPayInAppTokenActivity();

                        } else {
                            handleApiError("doUploadMessageVideoApiCall", response.getStatus());
                        }
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                    handleApiCrash("doUploadMessageVideoApiCall", throwable.getMessage());

                }));
    }

    /**
     * Takes a plain file path instead of a Uri. Loading is hidden at the start of the success
     * consumer, and error code 16 opens the token purchase screen.
     */
    @Override
    public void requestSendMessageVoice(String mOtherUserId, String mFilePath) {

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doUploadMessageVoiceApiCall(toMultipartBodyFile(new File(mFilePath)),
                        toRequestBodyText(mOtherUserId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    getMvpView().hideLoading();

                    if (response.getStatus().getIsSuccess()) {

                        getMvpView().adapterAddItem(getDataManager().getCurrentUserId(), mOtherUserId, getAesEncryptValue(response.getData()));

                    } else {

                        if (response.getStatus().getError().getCode() == 16) {

                            getMvpView().onOpenPayInAppTokenActivity();

                        } else {
                            handleApiError("doUploadMessageVoiceApiCall", response.getStatus());
                        }
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                    handleApiCrash("doUploadMessageVoiceApiCall", throwable.getMessage());

                }));
    }

    /**
     * Records a GIFT consumption of mPrice toward the other user; on success, mText is passed back
     * to the view through onSuccessfulGift. Code 17 opens the token purchase screen.
     */
    @Override
    public void onHandleSendGiftCoin(String mOtherUserId, int mPrice, String mText) {

        getCompositeDisposable().add(getDataManager()
                .doSetInAppConsumptionApiCall(InAppConsumptionToJSONString(mOtherUserId, DataManager.ConsumptionType.GIFT, mPrice))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {
                        getMvpView().onSuccessfulGift(mText);
                    } else {

                        if (response.getStatus().getError().getCode() == 17) {
                            getMvpView().onOpenPayInAppTokenActivity();
                        } else {
                            handleApiError("doSetInAppConsumptionApiCall", response.getStatus());
                        }
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    // Passes throwable.toString(), which includes the exception class, where the
                    // other handlers pass getMessage().
                    handleApiCrash("doSetInAppConsumptionApiCall", throwable.toString());

                }));
    }

    /**
     * Refreshes the token figures. The four encrypted fields are decrypted, and three of them are
     * converted to int with validateAndConvertNumber. All four are stored in the data manager,
     * then read back through initData for the view.
     */
    @Override
    public void requestProfileInfo() {

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doGetProfileInfoApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())

                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {
                        // Coin Data
                        String mAesTokenBalance = getAesDecryptValue(response.getData().getTokenBalance());
                        String mAesTokenGiftBalance = getAesDecryptValue(response.getData().getTokenGiftBalance());
                        String mAesTokenCallUnitFee = getAesDecryptValue(response.getData().getCallUnitFee());
                        int mTokenBalance = CommonUtils.validateAndConvertNumber(mAesTokenBalance);
                        int mTokenGiftBalance = CommonUtils.validateAndConvertNumber(mAesTokenGiftBalance);
                        int mCallUnitFee = CommonUtils.validateAndConvertNumber(mAesTokenCallUnitFee);
                        String mTokenSpent = getAesDecryptValue(response.getData().getTokenSpent());

                        // Set Info
                        getDataManager().setCurrentTokenBalance(mTokenBalance);
                        getDataManager().setCurrentTokenGiftBalance(mTokenGiftBalance);
                        getDataManager().setCallUnitFee(mCallUnitFee);
                        // The spent value is stored as the decrypted string and is not converted
                        // to a number.
                        getDataManager().setTokenSpent(mTokenSpent);

                        // initData reads from the data manager, so it must run after the four
                        // setters above.
                        getMvpView().onLoadUserTokenInfo(initData());

                    } else {
                        handleApiError("doGetProfileInfoApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                    handleApiCrash("doGetProfileInfoApiCall", throwable.getMessage());

                }));
    }

    /**
     * Builds the map passed to onLoadUserTokenInfo. Integer values become decimal strings, so a
     * stored balance of 120 is put as "120", and tokenSpent is copied as stored.
     */
    private HashMap<String, String> initData() {

        HashMap<String, String> userTokenInfo = new HashMap<>();
        userTokenInfo.put("tokenBalance", String.valueOf(getDataManager().getCurrentTokenBalance()));
        userTokenInfo.put("tokenGiftBalance", String.valueOf(getDataManager().getCurrentTokenGiftBalance()));
        userTokenInfo.put("callUnitFee", String.valueOf(getDataManager().getCallUnitFee()));
        userTokenInfo.put("tokenSpent", getDataManager().getTokenSpent());
        return userTokenInfo;
    }

    /**
     * Blocks the other user. On success the view is notified and the block confirmation string is
     * shown.
     */
    @Override
    public void onHandleBlockUser(String mOtherUserId) {

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doSetUserBlockApiCall(mOtherUserId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    // Loading is hidden as the first step of the success consumer, before the
                    // status is checked.
                    getMvpView().hideLoading();

                    if (response.getStatus().getIsSuccess()) {

                        getMvpView().onHandleUserBlockSuccessful();
                        getMvpView().showMessage(R.string.user_block_successful);

                    } else {
                        handleApiError("doSetUserBlockApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doSetUserBlockApiCall", throwable.getMessage());

                }));
    }

    @Override
    public void onRecordingStarted() {

        // Premium passive: subscription required
        if (getDataManager().getCurrentPremiumStatus() == DataManager.VerifyStatus.STATUS_PASSIVE.getType()) {
            getMvpView().onOpenPaySubsActivity();
            return;
        }

        getMvpView().onStartRecord();
    }

    @Override
    public void onRecordingCompleted() {
        getMvpView().onCompletedRecord();
    }

    /**
     * Checks the decrypted coin balance before a call of type mType. A balance below 5000 opens
     * the call coins dialog. Otherwise executeProcess runs only when the balance is strictly
     * greater than AppConstants.VIDEO_AND_VOICE_CALL_COST; an equal or lower balance goes to
     * insufficientBalance.
     */
    @Override
    public void onHandleInAppProductBalance(DataManager.ConsumptionType mType) {

        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doGetMyPurchaseHistoryApiCall()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        // Coins Balance
                        String aesCoinsBalance = getAesDecryptValue(response.getData().getBalance().getCoinsBalance());
                        // Here the balance is converted with validateAndConvertNumber, while
                        // requestSendMessageText parses the same decrypted value with
                        // Integer.parseInt.
                        int coinsBalance = CommonUtils.validateAndConvertNumber(aesCoinsBalance);

                        if (coinsBalance < 5000) {
                            getMvpView().openDialogCoinsRequiredForCall();
                            // The early return skips the hideLoading at the end of the consumer,
                            // so loading is hidden here, for example at a balance of 4000.
                            getMvpView().hideLoading();
                            return;
                        }

                        if (coinsBalance > AppConstants.VIDEO_AND_VOICE_CALL_COST) {
                            getMvpView().executeProcess(mType);
                        } else {
                            getMvpView().insufficientBalance(mType);
                        }

                    } else {
                        handleApiError("doGetMyPurchaseHistoryApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    getMvpView().hideLoading();
                    handleApiCrash("doGetMyPurchaseHistoryApiCall", throwable.getMessage());

                }));
    }

    /**
     * Removes the block on the other user without a loading indicator; on success the view is
     * notified and the unblock confirmation is shown.
     */
    @Override
    public void onHandleDeleteBlockUser(String mOtherUserId) {

        getCompositeDisposable().add(getDataManager()
                .doSetDeleteUserBlockApiCall(mOtherUserId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    if (response.getStatus().getIsSuccess()) {

                        getMvpView().onHandleDeleteUserBlockSuccessful();
                        getMvpView().showMessage(R.string.delete_user_block_successful);

                    } else {
                        handleApiError("doSetDeleteUserBlockApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doSetDeleteUserBlockApiCall", throwable.getMessage());

                }));
    }

    @Override
    public void onHandleUserReport(ReportBad.Complaint mComplaint, String mOtherUserId) {

        // The complaint type and the other user's id are encrypted into JSON by
        // userReportToJSONString; loading is hidden as soon as any response arrives.
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .doSetUserReportApiCall(userReportToJSONString(mComplaint, mOtherUserId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {

                    getMvpView().hideLoading();

                    if (response.getStatus().getIsSuccess()) {

                        getMvpView().complaintSuccessful();

                    } else {
                        handleApiError("doSetUserReportApiCall", response.getStatus());
                    }

                    if (!isViewAttached()) {
                        return;
                    }

                }, throwable -> {

                    if (!isViewAttached()) {
                        return;
                    }

                    handleApiCrash("doSetUserReportApiCall", throwable.getMessage());

                }));
    }

    @Override
    public String getCurrentUserProfileImage() {
        return getDataManager().getCurrentProfileImage();
    }

    /**
     * Uses the same passive-status gate as onRecordingStarted and opens the gallery when the user
     * is allowed.
     */
    @Override
    public void onAttachFile() {
        // Premium passive: subscription required
        if (getDataManager().getCurrentPremiumStatus() == DataManager.VerifyStatus.STATUS_PASSIVE.getType()) {
            getMvpView().onOpenPaySubsActivity();
            return;
        }

        getMvpView().onOpenGallery();
    }

    /**
     * Each value is encrypted on its own and stored under its key. If put throws, the exception is
     * printed and the object is returned with only the keys added before it.
     */
    public String sendMessageTextToJSONString(String otherUserId, String message) {
        JSONObject object = new JSONObject();
        try {
            object.put("otherUserId", getAesEncryptValue(otherUserId));
            object.put("message", getAesEncryptValue(message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String InAppConsumptionToJSONString(String otherUserId, DataManager.ConsumptionType type, int amount) {
        JSONObject object = new JSONObject();
        try {
            // The int amount is encrypted as its decimal string, so 50 is sent as the encryption
            // of "50".
            object.put("consumptionType", getAesEncryptValue(type.getType()));
            object.put("amount", getAesEncryptValue(String.valueOf(amount)));
            object.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String userReportToJSONString(ReportBad.Complaint mComplaint, String otherUserId) {
        JSONObject object = new JSONObject();
        try {
            // reportType is the complaint's getType() converted to a string and then encrypted.
            object.put("reportType", getAesEncryptValue(String.valueOf(mComplaint.getType())));
            object.put("otherUserId", getAesEncryptValue(otherUserId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Wraps the whole file as the form field fileName, with the file's own name as the part's
     * filename and multipart/form-data as its media type.
     */
    public MultipartBody.Part toMultipartBodyFile(File file) {
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData("fileName", file.getName(), requestBody);
    }

    /**
     * Builds the plain-text form fields, such as the recipient id and orientation, that are sent
     * next to the file part.
     */
    public RequestBody toRequestBodyText(String text) {
        return RequestBody.create(text, MediaType.parse("text/plain"));
    }
}
