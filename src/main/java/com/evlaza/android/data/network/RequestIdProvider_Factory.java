/*
 * Supplies RequestIdProvider objects for injection: create returns a single shared factory, built
 * lazily through the InstanceHolder idiom, while get and newInstance construct a new provider, and
 * so a new UUID, on each call.
 */
package com.evlaza.android.data.network;

import dagger.internal.Factory;

/**
 * This is the factory that will be used to inject the RequestIdProvider
 */
public final class RequestIdProvider_Factory implements Factory<RequestIdProvider> {
    @Override
    public RequestIdProvider get() {
        return newInstance();
    }

    public static RequestIdProvider_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RequestIdProvider newInstance() {
        return new RequestIdProvider();
    }

    private static final class InstanceHolder {
        static final RequestIdProvider_Factory INSTANCE = new RequestIdProvider_Factory();
    }
}
