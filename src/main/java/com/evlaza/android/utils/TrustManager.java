package com.evlaza.android.utils;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.socket.client.IO;
import okhttp3.OkHttpClient;

/**
 * Builds the socket's connection options around an explicit TLS trust manager. The manager is
 * the platform's own, so a secure socket accepts exactly the certificates the system trusts. A
 * plain http or ws address never uses the TLS settings, so it connects as without them.
 */
public class TrustManager {

    private TrustManager() {
    }

    /**
     * The same OkHttp client serves the polling requests and the websocket, so both transports
     * verify the server the same way. The caller sets the transports, timeouts and reconnection.
     */
    public static IO.Options getOptionWithTrustManager() throws NoSuchAlgorithmException, KeyManagementException {
        X509TrustManager trustManager;
        try {
            // A null key store makes the factory load the system's trusted certificates.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        } catch (KeyStoreException e) {
            // Reported as a key management failure, one of the two errors the callers handle.
            throw new KeyManagementException(e);
        }

        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new javax.net.ssl.TrustManager[]{trustManager}, null);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                .build();

        IO.Options opts = new IO.Options();
        opts.callFactory = okHttpClient;
        opts.webSocketFactory = okHttpClient;
        return opts;
    }
}
