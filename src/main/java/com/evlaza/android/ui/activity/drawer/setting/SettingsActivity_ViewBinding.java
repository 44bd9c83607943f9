/*
 * Binds the close button, the test-notification button and the seven settings switches to
 * SettingsActivity's fields by id, and nulls them all on unbind.
 */
package com.evlaza.android.ui.activity.drawer.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.button.MaterialButton;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the declared type. The types here
    // must match both the activity's @BindView fields and the layout.
    target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", ImageView.class);
    target.test_notification = Utils.findRequiredViewAsType(source, R.id.test_notification, "field 'test_notification'", MaterialButton.class);
    target.settingVoice = Utils.findRequiredViewAsType(source, R.id.settingVoice, "field 'settingVoice'", SwitchCompat.class);
    target.settingVibration = Utils.findRequiredViewAsType(source, R.id.settingVibration, "field 'settingVibration'", SwitchCompat.class);
    target.settingVisitors = Utils.findRequiredViewAsType(source, R.id.settingVisitors, "field 'settingVisitors'", SwitchCompat.class);
    target.settingKisses = Utils.findRequiredViewAsType(source, R.id.settingKisses, "field 'settingKisses'", SwitchCompat.class);
    target.settingFriendship = Utils.findRequiredViewAsType(source, R.id.settingFriendship, "field 'settingFriendship'", SwitchCompat.class);
    target.settingMessages = Utils.findRequiredViewAsType(source, R.id.settingMessages, "field 'settingMessages'", SwitchCompat.class);
    target.settingLoveGame = Utils.findRequiredViewAsType(source, R.id.settingLoveGame, "field 'settingLoveGame'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Unbinding works once: target is nulled before the fields are cleared, so a repeat call
    // throws "Bindings already cleared." rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity code that reads these fields gets null.
    target.toolbarCloseButton = null;
    target.test_notification = null;
    target.settingVoice = null;
    target.settingVibration = null;
    target.settingVisitors = null;
    target.settingKisses = null;
    target.settingFriendship = null;
    target.settingMessages = null;
    target.settingLoveGame = null;
  }
}
