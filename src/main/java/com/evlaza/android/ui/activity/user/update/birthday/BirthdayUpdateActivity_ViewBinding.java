/*
 * Connects BirthdayUpdateActivity's toolbar, close button and birthday text field to the views
 * found by id, and clears those fields on unbind. All lookups happen in the constructor, so the
 * fields are set as soon as it returns.
 */
package com.evlaza.android.ui.activity.user.update.birthday;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the three views of BirthdayUpdateActivity and clears them again on unbind.
 */
public class BirthdayUpdateActivity_ViewBinding implements Unbinder {
  private BirthdayUpdateActivity target;

  public BirthdayUpdateActivity_ViewBinding(BirthdayUpdateActivity target) {
    // The one-argument form looks in the window's decor view, which holds these views only once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayUpdateActivity_ViewBinding(BirthdayUpdateActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.birthdayEdit = Utils.findRequiredViewAsType(source, R.id.birthdayEdit, "field 'birthdayEdit'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    BirthdayUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields keeps unbind single-use, because any repeat call hits the
    // check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarCloseButton = null;
    target.birthdayEdit = null;
  }
}
