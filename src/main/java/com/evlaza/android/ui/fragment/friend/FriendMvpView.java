/*
 * Callbacks through which the presenter returns premium and blur state, a successful consumption,
 * and friendship lists split into first loads and later pages.
 */
package com.evlaza.android.ui.fragment.friend;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface FriendMvpView extends BaseMvpView {
    void executeProcess();

    void isPremium(DataManager.VerifyStatus status);
    void isBlurStatus(boolean status, int giftCoin);

    void onResponseFriend(List<FriendshipResponse.Data> data);

    void onResponseFriendPaginate(List<FriendshipResponse.Data> data);
}
