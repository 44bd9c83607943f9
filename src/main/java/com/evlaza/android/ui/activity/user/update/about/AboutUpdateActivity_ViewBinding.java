/*
 * Links AboutUpdateActivity's toolbar, close button and about text field to the views with
 * matching ids, and drops those links on unbind. Either constructor does the lookup at once, and
 * unbind can be called only one time per binding.
 */
package com.evlaza.android.ui.activity.user.update.about;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the three views of AboutUpdateActivity and clears them again on unbind.
 */
public class AboutUpdateActivity_ViewBinding implements Unbinder {
  private AboutUpdateActivity target;

  public AboutUpdateActivity_ViewBinding(AboutUpdateActivity target) {
    // Searching the decor view means the layout must already be set, or every required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUpdateActivity_ViewBinding(AboutUpdateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.aboutEdit = Utils.findRequiredViewAsType(source, R.id.aboutEdit, "field 'aboutEdit'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    AboutUpdateActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarCloseButton = null;
    target.aboutEdit = null;
  }
}
