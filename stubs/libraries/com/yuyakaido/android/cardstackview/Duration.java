// Stands in for com.yuyakaido.android.cardstackview.Duration of the CardStackView library, which no
// registry serves. Only the members the app uses are here.
package com.yuyakaido.android.cardstackview;

/**
 * Animation lengths, in milliseconds.
 */
public enum Duration {
    Normal(200);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
