/*
 * Finds the phone screen's number input, close button, visibility checkbox, toolbar and country
 * picker in a view tree and stores them in the activity. unbind nulls them again and can run only
 * once. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.evlaza.android.ui.activity.user.update.phone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public class PhoneUpdateActivity_ViewBinding implements Unbinder {
  private PhoneUpdateActivity target;

  public PhoneUpdateActivity_ViewBinding(PhoneUpdateActivity target) {
    // The decor view is the search root, so each id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneUpdateActivity_ViewBinding(PhoneUpdateActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, naming the field from the quoted
    // text.
    target.phoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phoneNumberEdit, "field 'phoneNumberEdit'", TextInputEditText.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.phoneVisibilityChk = Utils.findRequiredViewAsType(source, R.id.phoneVisibilityChk, "field 'phoneVisibilityChk'", CheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
  }

  @Override
  public void unbind() {
    PhoneUpdateActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberEdit = null;
    target.toolbarCloseButton = null;
    target.phoneVisibilityChk = null;
    target.toolbar = null;
    target.countryCodePicker = null;
  }
}
