/*
 * Declares the callbacks through which the presenter delivers the first page and later pages of
 * friendship entries.
 */
package com.evlaza.android.ui.activity.menu.friend;

import com.evlaza.android.data.network.model.FriendshipResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface FriendsMvpView extends BaseMvpView {

    void onResponseFriend(List<FriendshipResponse.Data> feedList);
    void onResponseFriendPaginate(List<FriendshipResponse.Data> data);
}
