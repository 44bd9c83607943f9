// Stands in for com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType of
// the Android-Image-Slider library, which no registry serves. Only the members the app uses are here.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * How the page indicator marks the current page. WORM draws the current page's dot stretched.
 */
public enum IndicatorAnimationType {
    WORM
}
