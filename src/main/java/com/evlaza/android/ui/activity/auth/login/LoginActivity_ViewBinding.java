/*
 * Connects the login screen's twelve view fields to the views of its layout and disconnects them
 * again. A constructor looks up each view by id under a source view and writes it straight into
 * the activity's field. unbind later sets every one of those fields back to null and drops its own
 * reference to the activity, so it belongs after a binding and may run only once.
 */
package com.evlaza.android.ui.activity.auth.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's fields, so none of them may be private.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    // signInWithDeviceView is kept as a plain View, like phoneNumberView below, so any view type
    // under these two ids is accepted.
    target.signInWithDeviceView = Utils.findRequiredView(source, R.id.signInWithDeviceView, "field 'signInWithDeviceView'");
    target.signInWithDevice = Utils.findRequiredViewAsType(source, R.id.signInWithDevice, "field 'signInWithDevice'", TextView.class);
    // The layout must hold the country picker widget under this id, or binding fails here.
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
    target.phoneNumberView = Utils.findRequiredView(source, R.id.phoneNumberView, "field 'phoneNumberView'");
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumberEdit, "field 'phoneNumberEdit'", TextInputEditText.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.emailEdit, "field 'emailEdit'", TextInputEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.passwordEdit, "field 'passwordEdit'", TextInputEditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.loginButton, "field 'loginButton'", TextView.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgotPassword, "field 'forgotPassword'", TextView.class);
    target.loginWithGoogle = Utils.findRequiredViewAsType(source, R.id.loginWithGoogle, "field 'loginWithGoogle'", TextView.class);
    target.loginWithFacebook = Utils.findRequiredViewAsType(source, R.id.loginWithFacebook, "field 'loginWithFacebook'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object stops holding the
    // activity.
    this.target = null;

    target.toolbarCloseButton = null;
    target.signInWithDeviceView = null;
    target.signInWithDevice = null;
    target.countryCodePicker = null;
    target.phoneNumberView = null;
    target.phoneNumberEdit = null;
    target.emailEdit = null;
    target.passwordEdit = null;
    target.loginButton = null;
    target.forgotPassword = null;
    target.loginWithGoogle = null;
    target.loginWithFacebook = null;
  }
}
