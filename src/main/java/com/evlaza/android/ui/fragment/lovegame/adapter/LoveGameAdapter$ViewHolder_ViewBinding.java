/*
 * Binds the four views of a card holder by id from the inflated item view and releases them again.
 * The constructor looks up each id in source and fails if a view is missing or has the wrong type.
 * unbind nulls the holder's fields and the stored target, so it can succeed only once.
 */
package com.evlaza.android.ui.fragment.lovegame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.elyeproj.loaderviewlibrary.LoaderImageView;

public class LoveGameAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LoveGameAdapter.ViewHolder target;

    public LoveGameAdapter$ViewHolder_ViewBinding(LoveGameAdapter.ViewHolder target, View source) {
        this.target = target;

        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'profileImageView'", LoaderImageView.class);
        target.nameAgeTxt = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'nameAgeTxt'", TextView.class);
        target.locationNameTxt = Utils.findRequiredViewAsType(source, R.id.item_city, "field 'locationNameTxt'", TextView.class);
        target.reportUser = Utils.findRequiredViewAsType(source, R.id.reportUser, "field 'reportUser'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoveGameAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImageView = null;
        target.nameAgeTxt = null;
        target.locationNameTxt = null;
        target.reportUser = null;
    }
}
