/*
 * Connects an EmptyViewHolder's contentView field to the view in its inflated row, and unbind
 * releases it. Unbinding is allowed only once.
 */
package com.evlaza.android.ui.fragment.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlaza.android.R;

public class ChatAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private ChatAdapter.EmptyViewHolder target;

    public ChatAdapter$EmptyViewHolder_ViewBinding(ChatAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks R.id.contentView; the quoted field name is used in that
        // error.
        target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    }

    @Override
    public void unbind() {
        ChatAdapter.EmptyViewHolder target = this.target;
        // target is nulled below, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentView = null;
    }
}
