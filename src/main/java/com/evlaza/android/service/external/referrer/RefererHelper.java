/*
 * Operations of an install-referrer source, implemented by GoogleRefererHelper.
 */
package com.evlaza.android.service.external.referrer;

public interface RefererHelper {

	void initialize();

	void start();

	void setRefererListener(RefererListener refererListener);

}
