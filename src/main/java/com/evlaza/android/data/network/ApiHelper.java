/*
 * Declares the app's remote operations: access tokens, device check, login and registration per
 * sign-in method, feed, gallery, chat, friendship, message uploads, purchases, notifications,
 * stories, calls, blocking and reports. Every operation returns an RxJava Observable instead of a
 * result, so nothing is sent until a caller subscribes, and callers choose threads and chain
 * follow-up calls. Most operations take a single String body or simple query values, while uploads
 * take a prepared multipart file part plus RequestBody form values. AppApiHelper implements each
 * operation by passing its arguments unchanged, in order, to one ApiEndPointService method.
 */
package com.evlaza.android.data.network;

import com.evlaza.android.data.network.model.AuthResponse;
import com.evlaza.android.data.network.model.CallResponse;
import com.evlaza.android.data.network.model.ChatResponse;
import com.evlaza.android.data.network.model.ChatRoomResponse;
import com.evlaza.android.data.network.model.DeviceCheckResponse;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.data.network.model.GalleryResponse;
import com.evlaza.android.data.network.model.InAppPurchaseRestoreResponse;
import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.data.network.model.LoginResponse;
import com.evlaza.android.data.network.model.LoveGameResponse;
import com.evlaza.android.data.network.model.MyPurchaseHistoryResponse;
import com.evlaza.android.data.network.model.NotificationResponse;
import com.evlaza.android.data.network.model.ProfileInfoResponse;
import com.evlaza.android.data.network.model.PublicResponse;
import com.evlaza.android.data.network.model.StoryResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApiHelper {

  /**
   * Returns the header holder whose protected part AppApiHelper hands to its interceptor once, at
   * construction; the interceptor then reads the access and refresh tokens from that object on
   * every request.
   */
  ApiHeader getApiHeader();

  Observable<AuthResponse> doCreateAccessTokenApiCall(String jsonRequestBody);
  /**
   * Takes no body; when the stored refresh token is non-empty, it reaches the server only as the
   * refresh_token header the interceptor adds to same-host requests.
   */
  Observable<AuthResponse> doNewAccessTokenApiCall();

  Observable<DeviceCheckResponse> doDeviceIdCheckApiCall(String requestId, String deviceId);

  /**
   * Each login variant takes three strings that are forwarded in exactly this order, so argument
   * position decides what the endpoint receives; only the endpoint differs between the five
   * variants.
   */
  Observable<LoginResponse> doLoginWithDeviceIdApiCall(String jsonRequestBody, String requestId, String notificationToken);
  Observable<LoginResponse> doLoginWithPhoneNumberApiCall(String jsonRequestBody, String requestId, String notificationToken);
  Observable<LoginResponse> doLoginWithEmailAddressApiCall(String jsonRequestBody, String requestId, String notificationToken);
  Observable<LoginResponse> doLoginWithFacebookApiCall(String jsonRequestBody, String requestId, String notificationToken);
  Observable<LoginResponse> doLoginWithGoogleApiCall(String jsonRequestBody, String requestId, String notificationToken);

  /**
   * Registration returns the same LoginResponse type as login, while the second registration step
   * returns only the generic PublicResponse.
   */
  Observable<LoginResponse> doRegisterWithPhoneNumberApiCall(String jsonRequestBody);
  Observable<LoginResponse> doRegisterWithEmailAddressApiCall(String jsonRequestBody);
  Observable<LoginResponse> doRegisterWithFacebookApiCall(String jsonRequestBody);
  Observable<LoginResponse> doRegisterWithGoogleApiCall(String jsonRequestBody);
  Observable<PublicResponse> doRegisterSecondStepApiCall(String jsonRequestBody);

  /**
   * The file part is passed on exactly as the caller built it, with orientation travelling as a
   * separate form value beside it.
   */
  Observable<PublicResponse> doUploadAlbumApiCall(MultipartBody.Part file, RequestBody oriantation);
  /**
   * pageNo selects one page of results; each page is a separate request, and the three filter
   * strings are passed along with every page.
   */
  Observable<FeedResponse> doFeedApiCall(String type, String gender, String search, int pageNo);

  Observable<GalleryResponse> doGalleryApiCall(String userId);

  Observable<ChatResponse> doChatApiCall(int userId);

  Observable<ChatRoomResponse> doChatRoomApiCall(String lastMsgId, int userId);

  Observable<InteractionResponse> doInteractionsApiCall(String interactionType);

  Observable<PublicResponse> doProfileItemUpdateApiCall(String jsonRequestBody);

  Observable<PublicResponse> doReportApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetLoveGameApiCall(String jsonRequestBody);

  Observable<LoveGameResponse> doLoveGameApiCall(int otherUserId);

  Observable<PublicResponse> doSetFriendShipApiCall(String jsonRequestBody);

  Observable<FriendshipResponse> doGetFriendShipApiCall(String requestType, int pageId);

  Observable<PublicResponse> doSetSendMessageTextUsingCoinsApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetSendMessageTextApiCall(String jsonRequestBody);

  /**
   * Only the image upload carries an orientation value; the video and voice uploads send just the
   * file and the otherId value.
   */
  Observable<PublicResponse> doUploadMessageImageApiCall(MultipartBody.Part file, RequestBody otherId, RequestBody orientation);
  Observable<PublicResponse> doUploadMessageVideoApiCall(MultipartBody.Part file, RequestBody otherId);
  Observable<PublicResponse> doUploadMessageVoiceApiCall(MultipartBody.Part file, RequestBody otherId);

  Observable<PublicResponse> doSetTestNotificationApiCall();

  Observable<PublicResponse> doSetForgotPassApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetKissingApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetUpdateNotificationApiCall(String jsonRequestBody);

  Observable<MyPurchaseHistoryResponse> doGetMyPurchaseHistoryApiCall();

  Observable<PublicResponse> doSetPremiumApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetInAppPurchasedApiCall(String jsonRequestBody);
  /**
   * Consumption answers with the same MyPurchaseHistoryResponse type that
   * doGetMyPurchaseHistoryApiCall returns.
   */
  Observable<MyPurchaseHistoryResponse> doSetInAppConsumptionApiCall(String jsonRequestBody);
  Observable<InAppPurchaseRestoreResponse> doSetInAppRestoreAllApiCall(String jsonRequestBody);

  Observable<NotificationResponse> doGetNotificationsApiCall();

  Observable<PublicResponse> doUploadStoryApiCall(MultipartBody.Part file, RequestBody oriantation);

  Observable<StoryResponse> doGetStoryItemApiCall(String userId);

  Observable<PublicResponse> doSetShowCaseApiCall();

  Observable<CallResponse> doSetVideoCallApiCall(String jsonRequestBody);
  Observable<CallResponse> doSetVoiceCallApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetUserBlockApiCall(String jsonRequestBody);

  Observable<ProfileInfoResponse> doGetProfileInfoApiCall();

  Observable<PublicResponse> doNotificationReadApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetUserReportApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetDeleteUserBlockApiCall(String jsonRequestBody);

  Observable<PublicResponse> doSetMessageRemoveApiCall(String jsonRequestBody);
}
