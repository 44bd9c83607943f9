/*
 * Looks up the close button and the PhotoView by id in a root view, the activity's decor view by
 * default, and stores them on the activity; unbind sets them back to null. A missing id or wrong
 * view type makes the lookup throw.
 */
package com.evlaza.android.ui.activity.user.zoom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ZoomActivity_ViewBinding implements Unbinder {
  private ZoomActivity target;

  public ZoomActivity_ViewBinding(ZoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoomActivity_ViewBinding(ZoomActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.zoomImageView = Utils.findRequiredViewAsType(source, R.id.zoom_image_view, "field 'zoomImageView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ZoomActivity target = this.target;
    // Unbinding is allowed once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.zoomImageView = null;
  }
}
