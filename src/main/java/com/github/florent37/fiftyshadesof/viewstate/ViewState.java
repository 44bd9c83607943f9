package com.github.florent37.fiftyshadesof.viewstate;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The loading shade of one view. While it runs, the view's background is a grey block that,
 * with fade-in on, pulses between a light and a darker grey; stop gives the view its background
 * back. The pulse pauses while the view is out of the window, so a recycled placeholder leaves no
 * animation running.
 */
public class ViewState {

    private static final int LIGHT_GREY = 0xFFE0E0E0;
    private static final int DARK_GREY = 0xFFBDBDBD;
    private static final long PULSE_MILLIS = 750;

    protected final View view;
    private Drawable savedBackground;
    private ColorDrawable shade;
    private ValueAnimator pulse;

    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            startPulse();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            cancelPulse();
        }
    };

    public ViewState(View view) {
        this.view = view;
    }

    /** Remembers what start replaces. */
    public void beforeStart() {
        savedBackground = view.getBackground();
    }

    public void start(boolean fadein) {
        shade = new ColorDrawable(LIGHT_GREY);
        view.setBackground(shade);
        if (fadein) {
            view.addOnAttachStateChangeListener(detachListener);
            if (view.isAttachedToWindow()) {
                startPulse();
            }
        }
    }

    public void stop() {
        view.removeOnAttachStateChangeListener(detachListener);
        cancelPulse();
        view.setBackground(savedBackground);
    }

    private void startPulse() {
        if (pulse == null) {
            ColorDrawable target = shade;
            pulse = ValueAnimator.ofArgb(LIGHT_GREY, DARK_GREY);
            pulse.setDuration(PULSE_MILLIS);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.addUpdateListener(animation -> target.setColor((int) animation.getAnimatedValue()));
            pulse.start();
        }
    }

    private void cancelPulse() {
        if (pulse != null) {
            pulse.cancel();
            pulse = null;
        }
    }
}
