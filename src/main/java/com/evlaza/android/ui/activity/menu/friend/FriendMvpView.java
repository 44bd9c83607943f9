/*
 * Callbacks through which the presenter returns results to the screen: page 0 and later pages
 * separately, the blur balance, consumption success and subscription status.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface FriendMvpView extends BaseMvpView {

    void onResponseFriend(List<FriendshipResponse.Data> feedList);

    void onResponseFriendPaginate(List<FriendshipResponse.Data> data);

    void executeProcess();

    void isBlurStatus(boolean status, int coins);

    void isPremium(DataManager.VerifyStatus status);
}
