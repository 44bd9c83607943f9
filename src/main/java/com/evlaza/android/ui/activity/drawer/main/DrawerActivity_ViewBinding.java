/*
 * Looks up the drawer screen's nine views by id, stores them in the activity's fields and clears
 * them again on unbind. Each lookup throws an exception naming the field if its id is missing from
 * the source. Typed lookups also cast the view to TextView or ImageView. The binding keeps a
 * reference to the activity until unbind, and unbind can run only once.
 */
package com.evlaza.android.ui.activity.drawer.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class DrawerActivity_ViewBinding implements Unbinder {
  private DrawerActivity target;

  public DrawerActivity_ViewBinding(DrawerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DrawerActivity_ViewBinding(DrawerActivity target, View source) {
    this.target = target;

    target.reportView = Utils.findRequiredViewAsType(source, R.id.reportView, "field 'reportView'", TextView.class);
    target.reportViewNext = Utils.findRequiredView(source, R.id.reportLayout, "field 'reportViewNext'");
    target.helpView = Utils.findRequiredViewAsType(source, R.id.helpView, "field 'helpView'", TextView.class);
    target.helpViewNext = Utils.findRequiredView(source, R.id.helpLayout, "field 'helpViewNext'");
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", TextView.class);
    target.shareViewNext = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareViewNext'");
    target.notificationView = Utils.findRequiredViewAsType(source, R.id.notificationView, "field 'notificationView'", TextView.class);
    target.notificationViewNext = Utils.findRequiredView(source, R.id.notificationLayout, "field 'notificationViewNext'");
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrawerActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the view fields are nulled.
    this.target = null;

    target.reportView = null;
    target.reportViewNext = null;
    target.helpView = null;
    target.helpViewNext = null;
    target.shareView = null;
    target.shareViewNext = null;
    target.notificationView = null;
    target.notificationViewNext = null;
    target.toolbarCloseButton = null;
  }
}
