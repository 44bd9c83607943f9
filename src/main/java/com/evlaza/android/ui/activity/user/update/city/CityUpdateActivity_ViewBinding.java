/*
 * Finds the four views the city screen uses and assigns them to its fields, then clears those
 * fields on unbind. The one-argument constructor searches the window's decor view.
 */
package com.evlaza.android.ui.activity.user.update.city;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.hbb20.CountryCodePicker;

public class CityUpdateActivity_ViewBinding implements Unbinder {
  private CityUpdateActivity target;

  public CityUpdateActivity_ViewBinding(CityUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityUpdateActivity_ViewBinding(CityUpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type. The field
    // cityDropdown is bound to the view with id cityEdit.
    target.cityDropdown = Utils.findRequiredViewAsType(source, R.id.cityEdit, "field 'cityDropdown'", AutoCompleteTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.countryCodePicker, "field 'countryCodePicker'", CountryCodePicker.class);
  }

  @Override
  public void unbind() {
    CityUpdateActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is detected by the check above.
    this.target = null;

    target.cityDropdown = null;
    target.toolbar = null;
    target.toolbarCloseButton = null;
    target.countryCodePicker = null;
  }
}
