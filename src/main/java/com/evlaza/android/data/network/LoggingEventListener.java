/*
 * Traces the lifecycle of an OkHttp call by printing one line per event to standard output, each
 * prefixed with the callId given at construction so lines from concurrent calls can be told apart.
 * OkHttp invokes the overrides in lifecycle order: call start, proxy selection, DNS, connect with
 * an optional TLS handshake, connection acquisition, request headers and body, response headers
 * and body, connection release, then callEnd or callFailed. The three failure callbacks also dump
 * the exception's stack trace. No state changes after construction, and no override alters the
 * call; each one only reports.
 */
package com.evlaza.android.data.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingEventListener extends EventListener {

    /**
     * Used only as an output label and never checked for uniqueness, so two listeners given the
     * same id print lines that cannot be told apart.
     */
    private final long callId;

    public LoggingEventListener(long callId) {
        this.callId = callId;
    }

    private void log(String message) {
        System.out.println("LoggingEventListener[" + callId + "]: " + message);
    }

    @Override
    public void callStart(@NonNull Call call) {
        log("🚀 Call started: " + call.request().url());
    }

    @Override
    public void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        log("🌐 Proxy selection started for: " + url);
    }

    @Override
    public void proxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<java.net.Proxy> proxies) {
        log("🌐 Proxy selection ended: " + proxies);
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        log("🔍 DNS lookup started for: " + domainName);
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        log("✅ DNS resolved: " + inetAddressList);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        log("🔌 Connecting to: " + inetSocketAddress + " via " + proxy);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        log("🔐 TLS handshake started");
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        // OkHttp may pass a null handshake, so this guard prints the literal text null instead of
        // throwing on tlsVersion().
        log("🔐 TLS handshake completed: " + (handshake != null ? handshake.tlsVersion() : "null"));
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        // protocol is nullable; string concatenation renders a null value as the text null rather
        // than failing.
        log("🔗 Connection established with protocol: " + protocol);
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        // getMessage() may be null and then prints as null; printStackTrace below writes to
        // standard error, a separate stream, so its lines can interleave with this one.
        log("❌ Connection failed: " + ioe.getClass().getName() + " - " + ioe.getMessage());
        ioe.printStackTrace();
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        log("🔗 Connection acquired: " + connection);
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        log("🔗 Connection released: " + connection);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        log("📤 Request headers start");
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        // Prints every request header name and value, not just a count.
        log("📤 Request headers end: " + request.headers());
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        log("📤 Request body start");
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        log("📤 Request body end: " + byteCount + " bytes");
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        log("📥 Response headers start");
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        // Only the status code is logged here; response headers are not printed.
        log("📥 Response headers end: " + response.code());
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        log("📥 Response body start");
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        log("📥 Response body end: " + byteCount + " bytes");
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        log("❌ Response failed: " + ioe.getClass().getName() + " - " + ioe.getMessage());
        ioe.printStackTrace();
    }

    @Override
    public void callEnd(@NonNull Call call) {
        // OkHttp calls this once the response is finished for any status code, including 4xx and
        // 5xx; only an IOException routes the call to callFailed instead.
        log("✅ Call ended successfully");
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        log("❗ Call failed: " + ioe.getClass().getName() + " - " + ioe.getMessage());
        ioe.printStackTrace();
    }
}
