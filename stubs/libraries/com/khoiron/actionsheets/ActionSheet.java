// Stands in for com.khoiron.actionsheets.ActionSheet of the ActionSheet library, which no registry
// serves. Only the members the app uses are here.
package com.khoiron.actionsheets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * A sheet from the bottom of the screen listing the items under a title, with a cancel line at
 * the end. Tapping an item closes the sheet and hands the item's text and index to the callback;
 * cancel only closes it. Sizes are in sp.
 */
public class ActionSheet {

    private final Context context;
    private final ArrayList<String> items;
    private String title = "";
    private String cancelTitle = "";
    private int colorTitle = Color.GRAY;
    private int colorTitleCancel = Color.BLACK;
    private int colorData = Color.BLACK;
    private float sizeTextTitle = 13f;
    private float sizeTextCancel = 15f;
    private float sizeTextData = 15f;

    public ActionSheet(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public ActionSheet setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheet setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        return this;
    }

    public ActionSheet setColorTitle(int color) {
        this.colorTitle = color;
        return this;
    }

    public ActionSheet setColorTitleCancel(int color) {
        this.colorTitleCancel = color;
        return this;
    }

    public ActionSheet setColorData(int color) {
        this.colorData = color;
        return this;
    }

    public ActionSheet setSizeTextTitle(float size) {
        this.sizeTextTitle = size;
        return this;
    }

    public ActionSheet setSizeTextCancel(float size) {
        this.sizeTextCancel = size;
        return this;
    }

    public ActionSheet setSizeTextData(float size) {
        this.sizeTextData = size;
        return this;
    }

    /** Shows the sheet. */
    public void create(ActionSheetCallBack callBack) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.addView(line(title, colorTitle, sizeTextTitle));
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final String text = items.get(i);
            TextView item = line(text, colorData, sizeTextData);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                callBack.data(text, position);
            });
            list.addView(item);
        }
        TextView cancel = line(cancelTitle, colorTitleCancel, sizeTextCancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        list.addView(cancel);
        dialog.setContentView(list);
        dialog.show();
    }

    private TextView line(String text, int color, float size) {
        TextView line = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        line.setPadding(padding, padding, padding, padding);
        line.setGravity(Gravity.CENTER);
        line.setText(text);
        line.setTextColor(color);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return line;
    }

    /**
     * Told the text and the index of the item tapped.
     */
    public interface ActionSheetCallBack {
        void data(String data, int position);
    }
}
