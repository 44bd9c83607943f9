/*
 * Receives a referrer lookup's outcome: the details, or an integer code (1, 2 or -1 from
 * GoogleRefererHelper).
 */
package com.evlaza.android.service.external.referrer;

import com.evlaza.android.service.external.referrer.model.RefererDetailsInfo;

public interface RefererListener {

	void onResponseOK(RefererDetailsInfo refererDetailsInfo);

	void onResponseError(int errorCode);

}
