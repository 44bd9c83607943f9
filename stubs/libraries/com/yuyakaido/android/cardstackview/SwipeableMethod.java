// Stands in for com.yuyakaido.android.cardstackview.SwipeableMethod of the CardStackView library,
// which no registry serves. Only the members the app uses are here.
package com.yuyakaido.android.cardstackview;

/**
 * How cards may be swiped. AutomaticAndManual allows both CardStackView.swipe() and dragging.
 */
public enum SwipeableMethod {
    AutomaticAndManual
}
