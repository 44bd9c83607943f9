package com.evlaza.android.ui.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaza.android.utils.CommonUtils;

/**
 * Base for the adapters' rows. Binding a row first clears what the holder showed for its previous
 * position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    public void onBind(int position) {
        clear();
    }

    /**
     * Rows ask for confirmation in the same alert the screens use, shown in the row's context.
     */
    public void showAlertDialog(DialogInterface.OnClickListener onConfirmClickListener, int message) {
        CommonUtils.showAlertDialog(itemView.getContext(), onConfirmClickListener, message).show();
    }
}
