/*
 * Copies four views, found by id, into the activity's fields, and unbind clears them again. Each
 * lookup throws if the id is absent or the view has the wrong type, and names the field in the
 * message.
 */
package com.evlaza.android.ui.activity.user.update.accounts;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;

public class AccountsUpdateActivity_ViewBinding implements Unbinder {
  private AccountsUpdateActivity target;

  public AccountsUpdateActivity_ViewBinding(AccountsUpdateActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AccountsUpdateActivity_ViewBinding(AccountsUpdateActivity target, View source) {
    this.target = target;

    target.facebookEdit = Utils.findRequiredViewAsType(source, R.id.facebookEdit, "field 'facebookEdit'", TextInputEditText.class);
    target.instagramEdit = Utils.findRequiredViewAsType(source, R.id.instagramEdit, "field 'instagramEdit'", TextInputEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccountsUpdateActivity target = this.target;
    // Unbind works only once; a second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookEdit = null;
    target.instagramEdit = null;
    target.toolbar = null;
    target.toolbarCloseButton = null;
  }
}
