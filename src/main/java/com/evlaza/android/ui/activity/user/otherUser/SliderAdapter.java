/*
 * Feeds gallery images into an auto-scrolling image slider. Gallery entries are held in an
 * in-memory list. Each page inflates the gallery layout and loads its entry's image path with
 * Glide. Tapping a page opens the zoom screen with a shared-element transition from the image.
 * Items arrive either as a batch or as a single image path, and both ways append to the list and
 * redraw every page.
 */
package com.evlaza.android.ui.activity.user.otherUser;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.evlaza.android.R;
import com.evlaza.android.data.network.model.GalleryResponse;
import com.evlaza.android.ui.activity.user.zoom.ZoomActivity;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    /**
     * Backing list for every slider page. It starts empty, so getCount is 0 until items are added,
     * and this class only ever appends to it.
     */
    private List<GalleryResponse.Data> mSliderItems = new ArrayList<>();
    /**
     * Host activity, needed both to build the zoom intent and as the source of the scene
     * transition.
     */
    private Activity activity;

    public SliderAdapter(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Appends the whole batch after any items already present, so passing the same list twice
     * shows each image twice.
     */
    public void renewItems(List<GalleryResponse.Data> sliderItems) {
        mSliderItems.addAll(sliderItems);
        notifyDataSetChanged();
    }

    /**
     * Wraps a bare image path in a fresh gallery entry, so single paths and server entries share
     * one list type.
     */
    public void addItem(String sliderItem) {
        GalleryResponse.Data galleryResponse = new GalleryResponse.Data();
        galleryResponse.setImagePath(sliderItem);
        mSliderItems.add(galleryResponse);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null parent, so layout params from the slider container are not applied
        // to the page root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_gallery, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // The stored image path is appended to a fixed upload base address, so entries must hold a
        // relative path. The placeholder shows until the load finishes.
        GalleryResponse.Data sliderItem = mSliderItems.get(position);
        Glide.with(viewHolder.itemView)
                .load("https://www.app.example/upload/images/" + sliderItem.getImagePath())
                .placeholder(R.drawable.profile_image_placeholder)
                .fitCenter()
                .into(viewHolder.imageViewBackground);

        // The handler captures this page's entry, so the zoom screen gets the raw relative path
        // under the imageUrl key. The transition name must match the one the zoom screen gives its
        // target view.
        viewHolder.itemView.setOnClickListener(view -> {
            Intent intent = ZoomActivity.getStartIntent(activity);
            intent.putExtra("imageUrl", sliderItem.getImagePath());
            Pair<View,String> pair = Pair.create((View)viewHolder.imageViewBackground,"galleryImageTransition");
            ActivityOptionsCompat operationCompat = ActivityOptionsCompat.makeSceneTransitionAnimation( activity,pair);
            activity.startActivity(intent, operationCompat.toBundle());

        });
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.galleryImageView);
            this.itemView = itemView;
        }
    }
}
