/*
 * Binds the four report-screen views to ReportActivity's fields by id and sets them back to null
 * on unbind.
 */
package com.evlaza.android.ui.activity.drawer.report;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // The one-argument form looks views up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. Layout ids and field types must therefore stay in step.
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.reportTitle, "field 'reportTitle'", AutoCompleteTextView.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.reportMessage = Utils.findRequiredViewAsType(source, R.id.reportMessage, "field 'reportMessage'", TextInputEditText.class);
    target.messageSendButton = Utils.findRequiredViewAsType(source, R.id.messageSendButton, "field 'messageSendButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Unbinding works once: target is nulled before the fields are cleared, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTitle = null;
    target.toolbarCloseButton = null;
    target.reportMessage = null;
    target.messageSendButton = null;
  }
}
