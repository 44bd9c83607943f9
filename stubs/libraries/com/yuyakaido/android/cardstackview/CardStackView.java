// Stands in for com.yuyakaido.android.cardstackview.CardStackView of the CardStackView library,
// which no registry serves. Only the members the app uses are here.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView showing its items as a stack of cards, laid out by a CardStackLayoutManager.
 */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CardStackView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Moves the top card out as the layout manager's swipe animation setting says. */
    public void swipe() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).swipe();
        }
    }

    /** Brings the last swiped card back as the layout manager's rewind animation setting says. */
    public void rewind() {
        if (getLayoutManager() instanceof CardStackLayoutManager) {
            ((CardStackLayoutManager) getLayoutManager()).rewind();
        }
    }

    /**
     * A drag ends where the finger lets go: the layout manager then swipes the card or puts it
     * back, so there is no fling.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
