/*
 * Feeds an auto image slider: each page inflates the banner layout, and Glide loads one address
 * from the list into it. renewItems swaps in a copy of the list and tells the slider to redraw,
 * and getCount follows the list's size, so an empty list shows no pages.
 */
package com.evlaza.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlaza.android.R;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Slider adapter for the premium screens' banner, one image address per page.
 */
public class PremiumSliderAdapter extends SliderViewAdapter<PremiumSliderAdapter.SliderAdapterVH> {

    private List<String> mSliderItems = new ArrayList<>();

    public PremiumSliderAdapter() {
        super();
    }

    /**
     * Replaces the current pages with the given addresses.
     */
    public void renewItems(List<String> sliderItems) {
        // Because this is a copy, later changes to the caller's list do not reach the slider until
        // renewItems runs again.
        mSliderItems = new ArrayList<>(sliderItems);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // The view is inflated without a parent, so the layout root's layout parameters are not
        // used.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_premium_banner, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        // The placeholder shows until the image loads, and stays when it cannot be loaded.
        Glide.with(viewHolder.itemView)
                .load(mSliderItems.get(position))
                .placeholder(R.drawable.main_premium_banner_placeholder)
                .centerCrop()
                .into(viewHolder.bannerImageView);
    }

    @Override
    public int getCount() {
        return mSliderItems.size();
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView bannerImageView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            bannerImageView = itemView.findViewById(R.id.premiumBannerImageView);
            // itemView is kept in its own field because onBindViewHolder passes it to Glide.with.
            this.itemView = itemView;
        }
    }
}
