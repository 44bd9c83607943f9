/*
 * Connects each view field of RegisterOneStepFragment to its view in the inflated layout and nulls
 * them all again on unbind. The fragment passes the returned Unbinder to setUnBinder so the
 * bindings can be released with its view.
 */
package com.evlaza.android.ui.fragment.register.registerOne;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public class RegisterOneStepFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null marks bindings that were already released.
   */
  private RegisterOneStepFragment target;

  public RegisterOneStepFragment_ViewBinding(RegisterOneStepFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when an id is absent from the layout, and the
    // AsType variants also fail when the view has a different class. A layout change that drops or
    // retypes any of these ids therefore fails here, at bind time.
    target.signInWithDeviceView = Utils.findRequiredView(source, R.id.signInWithDeviceView, "field 'signInWithDeviceView'");
    target.signInWithDevice = Utils.findRequiredViewAsType(source, R.id.signInWithDevice, "field 'signInWithDevice'", TextView.class);
    target.nextStepButton = Utils.findRequiredView(source, R.id.nextStepButton, "field 'nextStepButton'");
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'phoneTxt'", TextView.class);
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumberEdit, "field 'phoneNumberEdit'", TextInputEditText.class);
    target.emailAddressTxt = Utils.findRequiredViewAsType(source, R.id.emailAddressTxt, "field 'emailAddressTxt'", TextView.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", TextInputEditText.class);
    target.passwordAgainEdit = Utils.findRequiredViewAsType(source, R.id.passwordAgainEdit, "field 'passwordAgainEdit'", TextInputEditText.class);
    target.passwordView = Utils.findRequiredView(source, R.id.passwordView, "field 'passwordView'");
    target.passwordAgainView = Utils.findRequiredView(source, R.id.passwordAgainView, "field 'passwordAgainView'");
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", TextInputEditText.class);
    target.emailPlaceView = Utils.findRequiredView(source, R.id.emailPlaceView, "field 'emailPlaceView'");
    target.phoneNumberView = Utils.findRequiredView(source, R.id.phoneNumberView, "field 'phoneNumberView'");
    target.chkAge = Utils.findRequiredViewAsType(source, R.id.chkAge, "field 'chkAge'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterOneStepFragment target = this.target;
    // A second unbind fails loudly instead of silently nulling fields of a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the destroyed view hierarchy be released while the fragment
    // instance itself lives on.
    target.signInWithDeviceView = null;
    target.signInWithDevice = null;
    target.nextStepButton = null;
    target.phoneTxt = null;
    target.phoneNumberEdit = null;
    target.emailAddressTxt = null;
    target.passwordEdit = null;
    target.passwordAgainEdit = null;
    target.passwordView = null;
    target.passwordAgainView = null;
    target.privacyPolicyCheck = null;
    target.countryCodePicker = null;
    target.emailEdit = null;
    target.emailPlaceView = null;
    target.phoneNumberView = null;
    target.chkAge = null;
  }
}
