/*
 * Binds the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.evlaza.android.ui.fragment.lovegame;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public class LoveGameFragment_ViewBinding implements Unbinder {
  private LoveGameFragment target;

  public LoveGameFragment_ViewBinding(LoveGameFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name is what the error
    // message names if the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.card_stack_view, "field 'swipeView'", CardStackView.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.skip_button, "field 'skipBtn'", ImageView.class);
    target.rewindBtn = Utils.findRequiredViewAsType(source, R.id.rewind_button, "field 'rewindBtn'", ImageView.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeBtn'", ImageView.class);
    target.actionLike = Utils.findRequiredViewAsType(source, R.id.action_like, "field 'actionLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbinding works only once: the target reference is cleared first, so a second call throws
    // IllegalStateException, and every view field is set to null.
    LoveGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeView = null;
    target.skipBtn = null;
    target.rewindBtn = null;
    target.likeBtn = null;
    target.actionLike = null;
  }
}
