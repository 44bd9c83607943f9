package com.evlaza.android.ui.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evlaza.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable gallery of a member's photos. Only the photo on screen can be blurred, and swiping can
 * be switched off, so a blocked or sensitive profile stays on its blurred first photo.
 */
public class ImageGalleryView extends FrameLayout {

    /**
     * A blurred photo is loaded at this few pixels and stretched by its ImageView, which hides the
     * content without a separate blur pass.
     */
    private static final int BLUR_SIZE = 24;

    public interface OnGalleryInteractionListener {
        void onImageClick(int position, String imageUrl, View sharedView);

        void onPageChanged(int position);
    }

    private final ViewPager2 viewPager;
    private final GalleryPagerAdapter pagerAdapter = new GalleryPagerAdapter();
    private List<String> imageUrls = new ArrayList<>();
    private int blurredPosition = RecyclerView.NO_POSITION;
    private OnGalleryInteractionListener onGalleryInteractionListener;

    public ImageGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (onGalleryInteractionListener != null) {
                    onGalleryInteractionListener.onPageChanged(position);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGalleryInteractionListener(OnGalleryInteractionListener onGalleryInteractionListener) {
        this.onGalleryInteractionListener = onGalleryInteractionListener;
    }

    /**
     * Keeps a copy, so the caller may go on changing the list it passed.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = new ArrayList<>(imageUrls);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a copy that the caller can extend and hand back to setImageUrls.
     */
    public List<String> getImageUrls() {
        return new ArrayList<>(imageUrls);
    }

    public boolean hasImages() {
        return !imageUrls.isEmpty();
    }

    /**
     * The blur is remembered by position, so it also covers a photo whose page is laid out or
     * loaded later.
     */
    public void applyBlurToCurrentImage() {
        blurredPosition = viewPager.getCurrentItem();
        pagerAdapter.notifyItemChanged(blurredPosition);
    }

    public void removeBlurFromCurrentImage() {
        int position = blurredPosition;
        blurredPosition = RecyclerView.NO_POSITION;
        if (position != RecyclerView.NO_POSITION) {
            pagerAdapter.notifyItemChanged(position);
        }
    }

    public void setScrollEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
    }

    private class GalleryPagerAdapter extends RecyclerView.Adapter<GalleryPagerAdapter.PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The zoom screen names its photo the same, so the shared-element transition finds it.
            imageView.setTransitionName("galleryImageTransition");
            return new PageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            String imageUrl = imageUrls.get(position);
            RequestBuilder<Drawable> request = Glide.with(holder.imageView)
                    .load(imageUrl)
                    .placeholder(R.drawable.profile_image_placeholder);
            if (position == blurredPosition) {
                request = request.override(BLUR_SIZE);
            }
            request.into(holder.imageView);
            holder.imageView.setOnClickListener(v -> onGalleryInteractionListener
                    .onImageClick(holder.getBindingAdapterPosition(), imageUrl, holder.imageView));
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        class PageHolder extends RecyclerView.ViewHolder {
            final ImageView imageView;

            PageHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
}
