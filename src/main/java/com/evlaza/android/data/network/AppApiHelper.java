/*
 * Builds the OkHttp client and Retrofit instance behind every API call once, and implements
 * ApiHelper by forwarding each operation's arguments, in order, to the matching ApiEndPointService
 * method. The constructor stores the header holder and request id provider and then calls
 * initRetrofit. That method picks timeouts and logging by environment, installs
 * ApiServiceInterceptor to add tokens and ids, and creates the endpoint proxy. Every returned
 * Observable passes through wrapWithIdlingResource, the single place where hooks on subscription
 * and termination apply to all requests.
 */
package com.evlaza.android.data.network;

import com.evlaza.android.data.DataManager;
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

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One instance per injection scope, so all calls share one OkHttpClient with its connection pool
 * and dispatcher.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

  /**
   * Kept for getApiHeader; its protected part is also handed to the interceptor once, in
   * initRetrofit.
   */
  private final ApiHeader mApiHeader;

  /**
   * Set only by initRetrofit from the constructor; every operation method dereferences apiService,
   * so it must exist before any call.
   */
  private ApiEndPointService apiService;
  private Retrofit retrofit;

  private final RequestIdProvider requestIdProvider;

  @Inject
  public AppApiHelper(ApiHeader apiHeader, RequestIdProvider requestIdProvider) {
    this.mApiHeader = apiHeader;
    this.requestIdProvider = requestIdProvider;
    initRetrofit();
  }

  @Override
  public ApiHeader getApiHeader() {
    return mApiHeader;
  }


  private void initRetrofit() {
    // Makes a repeat call a no-op, so the client and proxy are built once; the constructor calls
    // it exactly once.
    if (retrofit != null) {
      return;
    }

    DataManager.EnvironmentType envType;
    // The environment is looked up by name, and PRODUCTION is used if the lookup throws.
    try {
      envType = DataManager.EnvironmentType.valueOf("PRODUCTION");
    } catch (IllegalArgumentException | NullPointerException e) {
      envType = DataManager.EnvironmentType.PRODUCTION;
    }

    // Worked values: with PRODUCTION the client gets connect 30, read 45, write 30 and whole-call
    // 90 seconds, and with TEST it gets 15, 30, 20 and 45. The whole-call limit spans DNS,
    // connecting, redirects, writing the body and reading the response, so a slow upload can hit
    // it even when each single read or write stays under its own limit.
    int connectTimeout = envType == DataManager.EnvironmentType.TEST ? 15 : 30;
    int readTimeout = envType == DataManager.EnvironmentType.TEST ? 30 : 45;
    int writeTimeout = envType == DataManager.EnvironmentType.TEST ? 20 : 30;
    int callTimeout = envType == DataManager.EnvironmentType.TEST ? 45 : 90;

    // In TEST each call gets its own LoggingEventListener, created with that call's start time
    // from System.nanoTime; otherwise the shared no-op listener is used.
    EventListener.Factory eventListenerFactory = (envType == DataManager.EnvironmentType.TEST)
        ? new EventListener.Factory() {
      @Override
      public EventListener create(Call call) {
        return new LoggingEventListener(System.nanoTime());
      }
    }
        : call -> EventListener.NONE;

    // OkHttp requires HTTP_1_1 in the protocol list unless prior-knowledge HTTP/2 is used, and
    // HTTP/2 is chosen only when the server negotiates it. ApiServiceInterceptor is added as a
    // network interceptor, so it runs per network request after OkHttp's own headers are set, and
    // again on each redirect; that is what lets its same-host check keep tokens off other hosts.
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
        .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        .callTimeout(callTimeout, TimeUnit.SECONDS)
        .addNetworkInterceptor(new ApiServiceInterceptor(mApiHeader.getProtectedApiHeader(), requestIdProvider))
        .eventListenerFactory(eventListenerFactory);

    // The BODY logger is an application interceptor, so it runs once per call and before the
    // network interceptor. It therefore shows requests without the headers ApiServiceInterceptor
    // adds, and it prints full request and response bodies.
    if (envType == DataManager.EnvironmentType.TEST) {
      HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
      okHttpClientBuilder.addInterceptor(logging);
    }

    OkHttpClient okHttpClient = okHttpClientBuilder.build();

    // The evlaza.api.url system property overrides the default base URL, which Retrofit requires
    // to end in a slash. Converters are consulted in the order added, so the scalars converter
    // handles String bodies and replies as plain text before Gson, which accepts any type, could
    // JSON-encode them. create() gives synchronous calls: a request runs on the subscribing
    // thread, so callers need a background scheduler, and each new subscription sends a fresh
    // request.
    retrofit = new Retrofit.Builder()
        .baseUrl(System.getProperty("evlaza.api.url", "https://app-backend.example/backend/v3/start/"))
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();

    // ApiEndPointService must be an interface; Retrofit turns each of its annotated methods into
    // an HTTP request.
    apiService = retrofit.create(ApiEndPointService.class);
  }

  /**
   * Every operation funnels through here, so code placed in these hooks runs for all requests:
   * doOnSubscribe when a request starts, and doFinally once after completion, error or disposal.
   * With both lambdas empty, items and errors pass through unchanged.
   */
  private <T> Observable<T> wrapWithIdlingResource(Observable<T> observable) {
    return observable
        .doOnSubscribe(disposable -> {})
        .doFinally(() -> {});
  }

  @Override
  public Observable<AuthResponse> doCreateAccessTokenApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointCreateAccessTokenService(jsonPost));
  }

  @Override
  public Observable<AuthResponse> doNewAccessTokenApiCall() {
    return wrapWithIdlingResource(apiService.setEndPointNewAccessTokenService());
  }

  @Override
  public Observable<DeviceCheckResponse> doDeviceIdCheckApiCall(String deviceMode, String deviceId) {
    // Forwarded by position, so the first value is the one the interface calls requestId.
    return wrapWithIdlingResource(apiService.getEndPointDeviceIdCheckService(deviceMode, deviceId));
  }

  @Override
  public Observable<LoginResponse> doLoginWithDeviceIdApiCall(String deviceMode, String requestId, String deviceId) {
    return wrapWithIdlingResource(apiService.getEndPointLoginWithDeviceIdService(deviceMode, requestId, deviceId));
  }

  @Override
  public Observable<LoginResponse> doLoginWithPhoneNumberApiCall(String deviceMode, String requestId, String deviceId) {
    return wrapWithIdlingResource(apiService.getEndPointLoginWithPhoneNumberService(deviceMode, requestId, deviceId));
  }

  @Override
  public Observable<LoginResponse> doLoginWithEmailAddressApiCall(String deviceMode, String requestId, String deviceId) {
    return wrapWithIdlingResource(apiService.getEndPointLoginWithEmailAddressService(deviceMode, requestId, deviceId));
  }

  @Override
  public Observable<LoginResponse> doLoginWithFacebookApiCall(String deviceMode, String requestId, String deviceId) {
    return wrapWithIdlingResource(apiService.getEndPointLoginWithFacebookService(deviceMode, requestId, deviceId));
  }

  @Override
  public Observable<LoginResponse> doLoginWithGoogleApiCall(String deviceMode, String requestId, String deviceId) {
    return wrapWithIdlingResource(apiService.getEndPointLoginWithGoogleService(deviceMode, requestId, deviceId));
  }

  @Override
  public Observable<LoginResponse> doRegisterWithPhoneNumberApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.getEndPointRegisterWithPhoneNumberService(jsonPost));
  }

  @Override
  public Observable<LoginResponse> doRegisterWithEmailAddressApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.getEndPointRegisterWithEmailAddressService(jsonPost));
  }

  @Override
  public Observable<LoginResponse> doRegisterWithFacebookApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.getEndPointRegisterWithFacebookService(jsonPost));
  }

  @Override
  public Observable<LoginResponse> doRegisterWithGoogleApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.getEndPointRegisterWithGoogleService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doRegisterSecondStepApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointRegisterSecondStepService(jsonPost));
  }

  @Override
  public Observable<FeedResponse> doFeedApiCall(String type, String gender, String search, int pageNo) {
    return wrapWithIdlingResource(apiService.getEndPointFeedService(type, gender, search, pageNo));
  }

  @Override
  public Observable<GalleryResponse> doGalleryApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.getEndPointGalleryService(jsonPost));
  }

  @Override
  public Observable<ChatResponse> doChatApiCall(int pageNo) {
    return wrapWithIdlingResource(apiService.getEndPointChatService(pageNo));
  }

  @Override
  public Observable<InteractionResponse> doInteractionsApiCall(String type) {
    return wrapWithIdlingResource(apiService.getEndPointInteractionsService(type));
  }

  @Override
  public Observable<PublicResponse> doProfileItemUpdateApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointProfileItemUpdateService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doReportApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointReportService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetPremiumApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointPremiumService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doUploadAlbumApiCall(MultipartBody.Part file, RequestBody orientation) {
    return wrapWithIdlingResource(apiService.setEndPointUploadAlbumService(file, orientation));
  }

  @Override
  public Observable<LoveGameResponse> doLoveGameApiCall(int pageNo) {
    return wrapWithIdlingResource(apiService.getEndPointLoveGamePlayService(pageNo));
  }

  @Override
  public Observable<PublicResponse> doSetLoveGameApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointLoveGamePlayService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetFriendShipApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointFriendShipService(jsonPost));
  }

  @Override
  public Observable<FriendshipResponse> doGetFriendShipApiCall(String jsonPost, int pageNo) {
    return wrapWithIdlingResource(apiService.getEndPointFriendShipService(jsonPost, pageNo));
  }

  @Override
  public Observable<PublicResponse> doSetSendMessageTextApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointMessageTextService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetSendMessageTextUsingCoinsApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointMessageTextUsingCoinsService(jsonPost));
  }


  @Override
  public Observable<PublicResponse> doUploadMessageImageApiCall(MultipartBody.Part file, RequestBody otherId, RequestBody orientation) {
    return wrapWithIdlingResource(apiService.setEndPointUploadMessageImageService(file, otherId, orientation));
  }


  @Override
  public Observable<PublicResponse> doUploadMessageVideoApiCall(MultipartBody.Part file, RequestBody otherId) {
    return wrapWithIdlingResource(apiService.setEndPointUploadMessageVideoService(file, otherId));
  }


  @Override
  public Observable<PublicResponse> doUploadMessageVoiceApiCall(MultipartBody.Part file, RequestBody otherId) {
    return wrapWithIdlingResource(apiService.setEndPointUploadMessageVoiceService(file, otherId));
  }

  @Override
  public Observable<PublicResponse> doSetTestNotificationApiCall() {
    return wrapWithIdlingResource(apiService.setEndPointTestNotificationService());
  }

  @Override
  public Observable<PublicResponse> doSetKissingApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointKissingService(jsonPost));
  }

  @Override
  public Observable<ChatRoomResponse> doChatRoomApiCall(String lastMsgId, int pageNo) {
    return wrapWithIdlingResource(apiService.getEndPointChatRoomService(lastMsgId, pageNo));
  }

  @Override
  public Observable<PublicResponse> doSetForgotPassApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointForgotPasswordService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetUpdateNotificationApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointUpdateNotificationTokenService(jsonPost));
  }

  @Override
  public Observable<MyPurchaseHistoryResponse> doGetMyPurchaseHistoryApiCall() {
    return wrapWithIdlingResource(apiService.getEndPointMyPurchaseHistoryService());
  }

  @Override
  public Observable<PublicResponse> doSetInAppPurchasedApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointInAppPurchasedService(jsonPost));
  }

  @Override
  public Observable<MyPurchaseHistoryResponse> doSetInAppConsumptionApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointInAppConsumptionService(jsonPost));
  }

  @Override
  public Observable<NotificationResponse> doGetNotificationsApiCall() {
    return wrapWithIdlingResource(apiService.getEndPointNotificationsService());
  }

  @Override
  public Observable<PublicResponse> doUploadStoryApiCall(MultipartBody.Part file, RequestBody orientation) {
    return wrapWithIdlingResource(apiService.setEndPointUploadStoryService(file, orientation));
  }

  @Override
  public Observable<StoryResponse> doGetStoryItemApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.getEndPointStoryService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetShowCaseApiCall() {
    return wrapWithIdlingResource(apiService.setEndPointShowCaseService());
  }

  @Override
  public Observable<CallResponse> doSetVideoCallApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointCallVideoService(jsonPost));
  }

  @Override
  public Observable<CallResponse> doSetVoiceCallApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointCallVoiceService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetUserBlockApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointUserBlockService(jsonPost));
  }

  @Override
  public Observable<ProfileInfoResponse> doGetProfileInfoApiCall() {
    return wrapWithIdlingResource(apiService.getEndPointProfileInfoService());
  }

  @Override
  public Observable<PublicResponse> doNotificationReadApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointNotificationReadService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetUserReportApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointUserReportService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetDeleteUserBlockApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointDeleteUserBlockService(jsonPost));
  }

  @Override
  public Observable<PublicResponse> doSetMessageRemoveApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointMessageDeleteService(jsonPost));
  }

  @Override
  public Observable<InAppPurchaseRestoreResponse> doSetInAppRestoreAllApiCall(String jsonPost) {
    return wrapWithIdlingResource(apiService.setEndPointInAppRestoreAllService(jsonPost));
  }
}
