/*
 * Finds the password screen's toolbar, three password inputs and close button in a view tree and
 * stores them in the activity's fields. unbind nulls them again. The one-argument constructor
 * searches the window's decor view, so it only works after the content view has been set. A
 * binding can be cleared once; a second unbind throws.
 */
package com.evlaza.android.ui.activity.user.update.password;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  private PasswordUpdateActivity target;

  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    // Uses the whole decor view as the search root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.currentPasswordEdit = Utils.findRequiredViewAsType(source, R.id.currentPasswordEdit, "field 'currentPasswordEdit'", TextInputEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", TextInputEditText.class);
    target.passwordAgainEdit = Utils.findRequiredViewAsType(source, R.id.passwordAgainEdit, "field 'passwordAgainEdit'", TextInputEditText.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PasswordUpdateActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.currentPasswordEdit = null;
    target.passwordEdit = null;
    target.passwordAgainEdit = null;
    target.toolbarCloseButton = null;
  }
}
