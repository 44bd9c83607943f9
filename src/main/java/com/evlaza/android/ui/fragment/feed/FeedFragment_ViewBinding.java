/*
 * Connects FeedFragment's view fields, from the two buttons and two lists to the segment control
 * and toolbar, to views in an inflated layout, and clears them again on unbind. Until unbind the
 * binding keeps the fragment reachable through target; afterwards it holds nothing, and a null
 * target is what marks it as spent.
 */
package com.evlaza.android.ui.fragment.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.trinnguyen.SegmentView;

/**
 * Looks up the eight views by id when constructed. findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    target.btnCoin = Utils.findRequiredViewAsType(source, R.id.btnCoin, "field 'btnCoin'", ImageView.class);
    target.btnPremium = Utils.findRequiredViewAsType(source, R.id.btnPremium, "field 'btnPremium'", ImageView.class);
    // Layout ids and field names differ here, such as feed_recyclerview for feedRecyclerView, so
    // renaming an id means changing only the R.id reference; the quoted string only labels the
    // error message.
    target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_recyclerview, "field 'feedRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mainAppbar = Utils.findRequiredViewAsType(source, R.id.mainAppbar, "field 'mainAppbar'", AppBarLayout.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentView.class);
    target.storyRecyclerView = Utils.findRequiredViewAsType(source, R.id.story_recyclerview, "field 'storyRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Clears all eight view fields. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is set to null below.
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the fragment object itself is kept.
    target.btnCoin = null;
    target.btnPremium = null;
    target.feedRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mainAppbar = null;
    target.segmentControl = null;
    target.storyRecyclerView = null;
    target.toolbar = null;
  }
}
