/*
 * What every presenter offers its view: attach and detach around the view's lifetime, encrypting
 * and decrypting values with a stored key, and routing API failures by the name of the call that
 * failed.
 */
package com.evlaza.android.ui.base;

import com.evlaza.android.data.network.model.Status;

public interface BaseMvpPresenter<V extends BaseMvpView> {

    void onAttach(V mvpView);

    void onDetach();

    String getAesEncryptValue(String accessToken);

    String getAesDecryptValue(String encodedData);

    void handleApiError(String callBackApiName, Status status);

    void handleApiCrash(String callBackApiName, String error);
}
