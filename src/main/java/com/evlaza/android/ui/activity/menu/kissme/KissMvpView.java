/*
 * Declares the callbacks the presenter uses to hand kiss lists, blur status with coin balance, and
 * consumption success to the view.
 */
package com.evlaza.android.ui.activity.menu.kissme;

import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface KissMvpView extends BaseMvpView {

    void onResponseKiss(List<InteractionResponse.Data> resKiss);

    void isBlurStatus(boolean isInAppBlur, int tokensNoGiftBalance);

    void executeProcess();
}
