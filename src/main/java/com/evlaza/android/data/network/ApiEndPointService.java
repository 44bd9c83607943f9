/*
 * Declares the Retrofit HTTP calls the app makes to its backend, one method per endpoint, each
 * returning an RxJava Observable of a typed response model. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that builds the service. Most paths live under
 * mobileAPI, and the two access-token calls live under auth. Callers build JSON bodies themselves
 * and pass them as strings, send files as multipart parts, and put identifiers in the query string
 * or path.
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiEndPointService {

    /**
     * Device check and device login both send the device id and a request id as query parameters.
     * Retrofit leaves out any query parameter whose argument is null.
     */
    @GET("mobileAPI/deviceCheck")
    @Headers("Content-Type: application/json")
    Observable<DeviceCheckResponse> getEndPointDeviceIdCheckService(@Query("deviceId") String deviceId,
                                                                    @Query("requestId") String requestId);

    @GET("mobileAPI/loginDevice")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointLoginWithDeviceIdService(@Query("deviceId") String deviceId,
                                                                  @Query("requestId") String requestId,
                                                                  @Query("notificationToken") String notificationToken);

    /**
     * Email, password and notification token all travel as query parameters of a GET, not in a
     * body.
     */
    @GET("mobileAPI/loginEmail")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointLoginWithEmailAddressService(@Query("emailAddress") String emailAddress,
                                                                      @Query("password") String password,
                                                                      @Query("notificationToken") String notificationToken);

    /**
     * Registration calls take a caller-built JSON string as the body, while the matching login
     * calls are GETs with query parameters.
     */
    @POST("mobileAPI/registerEmail")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointRegisterWithEmailAddressService(@Body String jsonBody);

    @POST("mobileAPI/registerFacebook")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointRegisterWithFacebookService(@Body String jsonBody);

    @POST("mobileAPI/registerGoogle")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointRegisterWithGoogleService(@Body String jsonBody);

    /**
     * Google and Facebook logins identify the user by email address plus a userId value, along
     * with the notification token.
     */
    @GET("mobileAPI/loginGoogle")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointLoginWithGoogleService(@Query("emailAddress") String emailAddress,
                                                                @Query("userId") String userId,
                                                                @Query("notificationToken") String notificationToken);

    @GET("mobileAPI/loginFacebook")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointLoginWithFacebookService(@Query("emailAddress") String emailAddress,
                                                                  @Query("userId") String userId,
                                                                  @Query("notificationToken") String notificationToken);

    @POST("mobileAPI/registerPhone")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointRegisterWithPhoneNumberService(@Body String jsonBody);

    /**
     * Phone login mirrors email login: phone number, password and notification token go in the
     * query string.
     */
    @GET("mobileAPI/loginPhone")
    @Headers("Content-Type: application/json")
    Observable<LoginResponse> getEndPointLoginWithPhoneNumberService(@Query("phoneNumber") String phoneNumber,
                                                                     @Query("password") String password,
                                                                     @Query("notificationToken") String notificationToken);

    /**
     * The second registration step uses PUT with a JSON string body and returns only the shared
     * PublicResponse.
     */
    @PUT("mobileAPI/registerSecondStep")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointRegisterSecondStepService(@Body String jsonBody);

    /**
     * Multipart methods carry no Content-Type annotation because Retrofit sets multipart/form-data
     * with its own boundary. The unnamed file part must already carry its form name and file name,
     * and orientationValue is sent as a separate named part.
     */
    @Multipart
    @POST("mobileAPI/uploadFile/album")
    Observable<PublicResponse> setEndPointUploadAlbumService(@Part MultipartBody.Part file,
                                                             @Part("orientationValue") RequestBody orientationValue);

    /**
     * userId is substituted into the path and URL-encoded; a null userId makes Retrofit throw
     * instead of sending the request.
     */
    @GET("mobileAPI/galleryList/{userId}")
    @Headers("Content-Type: application/json")
    Observable<GalleryResponse> getEndPointGalleryService(@Path("userId") String userId);

    @Multipart
    @POST("mobileAPI/uploadFile/story")
    Observable<PublicResponse> setEndPointUploadStoryService(@Part MultipartBody.Part file,
                                                             @Part("orientationValue") RequestBody orientationValue);

    @GET("mobileAPI/profile")
    @Headers("Content-Type: application/json")
    Observable<ProfileInfoResponse> getEndPointProfileInfoService();

    /**
     * Profile edits use PUT with a JSON string body, as do the second registration step and the
     * notification token update.
     */
    @PUT("mobileAPI/profileItemUpdate")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointProfileItemUpdateService(@Body String jsonBody);

    /**
     * Feed filters and the page number are query parameters. The int page is written as decimal
     * text, and a null filter string is omitted.
     */
    @GET("mobileAPI/feedList")
    @Headers("Content-Type: application/json")
    Observable<FeedResponse> getEndPointFeedService(@Query("subview") String subview,
                                                    @Query("gender") String gender,
                                                    @Query("city") String city,
                                                    @Query("pageNumber") int pageNumber);

    @POST("mobileAPI/forgotPass")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointForgotPasswordService(@Body String jsonBody);

    /**
     * The notification list takes no parameters; notifications are marked as read through the POST
     * below, which carries a JSON body.
     */
    @GET("mobileAPI/notificationList")
    @Headers("Content-Type: application/json")
    Observable<NotificationResponse> getEndPointNotificationsService();

    @POST("mobileAPI/notificationRead")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointNotificationReadService(@Body String jsonBody);

    /**
     * subview becomes a path segment here, unlike the feed and friend lists, which send subview as
     * a query parameter.
     */
    @GET("mobileAPI/InteractionsList/{subview}")
    @Headers("Content-Type: application/json")
    Observable<InteractionResponse> getEndPointInteractionsService(@Path("subview") String subview);

    /**
     * The page number is a path segment here and in the chat list, but a query parameter in the
     * feed and friend lists.
     */
    @GET("mobileAPI/loveGameList/{pageNumber}")
    @Headers("Content-Type: application/json")
    Observable<LoveGameResponse> getEndPointLoveGamePlayService(@Path("pageNumber") int pageNumber);

    /**
     * Love game results are posted as JSON, while the game list is paged through the path.
     */
    @POST("mobileAPI/loveGame")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointLoveGamePlayService(@Body String jsonBody);

    @GET("mobileAPI/chatList/{pageNumber}")
    @Headers("Content-Type: application/json")
    Observable<ChatResponse> getEndPointChatService(@Path("pageNumber") int pageNumber);

    /**
     * The other user's id and the page number both fill path segments, so a chat room page needs
     * both values.
     */
    @GET("mobileAPI/chatRoom/otherUserId/{otherUserId}/page/{pageNumber}")
    @Headers("Content-Type: application/json")
    Observable<ChatRoomResponse> getEndPointChatRoomService(@Path("otherUserId") String otherUserId,
                                                           @Path("pageNumber") int pageNumber);

    @POST("mobileAPI/messageSend")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointMessageTextService(@Body String jsonBody);

    /**
     * Sending with coins is a separate endpoint from messageSend; both take a caller-built JSON
     * string.
     */
    @POST("mobileAPI/messageSendUsingCoins")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointMessageTextUsingCoinsService(@Body String jsonBody);

    /**
     * Message media uploads name the recipient in an otherUserId part. Only the image upload also
     * sends orientationValue.
     */
    @Multipart
    @POST("mobileAPI/uploadFile/messageImage")
    Observable<PublicResponse> setEndPointUploadMessageImageService(@Part MultipartBody.Part file,
                                                                    @Part("otherUserId") RequestBody otherUserId,
                                                                    @Part("orientationValue") RequestBody orientationValue);

    @Multipart
    @POST("mobileAPI/uploadFile/messageVideo")
    Observable<PublicResponse> setEndPointUploadMessageVideoService(@Part MultipartBody.Part file,
                                                                    @Part("otherUserId") RequestBody otherUserId);

    @Multipart
    @POST("mobileAPI/uploadFile/messageVoice")
    Observable<PublicResponse> setEndPointUploadMessageVoiceService(@Part MultipartBody.Part file,
                                                                    @Part("otherUserId") RequestBody otherUserId);

    /**
     * DELETE requests here carry no body, so the other user's id goes in the query string.
     */
    @DELETE("mobileAPI/messageDelete")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointMessageDeleteService(@Query("otherUserId") String otherUserId);

    /**
     * Blocking is a POST with a JSON body, while unblocking is a DELETE with otherUserId in the
     * query string.
     */
    @POST("mobileAPI/blockUser")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointUserBlockService(@Body String jsonBody);

    @DELETE("mobileAPI/blockUserDelete")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointDeleteUserBlockService(@Query("otherUserId") String otherUserId);

    @POST("mobileAPI/reportUser")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointUserReportService(@Body String jsonBody);

    /**
     * Showcase, new access token and test notification are POSTs without a body parameter, so
     * Retrofit sends an empty request body for them.
     */
    @POST("mobileAPI/showcase")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointShowCaseService();

    /**
     * The friend list sends subview and page as query parameters. The int page is always present,
     * while a null subview is dropped.
     */
    @GET("mobileAPI/friendList")
    @Headers("Content-Type: application/json")
    Observable<FriendshipResponse> getEndPointFriendShipService(@Query("subview") String subview,
                                                                @Query("pageNumber") int pageNumber);

    /**
     * Replying to a friend request posts a JSON body and gets back only PublicResponse.
     */
    @POST("mobileAPI/replyToFriendRequest")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointFriendShipService(@Body String jsonBody);

    @POST("mobileAPI/suggestionsAndComplaints")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointReportService(@Body String jsonBody);

    /**
     * The notification token update is a PUT with a JSON body, unlike the login calls, which pass
     * the token as a query parameter.
     */
    @PUT("mobileAPI/notificationTokenUpdate")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointUpdateNotificationTokenService(@Body String jsonBody);

    @POST("mobileAPI/kissing")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointKissingService(@Body String jsonBody);

    /**
     * subscribe and inAppPurchase both post caller-built JSON and return PublicResponse.
     */
    @POST("mobileAPI/subscribe")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointPremiumService(@Body String jsonBody);

    /**
     * Story details are requested with a POST that carries a JSON body, and the call returns
     * StoryResponse rather than PublicResponse.
     */
    @POST("mobileAPI/storyDetails")
    @Headers("Content-Type: application/json")
    Observable<StoryResponse> getEndPointStoryService(@Body String jsonBody);

    /**
     * The access-token calls live under auth rather than mobileAPI. The new-token call sends no
     * body and returns an AuthResponse.
     */
    @POST("auth/newAccessToken")
    @Headers("Content-Type: application/json")
    Observable<AuthResponse> setEndPointNewAccessTokenService();

    @POST("mobileAPI/notificationTest")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointTestNotificationService();

    /**
     * Video and voice call requests take a JSON body and return CallResponse.
     */
    @POST("mobileAPI/callVideo")
    @Headers("Content-Type: application/json")
    Observable<CallResponse> setEndPointCallVideoService(@Body String jsonBody);

    @POST("mobileAPI/callVoice")
    @Headers("Content-Type: application/json")
    Observable<CallResponse> setEndPointCallVoiceService(@Body String jsonBody);

    @POST("auth/createAccessToken")
    @Headers("Content-Type: application/json")
    Observable<AuthResponse> setEndPointCreateAccessTokenService(@Body String jsonBody);

    @GET("mobileAPI/myPurchaseHistory")
    @Headers("Content-Type: application/json")
    Observable<MyPurchaseHistoryResponse> getEndPointMyPurchaseHistoryService();

    @POST("mobileAPI/inAppPurchase")
    @Headers("Content-Type: application/json")
    Observable<PublicResponse> setEndPointInAppPurchasedService(@Body String jsonBody);

    @POST("mobileAPI/inAppRestoreAll")
    @Headers("Content-Type: application/json")
    Observable<InAppPurchaseRestoreResponse> setEndPointInAppRestoreAllService(@Body String jsonBody);

    /**
     * Coin consumption answers with the same MyPurchaseHistoryResponse type as myPurchaseHistory,
     * not with PublicResponse.
     */
    @POST("mobileAPI/consumptionCoins")
    @Headers("Content-Type: application/json")
    Observable<MyPurchaseHistoryResponse> setEndPointInAppConsumptionService(@Body String jsonBody);

}
