/*
 * Adds headers to every request the client sends over the network: the stored access token as a
 * Bearer Authorization header, the refresh token, a request id, the device language as
 * country_code, and a fixed User-Agent. The tokens and the id are read again on each call, so new
 * values apply without rebuilding the client. AppApiHelper registers it as a network interceptor,
 * so it runs again for each redirect hop, and the same-host check depends on that.
 */
package com.evlaza.android.data.network;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiServiceInterceptor implements Interceptor {

    private final ApiHeader.ProtectedApiHeader protectedApiHeader;

    private final RequestIdProvider requestIdProvider;

    public ApiServiceInterceptor(ApiHeader.ProtectedApiHeader protectedApiHeader,
                                 RequestIdProvider requestIdProvider) {
        this.protectedApiHeader = protectedApiHeader;
        this.requestIdProvider = requestIdProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String lang = getDeviceLanguage();
        final Request.Builder builder = chain.request().newBuilder();

        // Tokens are only sent to the host the call was made to, not to a host it redirects to.
        final boolean sameHost = chain.request().url().host()
                .equals(chain.call().request().url().host());

        final String accessToken = protectedApiHeader.getAccessToken();
        if (sameHost && accessToken != null && !accessToken.isEmpty()) {
            builder.addHeader("Authorization", "Bearer " + accessToken);
        }

        final String refreshToken = protectedApiHeader.getRefreshToken();
        if (sameHost && refreshToken != null && !refreshToken.isEmpty()) {
            builder.addHeader("refresh_token", refreshToken);
        }

        // Unlike the tokens, the request id is added on every hop, including redirects to another
        // host.
        final String requestId = requestIdProvider.getRequestId();
        if (requestId != null && !requestId.isEmpty()) {
            builder.addHeader("X-Request-ID", requestId);
        }
        builder.addHeader("country_code", lang);
        // addHeader appends, so any User-Agent already on the request is removed first so that
        // exactly one is sent.
        builder.removeHeader("User-Agent");
        builder.addHeader("User-Agent", "AppClient/v2");
        return chain.proceed(builder.build());
    }

    private String getDeviceLanguage() {
        try {
            String language = Locale.getDefault().getLanguage();
            // An empty language falls back to tr, so country_code always has a value.
            return language == null || language.isEmpty() ? "tr" : language;
        } catch (Exception e) {
            return "tr";
        }
    }
}
