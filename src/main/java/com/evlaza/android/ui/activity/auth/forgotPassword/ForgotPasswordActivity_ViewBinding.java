/*
 * ButterKnife binder that looks up the activity's five bound views in its layout, assigns them to
 * the annotated fields, and clears those fields again on unbind().
 */
package com.evlaza.android.ui.activity.auth.forgotPassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing or the view has another
    // type, so failure shows at bind time rather than on first use.
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumberEdit, "field 'phoneNumberEdit'", TextInputEditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendBtn'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    // Kept as a plain View because the activity only changes its background.
    target.phoneNumberView = Utils.findRequiredView(source, R.id.phoneNumberView, "field 'phoneNumberView'");
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of running again.
    this.target = null;

    target.phoneNumberEdit = null;
    target.sendBtn = null;
    target.countryCodePicker = null;
    target.phoneNumberView = null;
    target.emailEdit = null;
  }
}
