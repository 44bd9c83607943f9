/*
 * Binds KVKKTextActivity's privacyWebView and toolbarCloseButton by id, using the window's decor
 * view as the lookup root by default, and nulls both on unbind.
 */
package com.evlaza.android.ui.activity.drawer.kvkk;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class KVKKTextActivity_ViewBinding implements Unbinder {
  private KVKKTextActivity target;

  public KVKKTextActivity_ViewBinding(KVKKTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KVKKTextActivity_ViewBinding(KVKKTextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a WebView; the quoted
    // field name goes into that error message.
    target.privacyWebView = Utils.findRequiredViewAsType(source, R.id.privacyWebView, "field 'privacyWebView'", WebView.class);
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    KVKKTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyWebView = null;
    target.toolbarCloseButton = null;
  }
}
