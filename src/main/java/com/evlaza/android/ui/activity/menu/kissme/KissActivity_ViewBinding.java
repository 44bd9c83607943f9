/*
 * Looks up the close button, the list and the segment control by id, stores them in a
 * KissActivity, and clears them again on unbind.
 */
package com.evlaza.android.ui.activity.menu.kissme;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.trinnguyen.SegmentView;

public class KissActivity_ViewBinding implements Unbinder {
  private KissActivity target;

  public KissActivity_ViewBinding(KissActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run, as it does in KissActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public KissActivity_ViewBinding(KissActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.kissRecyclerView = Utils.findRequiredViewAsType(source, R.id.kiss_recyclerview, "field 'kissRecyclerView'", RecyclerView.class);
    target.segmentControl = Utils.findRequiredViewAsType(source, R.id.segmentControl, "field 'segmentControl'", SegmentView.class);
  }

  @Override
  public void unbind() {
    KissActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.kissRecyclerView = null;
    target.segmentControl = null;
  }
}
