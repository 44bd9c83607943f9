// Stands in for com.yuyakaido.android.cardstackview.Direction of the CardStackView library, which no
// registry serves. Only the members the app uses are here, and Top, which a drag upwards
// needs.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The way a card leaves or comes back.
 */
public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    /** The directions of a sideways swipe. */
    public static final List<Direction> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
}
