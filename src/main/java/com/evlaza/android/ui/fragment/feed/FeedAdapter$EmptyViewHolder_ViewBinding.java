/*
 * Binds the placeholder row's one view: the constructor finds userProfileImage in the row's layout
 * and stores it on the holder, and unbind() nulls it again. unbind() works once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.evlaza.android.ui.fragment.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class FeedAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private FeedAdapter.EmptyViewHolder target;

  @UiThread
  public FeedAdapter$EmptyViewHolder_ViewBinding(FeedAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'userProfileImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedAdapter.EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileImage = null;
  }
}
