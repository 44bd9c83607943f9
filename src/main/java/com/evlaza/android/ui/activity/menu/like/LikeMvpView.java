/*
 * Callbacks the like presenter delivers to its screen: list results, blur balance, and consumption
 * success.
 */
package com.evlaza.android.ui.activity.menu.like;

import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface LikeMvpView extends BaseMvpView {

    void onResponseLike(List<InteractionResponse.Data> likeList);

    void isBlurStatus(boolean isInAppBlur, int coinsBalance);

    void executeProcess();

}
