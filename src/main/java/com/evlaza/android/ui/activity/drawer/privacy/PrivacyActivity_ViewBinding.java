/*
 * Binds the privacy screen's web view and close button by id into the activity's fields and nulls
 * them on unbind. A lookup throws if its id is missing or the view has the wrong type, and unbind
 * throws if it is called twice.
 */
package com.evlaza.android.ui.activity.drawer.privacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // The decor view is the search root, so setContentView must run first.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    target.privacyWebView = Utils.findRequiredViewAsType(source, R.id.privacyWebView, "field 'privacyWebView'", WebView.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyWebView = null;
    target.toolbarCloseButton = null;
  }
}
