/*
 * Callbacks that a presenter uses to deliver feed results back to the screen; FeedPresenter calls
 * them on its UI scheduler after each network call resolves.
 */
package com.evlaza.android.ui.fragment.feed;

import com.evlaza.android.data.DataManager;
import com.evlaza.android.data.network.model.FeedResponse;
import com.evlaza.android.data.network.model.StoryResponse;
import com.evlaza.android.ui.base.BaseMvpView;

import java.util.List;

public interface FeedMvpView extends BaseMvpView {

    /**
     * Receives later pages only; the first page arrives through onResponseFeed together with
     * onResponseStories.
     */
    void onResponseFeedPaginate(List<FeedResponse.Feed> data);

    void onLoadedStory();

    void onResponseFeed(List<FeedResponse.Feed> feedList);

    void onResponseStories(List<FeedResponse.Stories> stories);

    void onResponseStoryItem(List<StoryResponse.Data> stories);

    void onResponseShowCase();

    void isPremium(DataManager.VerifyStatus isVerified);

    /**
     * Called when the balance covers the cost of the given boost; insufficientBalance is called
     * instead when it does not.
     */
    void onExecuteProcess(FeedMvpPresenter.BoostType boostShowcase);

    void insufficientBalance();
}
