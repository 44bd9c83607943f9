/*
 * Copies FriendActivity's five view references out of its layout and later clears them. The
 * source-root constructor looks up each id as a required view of the stated type and writes it
 * into the activity's field. unbind takes the target once and nulls the same five fields.
 */
package com.evlaza.android.ui.activity.menu.friend;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.trinnguyen.SegmentView;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  public FriendActivity_ViewBinding(FriendActivity target) {
    // Binds against the decor view, so setContentView must run first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws at bind time with the quoted field name in
    // the message, instead of leaving a null field to fail later.
    target.friendShipRecyclerView = Utils.findRequiredViewAsType(source, R.id.friendship_recyclerView, "field 'friendShipRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentView.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    // A second unbind throws. After unbind the view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what arms the null check above for a repeat call.
    this.target = null;

    target.friendShipRecyclerView = null;
    target.toolbar = null;
    target.toolbarCloseButton = null;
    target.mSwipeRefreshLayout = null;
    target.segmentControl = null;
  }
}
