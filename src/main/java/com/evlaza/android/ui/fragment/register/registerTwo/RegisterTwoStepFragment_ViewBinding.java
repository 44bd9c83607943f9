/*
 * Binds RegisterTwoStepFragment's five view fields to views found under a given root. Unbinding
 * sets them back to null, so the fragment no longer holds the layout.
 */
package com.evlaza.android.ui.fragment.register.registerTwo;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;

public class RegisterTwoStepFragment_ViewBinding implements Unbinder {
  private RegisterTwoStepFragment target;

  /**
   * Each lookup throws if the root has no view with that id or if the view is of another type, so
   * the layout must contain all five views.
   */
  public RegisterTwoStepFragment_ViewBinding(RegisterTwoStepFragment target, View source) {
    this.target = target;

    target.userNameEdit = Utils.findRequiredViewAsType(source, R.id.userNameEdit, "field 'userNameEdit'", TextInputEditText.class);
    target.birthdayEdit = Utils.findRequiredViewAsType(source, R.id.birthdayEdit, "field 'birthdayEdit'", TextInputEditText.class);
    target.genderGroup = Utils.findRequiredViewAsType(source, R.id.genderGroup, "field 'genderGroup'", RadioGroup.class);
    target.cityEdit = Utils.findRequiredViewAsType(source, R.id.cityEdit, "field 'cityEdit'", AutoCompleteTextView.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.finishButton, "field 'finishButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterTwoStepFragment target = this.target;
    // A second unbind throws instead of passing silently, because the cleared target marks this
    // binding as already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameEdit = null;
    target.birthdayEdit = null;
    target.genderGroup = null;
    target.cityEdit = null;
    target.finishButton = null;
  }
}
