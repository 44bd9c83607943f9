/*
 * Looks up the gender screen's views by resource id, stores them in the activity's fields, and
 * unbind clears those fields again. The one-argument constructor searches from the window's decor
 * view, so the activity's content must be set before binding.
 */
package com.evlaza.android.ui.activity.user.update.gender;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

public class GenderUpdateActivity_ViewBinding implements Unbinder {
  private GenderUpdateActivity target;

  public GenderUpdateActivity_ViewBinding(GenderUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GenderUpdateActivity_ViewBinding(GenderUpdateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field text
    // goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.genderGroupBtn = Utils.findRequiredViewAsType(source, R.id.genderGroupBtn, "field 'genderGroupBtn'", ThemedToggleButtonGroup.class);
    target.maleGenderBtn = Utils.findRequiredViewAsType(source, R.id.maleGenderBtn, "field 'maleGenderBtn'", ThemedButton.class);
    target.femaleGenderBtn = Utils.findRequiredViewAsType(source, R.id.femaleGenderBtn, "field 'femaleGenderBtn'", ThemedButton.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    GenderUpdateActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.genderGroupBtn = null;
    target.maleGenderBtn = null;
    target.femaleGenderBtn = null;
    target.toolbarCloseButton = null;
  }
}
