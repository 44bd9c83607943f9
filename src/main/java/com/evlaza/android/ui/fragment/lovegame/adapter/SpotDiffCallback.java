/*
 * Compares an old and a new list of cards for DiffUtil. Items are matched by id with
 * Objects.equals, so two null ids count as the same item. Contents count as the same only when
 * both positions hold the very same object, so a new object with equal fields is still reported as
 * changed.
 */
package com.evlaza.android.ui.fragment.lovegame.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.evlaza.android.data.network.model.LoveGameResponse;

import java.util.List;
import java.util.Objects;

/**
 * Simplifying the implementation of dataset changes
 * */

public class SpotDiffCallback extends DiffUtil.Callback {

    private List<LoveGameResponse.Data> _old;
    private List<LoveGameResponse.Data> _new;

    public SpotDiffCallback(List<LoveGameResponse.Data> old, List<LoveGameResponse.Data> _new) {
        this._old = old;
        this._new = _new;
    }

    @Override
    public int getOldListSize() {
        return _old.size();
    }

    @Override
    public int getNewListSize() {
        return _new.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(_old.get(oldItemPosition).getId(), _new.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return _old.get(oldItemPosition) == _new.get(newItemPosition);
    }
}
