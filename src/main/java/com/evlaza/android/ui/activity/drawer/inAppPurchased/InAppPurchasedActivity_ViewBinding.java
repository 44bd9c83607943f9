/*
 * Finds four views in an InAppPurchasedActivity's view tree: the close button, username text,
 * policy text and display text. It stores them on the activity's fields and clears all four on
 * unbind. Every lookup is required, so the layout must contain each id with a matching view type.
 */
package com.evlaza.android.ui.activity.drawer.inAppPurchased;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class InAppPurchasedActivity_ViewBinding implements Unbinder {
  private InAppPurchasedActivity target;

  public InAppPurchasedActivity_ViewBinding(InAppPurchasedActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InAppPurchasedActivity_ViewBinding(InAppPurchasedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent, naming the field in its message.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", Button.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.privacyPolicyCheck = Utils.findRequiredViewAsType(source, R.id.privacyPolicyCheck, "field 'privacyPolicyCheck'", TextView.class);
    target.displayText = Utils.findRequiredViewAsType(source, R.id.display_text, "field 'displayText'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppPurchasedActivity target = this.target;
    // target is nulled by the first unbind, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarCloseButton = null;
    target.userNameTxt = null;
    target.privacyPolicyCheck = null;
    target.displayText = null;
  }
}
