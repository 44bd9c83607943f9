// Stands in for com.glide.slider.library.tricks.ViewPagerEx of the GlideSlider library, which no
// registry serves. The app uses only its page change listener.
package com.glide.slider.library.tricks;

/**
 * Holds the listener of a slider's pager.
 */
public final class ViewPagerEx {

    private ViewPagerEx() {
    }

    /**
     * Told as the pages scroll, when one is selected and when the scrolling state changes.
     */
    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
