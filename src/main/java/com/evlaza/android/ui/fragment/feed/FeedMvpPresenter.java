/*
 * Declares what a feed screen may ask of its presenter: loading feeds and stories, uploading a
 * story, starting a showcase, checking premium status and balance, and reading the current user's
 * stored profile values.
 */
package com.evlaza.android.ui.fragment.feed;

import android.net.Uri;

import com.evlaza.android.ui.base.BaseMvpPresenter;

public interface FeedMvpPresenter<V extends FeedMvpView> extends BaseMvpPresenter<V> {

    void requestFeedList(String key, int paginate);

    String getCurrentUserProfileImage();

    String getCurrentUserName();

    String getCurrentUserId();

    String getCurrentUserCityAndAge();

    String getCurrentCity();

    boolean isPremium();

    void onUploadStory(Uri uriPath, int orientation);

    void requestStoryItem(String userId,boolean isNewStatus);

    void requestStartShowCase();

    void onHandlePremiumCheck();

    void getInAppProductBalance(BoostType boostShowcase);

    /**
     * Each constant carries a lowercase type string from getType, which FeedPresenter sends as the
     * consumptionType field of its consumption request.
     */
    enum BoostType {

        BOOST_STORY("story"),
        BOOST_SHOWCASE("showcase");


        private final String mType;

        BoostType(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }

}
