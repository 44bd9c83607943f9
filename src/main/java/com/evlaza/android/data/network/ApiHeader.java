package com.evlaza.android.data.network;

import com.evlaza.android.di.AccessToken;
import com.evlaza.android.di.UserID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The live request headers, one instance per component. AppDataManager changes the values in
 * place after a login or a token refresh, and ApiServiceInterceptor reads the protected header on
 * every request, so a change applies to the next request without rebuilding the client.
 */
@Singleton
public class ApiHeader {

    private final ProtectedApiHeader mProtectedApiHeader;
    private final PublicApiHeader mPublicApiHeader;

    @Inject
    public ApiHeader(ProtectedApiHeader protectedApiHeader, PublicApiHeader publicApiHeader) {
        mProtectedApiHeader = protectedApiHeader;
        mPublicApiHeader = publicApiHeader;
    }

    public ProtectedApiHeader getProtectedApiHeader() {
        return mProtectedApiHeader;
    }

    public PublicApiHeader getPublicApiHeader() {
        return mPublicApiHeader;
    }

    /**
     * The public header values. The interceptor sends only the protected header, so these are
     * kept for updatePublicApiHeader and go out with no request.
     */
    public static final class PublicApiHeader {

        private String mAuthorization;
        private final String mUserId;

        @Inject
        public PublicApiHeader(@AccessToken String authorization, @UserID String userId) {
            mAuthorization = authorization;
            mUserId = userId;
        }

        public void setAuthorization(String authorization) {
            mAuthorization = authorization;
        }
    }

    /**
     * The session's headers. The interceptor holds this same instance, so the setters below change
     * what the next request sends.
     */
    public static final class ProtectedApiHeader {

        private String mAccessToken;
        private String mRefreshToken;
        private String mUserId;
        private String mAnonymousUserId;

        public ProtectedApiHeader(String accessToken, String refreshToken, String userId,
                                  String anonymousUserId) {
            mAccessToken = accessToken;
            mRefreshToken = refreshToken;
            mUserId = userId;
            mAnonymousUserId = anonymousUserId;
        }

        public String getAccessToken() {
            return mAccessToken;
        }

        public void setAccessToken(String accessToken) {
            mAccessToken = accessToken;
        }

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            mRefreshToken = refreshToken;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }

        public void setAnonymousUserId(String anonymousUserId) {
            mAnonymousUserId = anonymousUserId;
        }
    }
}
