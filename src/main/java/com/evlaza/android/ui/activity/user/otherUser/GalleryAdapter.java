/*
 * Shows a list of image URLs as a grid of center-cropped thumbnails. Each holder looks up its
 * ImageView once, when it is created. onBind has Glide, scoped to the activity, load the URL at
 * its position with a placeholder, and clear empties the image. The list is kept as passed in, so
 * its size is the item count and it must not be null.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.R;
import com.evlaza.android.ui.base.BaseViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid adapter over a member's photo URLs, one square cell per photo.
 */
public class GalleryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * OtherUserActivity registers itself here. Its photo taps come from ImageGalleryView, so the
     * adapter asks nothing of it.
     */
    public interface Callback {
    }

    /**
     * Glide requests made with this activity are stopped and released along with its lifecycle.
     */
    private final AppCompatActivity activity;
    private final ArrayList<String> imageUrls;
    private Callback mCallback;

    public GalleryAdapter(AppCompatActivity activity, ArrayList<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gallery_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public class ViewHolder extends BaseViewHolder {

        private final ImageView galleryImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            galleryImageView = itemView.findViewById(R.id.galleryGridImageView);
        }

        @Override
        protected void clear() {
            // Emptying the image stops a reused cell from showing the previous photo.
            galleryImageView.setImageDrawable(null);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);
            // Loading into the same ImageView cancels any request still pending for the position
            // it showed before. A fast scroll therefore cannot put a stale photo in the cell.
            Glide.with(activity)
                    .load(imageUrls.get(position))
                    .placeholder(R.drawable.profile_image_placeholder)
                    .centerCrop()
                    .into(galleryImageView);
        }
    }
}
