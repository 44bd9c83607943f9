// Stands in for com.stfalcon.imageviewer.StfalconImageViewer of the StfalconImageViewer library,
// which no registry serves. Only the members the app uses are here.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Shows images full screen in a dialog, one at a time, swiping sideways from one to the next.
 * The loader puts each image into its view. Back or dismiss() closes the viewer, and the dismiss
 * listener is told.
 */
public class StfalconImageViewer<T> {

    private final Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        ViewPager pager = new ViewPager(builder.context);
        pager.setBackgroundColor(builder.backgroundColor);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return builder.images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                builder.imageLoader.loadImage(imageView, builder.images.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(builder.startPosition, false);

        dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        Window window = dialog.getWindow();
        if (window != null && !builder.hiddenStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setOnDismissListener(d -> {
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss();
            }
        });
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Puts one image into its view.
     */
    public interface ImageLoader<T> {
        void loadImage(ImageView imageView, T image);
    }

    /**
     * Told when the viewer closes.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Gathers the images and how to show them; show() opens the viewer.
     */
    public static class Builder<T> {

        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;
        private boolean hiddenStatusBar = true;
        private int backgroundColor = 0xFF000000;
        private OnDismissListener dismissListener;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        /** Hidden by default; false keeps the status bar over the viewer. */
        public Builder<T> withHiddenStatusBar(boolean hidden) {
            this.hiddenStatusBar = hidden;
            return this;
        }

        public Builder<T> withBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder<T> withDismissListener(OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
