/*
 * Looks up the close button, the list and the refresh layout by id and stores them in the
 * activity's fields; unbind clears them again. The one-argument constructor searches the window's
 * decor view, so the layout must already be set.
 */
package com.evlaza.android.ui.activity.menu.friend;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class FriendsActivity_ViewBinding implements Unbinder {
    private FriendsActivity target;

    public FriendsActivity_ViewBinding(FriendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FriendsActivity_ViewBinding(FriendsActivity target, View source) {
        this.target = target;

        // A required lookup: if the id is missing or the view is not of the given class, binding
        // fails, and the quoted field name appears in the error.
        target.toolbarCloseButton = Utils.findRequiredViewAsType(source, R.id.toolbarCloseButton, "field 'toolbarCloseButton'", Button.class);
        target.friendShipRecyclerView = Utils.findRequiredViewAsType(source, R.id.friendship_recyclerView, "field 'friendShipRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FriendsActivity target = this.target;
        // Clearing target below makes a second unbind fail here rather than silently do nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarCloseButton = null;
        target.friendShipRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
