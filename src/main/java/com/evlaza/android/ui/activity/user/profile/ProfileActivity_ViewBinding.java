/*
 * Looks up every view the profile screen needs from a root view and stores each one in a field of
 * the given ProfileActivity, then clears those same fields on unbind. The constructor does all
 * lookups at once, so a layout that lacks a listed id, or holds one of the wrong widget type,
 * fails while binding rather than later on first use. The binding keeps a reference to the
 * activity until unbind, and unbind may be called only once.
 */
package com.evlaza.android.ui.activity.user.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

/**
 * Implements the ButterKnife Unbinder contract so the owner can release the view references this
 * binding assigned into it.
 */
public class ProfileActivity_ViewBinding implements
        Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private ProfileActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found; the content view must already be set, or the required lookups fail.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: findRequiredView fails with an exception that quotes the field
   * description when the id is absent, and findRequiredViewAsType also casts the view to the given
   * class. Layout rows are kept as plain View, while the text rows, images, toolbar and switch are
   * typed.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.toolbarCloseButton =
            Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton,
                    "field 'toolbarCloseButton'", ImageView.class);
    target.profileImage =
            Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'",
                    ImageView.class);
    target.aboutLayout = Utils.findRequiredView(source, R.id.aboutLayout, "field 'aboutLayout'");
    target.aboutTextView =
            Utils.findRequiredViewAsType(source, R.id.aboutTextView, "field 'aboutTextView'",
                    TextView.class);
    target.userNameTxt =
            Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'",
                    TextView.class);
    target.cityLayout = Utils.findRequiredView(source, R.id.cityLayout, "field 'cityLayout'");
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'",
            TextView.class);
    target.genderLayout =
            Utils.findRequiredView(source, R.id.genderLayout, "field 'genderLayout'");
    target.genderTextView =
            Utils.findRequiredViewAsType(source, R.id.genderTextView, "field 'genderTextView'",
                    TextView.class);
    target.birthdayLayout =
            Utils.findRequiredView(source, R.id.birthdayLayout, "field 'birthdayLayout'");
    target.birthdayTextView =
            Utils.findRequiredViewAsType(source, R.id.birthdayTextView, "field 'birthdayTextView'",
                    TextView.class);
    target.phoneNumberLayout =
            Utils.findRequiredView(source, R.id.phoneNumberLayout, "field 'phoneNumberLayout'");
    target.phoneNumberTextView =
            Utils.findRequiredViewAsType(source, R.id.phoneNumberTextView,
                    "field 'phoneNumberTextView'", TextView.class);
    // A second city text view with its own id, separate from cityTxt; the layout must contain both
    // ids.
    target.cityTextView =
            Utils.findRequiredViewAsType(source, R.id.cityTextView, "field 'cityTextView'",
                    TextView.class);
    target.passwordLayout =
            Utils.findRequiredView(source, R.id.passwordLayout, "field 'passwordLayout'");
    target.changePassTextView =
            Utils.findRequiredViewAsType(source, R.id.changePassTextView,
                    "field 'changePassTextView'", TextView.class);
    target.subsLayout = Utils.findRequiredView(source, R.id.subsLayout, "field 'subsLayout'");
    // The field name and the layout id differ here: premiumTextView is found under premiumView, so
    // renaming either side must keep this mapping.
    target.premiumTextView =
            Utils.findRequiredViewAsType(source, R.id.premiumView, "field 'premiumTextView'",
                    TextView.class);
    target.socialLayout = Utils.findRequiredView(source, R.id.socialLayout, "field 'socialLayout'");
    target.socialAccountsTextView =
            Utils.findRequiredViewAsType(source, R.id.socialAccountsTextView,
                    "field 'socialAccountsTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
            Toolbar.class);
    // Found under the id profileImageAdd, not under an id that matches the field name.
    target.addImageBtn =
            Utils.findRequiredViewAsType(source, R.id.profileImageAdd, "field 'addImageBtn'",
                    ImageView.class);
    target.privacyPolicyLayout =
            Utils.findRequiredView(source, R.id.privacyPolicyLayout, "field 'privacyPolicyLayout'");
    target.privacyView =
            Utils.findRequiredViewAsType(source, R.id.privacyView, "field 'privacyView'",
                    TextView.class);
    target.deleteAccountLayout =
            Utils.findRequiredView(source, R.id.deleteAccountLayout, "field 'deleteAccountLayout'" +
                    "");
    target.deleteAccountView =
            Utils.findRequiredViewAsType(source, R.id.deleteAccountView, "field " +
                    "'deleteAccountView'", TextView.class);
    target.logoutLayout = Utils.findRequiredView(source, R.id.logoutLayout, "field 'logoutLayout'");
    target.exitAccountView =
            Utils.findRequiredViewAsType(source, R.id.exitAccountView, "field 'exitAccountView'",
                    TextView.class);
    target.purchaseHistoryLayout =
            Utils.findRequiredView(source, R.id.purchaseHistoryLayout, "field " +
                    "'purchaseHistoryLayout'");
    target.coinsLayout = Utils.findRequiredView(source, R.id.coinsLayout, "field 'coinsLayout'");
    // Bound from tokenBuyTextView; the description string uses the field name, so error messages
    // name buyToken.
    target.buyToken =
            Utils.findRequiredViewAsType(source, R.id.tokenBuyTextView, "field 'buyToken'",
                    TextView.class);
    target.termsOfUseLayout =
            Utils.findRequiredView(source, R.id.termsOfUseLayout, "field 'termsOfUseLayout'");
    target.userPolicyView =
            Utils.findRequiredViewAsType(source, R.id.userPolicyView, "field 'userPolicyView'",
                    TextView.class);
    target.KVKKLayout = Utils.findRequiredView(source, R.id.KVKKLayout, "field 'KVKKLayout'");
    target.KVKKPolicyView =
            Utils.findRequiredViewAsType(source, R.id.KVKKPolicyView, "field 'KVKKPolicyView'",
                    TextView.class);
    // Typed as SwitchCompat so the activity can read and set its checked state directly.
    target.darkMode =
            Utils.findRequiredViewAsType(source, R.id.darkMode, "field 'darkMode'",
                    SwitchCompat.class);
    // Bound as a plain View with no type check, unlike the other text views.
    target.myPurchaseHistoryView =
            Utils.findRequiredView(source, R.id.myPurchaseHistoryView, "field 'myPurchaseHistoryView'");
  }

  /**
   * Clears every field the constructor set, releasing the view references held by the activity.
   */
  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself also stops holding the activity.
    this.target = null;

    target.toolbarCloseButton = null;
    target.profileImage = null;
    target.aboutLayout = null;
    target.aboutTextView = null;
    target.userNameTxt = null;
    target.cityLayout = null;
    target.cityTxt = null;
    target.genderLayout = null;
    target.genderTextView = null;
    target.birthdayLayout = null;
    target.birthdayTextView = null;
    target.phoneNumberLayout = null;
    target.phoneNumberTextView = null;
    target.cityTextView = null;
    target.passwordLayout = null;
    target.changePassTextView = null;
    target.subsLayout = null;
    target.premiumTextView = null;
    target.socialLayout = null;
    target.socialAccountsTextView = null;
    target.toolbar = null;
    target.addImageBtn = null;
    target.privacyPolicyLayout = null;
    target.privacyView = null;
    target.deleteAccountLayout = null;
    target.deleteAccountView = null;
    target.logoutLayout = null;
    target.exitAccountView = null;
    target.purchaseHistoryLayout = null;
    target.coinsLayout = null;
    target.buyToken = null;
    target.termsOfUseLayout = null;
    target.userPolicyView = null;
    target.KVKKLayout = null;
    target.KVKKPolicyView = null;
    target.darkMode = null;
    target.myPurchaseHistoryView = null;
  }
}
