/*
 * Contract for a referrer source: prepare it, start fetching, and register a listener.
 */
package com.evlaza.android.service.referrer;

public interface RefererHelper {

    void initialize();
    void start();
    void setRefererListener(RefererListener callback);
}
