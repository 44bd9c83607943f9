// Stands in for com.glide.slider.library.slidertypes.BaseSliderView of the GlideSlider library, which
// no registry serves. Only the members the app uses are here.
package com.glide.slider.library.slidertypes;

import android.view.View;

/**
 * One slide: the address of its image and the view that shows it.
 */
public abstract class BaseSliderView {

    private final String url;

    protected BaseSliderView(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public abstract View getView();

    /**
     * Told which slide was tapped.
     */
    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
