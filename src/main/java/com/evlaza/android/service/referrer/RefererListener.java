/*
 * Callback that receives either parsed install referrer details or an integer error code.
 */
package com.evlaza.android.service.referrer;

import com.evlaza.android.service.referrer.model.RefererDetailsInfo;

public interface RefererListener {
    void onResponseOK(RefererDetailsInfo referrerInstallInfo);

    void onResponseError(int errorCode);

}
