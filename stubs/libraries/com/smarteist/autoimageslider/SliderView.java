// Stands in for com.smarteist.autoimageslider.SliderView of the Android-Image-Slider library, which
// no registry serves. Only the members the app uses are here.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows its adapter's pages one at a time, sliding sideways, with a row of dots at the bottom
 * marking the current page. Once auto cycling has started it moves on to the next page every
 * few seconds, from the last back to the first, while it is in a window.
 */
public class SliderView extends FrameLayout {

    private static final long CYCLE_MILLIS = 2000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dot = new RectF();
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private boolean autoCycle;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, CYCLE_MILLIS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }
        });
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        this.indicatorAnimation = animation;
        invalidate();
    }

    /** SIMPLETRANSFORMATION is the pager's own slide, so there is nothing to set. */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycle);
        if (isAttachedToWindow()) {
            handler.postDelayed(cycle, CYCLE_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, CYCLE_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /** Draws the page dots over the pages: white for the current page, grey for the others. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count < 2) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 6 * density;
        float wormLength = indicatorAnimation == IndicatorAnimationType.WORM ? 4 * radius : 2 * radius;
        float total = (count - 1) * (2 * radius + gap) + wormLength;
        float x = (getWidth() - total) / 2f;
        float y = getHeight() - 12 * density;
        for (int i = 0; i < count; i++) {
            boolean current = i == pager.getCurrentItem();
            float length = current ? wormLength : 2 * radius;
            dot.set(x, y - radius, x + length, y + radius);
            dotPaint.setColor(current ? 0xFFFFFFFF : 0x99BDBDBD);
            canvas.drawRoundRect(dot, radius, radius, dotPaint);
            x += length + gap;
        }
    }
}
