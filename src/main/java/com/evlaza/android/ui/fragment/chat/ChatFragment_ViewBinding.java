/*
 * Connects ChatFragment's view fields to the views of an inflated layout. The constructor writes
 * each field from the source view, and unbind sets them back to null so the fragment no longer
 * holds the view tree. The target reference also records whether the binding is still live, which
 * is how unbind detects a repeated call.
 */
package com.evlaza.android.ui.fragment.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Looks up the seven views by id when constructed. findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Must run after the layout is inflated, since every view is looked up inside source; each
   * quoted field name only labels the exception thrown when a lookup fails.
   */
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatRecyclerView, "field 'chatRecyclerView'", RecyclerView.class);
    target.btnPremium = Utils.findRequiredViewAsType(source, R.id.btnPremium, "field 'btnPremium'", ImageView.class);
    target.btnCoin = Utils.findRequiredViewAsType(source, R.id.btnCoin, "field 'btnCoin'", ImageView.class);
    target.myFriendAction = Utils.findRequiredViewAsType(source, R.id.myFriendAction, "field 'myFriendAction'", ImageView.class);
    target.myKissAction = Utils.findRequiredViewAsType(source, R.id.myKissAction, "field 'myKissAction'", ImageView.class);
    target.mainAppbar = Utils.findRequiredViewAsType(source, R.id.mainAppbar, "field 'mainAppbar'", AppBarLayout.class);
  }

  /**
   * Clears all seven view fields. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is set to null below.
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.chatRecyclerView = null;
    target.btnPremium = null;
    target.btnCoin = null;
    target.myFriendAction = null;
    target.myKissAction = null;
    target.mainAppbar = null;
  }
}
