// Stands in for com.yuyakaido.android.cardstackview.StackFrom of the CardStackView library, which no
// registry serves. Only the members the app uses are here.
package com.yuyakaido.android.cardstackview;

/**
 * Where the cards under the top one peek out. With None they sit centred behind it, only smaller.
 */
public enum StackFrom {
    None
}
