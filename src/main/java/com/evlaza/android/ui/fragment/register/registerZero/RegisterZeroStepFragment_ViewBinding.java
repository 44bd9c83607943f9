/*
 * Binds the fragment's view fields to views looked up by id in an inflated layout, and clears them
 * again on unbind. The constructor fills every field at once and fails if any id is missing or has
 * the wrong type. unbind nulls the same fields and can run only once per binding.
 */
package com.evlaza.android.ui.fragment.register.registerZero;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class RegisterZeroStepFragment_ViewBinding implements Unbinder {
  private RegisterZeroStepFragment target;

  /**
   * The plain View row uses findRequiredView, and the other fields use findRequiredViewAsType. A
   * missing id, or a view of another class, raises an exception naming the field instead of
   * leaving it null.
   */
  public RegisterZeroStepFragment_ViewBinding(RegisterZeroStepFragment target, View source) {
    this.target = target;

    target.signInWithDeviceView = Utils.findRequiredView(source, R.id.signInWithDeviceView, "field 'signInWithDeviceView'");
    target.signInWithDevice = Utils.findRequiredViewAsType(source, R.id.signInWithDevice, "field 'signInWithDevice'", TextView.class);
    target.signUpWithPhoneNumberButton = Utils.findRequiredViewAsType(source, R.id.signUpWithPhoneNumber, "field 'signUpWithPhoneNumberButton'", TextView.class);
    target.signUpWithEmailButton = Utils.findRequiredViewAsType(source, R.id.signUpWithEmailAddress, "field 'signUpWithEmailButton'", TextView.class);
    target.signUpWithFacebookButton = Utils.findRequiredViewAsType(source, R.id.signUpWithFacebook, "field 'signUpWithFacebookButton'", TextView.class);
    target.signUpWithGoogleButton = Utils.findRequiredViewAsType(source, R.id.signUpWithGoogle, "field 'signUpWithGoogleButton'", TextView.class);
    target.signIn = Utils.findRequiredViewAsType(source, R.id.signIn, "field 'signIn'", TextView.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.chkAcceptPolicy = Utils.findRequiredViewAsType(source, R.id.chk_accept_policy, "field 'chkAcceptPolicy'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterZeroStepFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of
    // repeating. After it, every bound field of the fragment is null, so code still running after
    // unbind must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInWithDeviceView = null;
    target.signInWithDevice = null;
    target.signUpWithPhoneNumberButton = null;
    target.signUpWithEmailButton = null;
    target.signUpWithFacebookButton = null;
    target.signUpWithGoogleButton = null;
    target.signIn = null;
    target.privacyPolicyCheck = null;
    target.chkAcceptPolicy = null;
  }
}
