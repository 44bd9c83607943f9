/*
 * Finds the close button in a BanksActivity's view tree, stores it on the activity, and clears it
 * again on unbind.
 */
package com.evlaza.android.ui.activity.drawer.bank;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class BanksActivity_ViewBinding implements Unbinder {
  private BanksActivity target;

  public BanksActivity_ViewBinding(BanksActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BanksActivity_ViewBinding(BanksActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", Button.class);
  }

  @Override
  public void unbind() {
    BanksActivity target = this.target;
    // target is nulled by the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
  }
}
