/*
 * Looks up the three views LikeActivity uses by their ids and assigns them to its fields, and
 * unbind sets those fields back to null. Each lookup fails at bind time if the id is missing or
 * the view is of the wrong type.
 */
package com.evlaza.android.ui.activity.menu.like;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.trinnguyen.SegmentView;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  public LikeActivity_ViewBinding(LikeActivity target) {
    // With no explicit source, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LikeActivity_ViewBinding(LikeActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerview, "field 'likeRecyclerView'", RecyclerView.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentView.class);
  }

  @Override
  public void unbind() {
    LikeActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.likeRecyclerView = null;
    target.segmentControl = null;
  }
}
