/*
 * Generates one random UUID string at construction and returns that same value from every
 * getRequestId call; with @Singleton scope the injector shares one instance, so one value.
 */
package com.evlaza.android.data.network;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.UUID;

@Singleton
public class RequestIdProvider {

    private final String requestId;

    // Constructor that Dagger will use for injection
    @Inject
    public RequestIdProvider() {
        this.requestId = UUID.randomUUID().toString();
    }

    public String getRequestId() {
        return requestId;
    }

}
