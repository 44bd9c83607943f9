// Stands in for com.yuyakaido.android.cardstackview.CardStackListener of the CardStackView library,
// which no registry serves.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/**
 * What a CardStackLayoutManager reports about the top card.
 */
public interface CardStackListener {

    /** The top card is being dragged; ratio is how far, as a share of the card's size, at most 1. */
    void onCardDragging(Direction direction, float ratio);

    /** The top card has left; the layout manager's top position already points past it. */
    void onCardSwiped(Direction direction);

    /** The last swiped card is back on top. */
    void onCardRewound();

    /** A drag ended short of the threshold and the card went back. */
    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
