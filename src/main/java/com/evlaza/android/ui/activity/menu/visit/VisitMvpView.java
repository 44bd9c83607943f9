/*
 * Lists the callbacks the presenter delivers to the visitor screen: the list data, the blur
 * balance, and a signal that a consumption succeeded.
 */
package com.evlaza.android.ui.activity.menu.visit;

import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface VisitMvpView extends BaseMvpView {

    void onResponseVisit(List<InteractionResponse.Data> visitList);

    /**
     * The second argument carries the decrypted coin balance, without gifts.
     */
    void isBlurStatus(boolean isInAppBlur, int coinsBalance);

    void executeProcess();
}
