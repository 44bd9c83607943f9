/*
 * Callbacks the notification presenter drives: one per list type, a separate one for further
 * friend request pages, the blur status with the coin balance, an empty result, and a hook to
 * restart processing.
 */
package com.evlaza.android.ui.fragment.notification;

import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.data.network.model.InteractionResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface NotificationMvpView extends BaseMvpView {

     void onResponseVisitorResponse(List<InteractionResponse.Data> data);
     void onResponseLikesResponse(List<InteractionResponse.Data> data);
     void onResponseFriendRequestResponse(List<FriendshipResponse.Data> data);
     void onResponseFriendPaginate(List<FriendshipResponse.Data> data);
     void isBlurStatus(boolean status, int coinsBalance);
     void onResponseEmpty();
     void executeProcess();
}
