// Stands in for com.trinnguyen.SegmentView of the SegmentView library, which no registry serves.
// Only the members the app uses are here.
package com.trinnguyen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide segments, one of them selected. Selecting another segment, by a tap or by
 * setSelectedIndex, tells the listener it was selected; a tap on the selected one tells it it was
 * reselected.
 */
public class SegmentView extends LinearLayout {

    private static final int SELECTED_COLOR = 0xFFC2185B;

    private final List<String> texts = new ArrayList<>();
    private int numSegments;
    private int selectedIndex;
    private OnSegmentItemSelectedListener listener;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            // The layout may choose the segment selected first. The attribute is the app's
            // resource, so it is found by name.
            int attr = context.getResources().getIdentifier("selectedIndex", "attr", context.getPackageName());
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
            selectedIndex = values.getInt(0, 0);
            values.recycle();
        }
    }

    /** Texts may be set before the number of segments; a segment without one shows nothing. */
    public void setText(int index, String text) {
        while (texts.size() <= index) {
            texts.add("");
        }
        texts.set(index, text);
        rebuild();
    }

    public void setNumSegments(int numSegments) {
        this.numSegments = numSegments;
        rebuild();
    }

    public void setSelectedIndex(int index) {
        if (index != selectedIndex) {
            select(index);
        }
    }

    public void setOnSegmentItemSelectedListener(OnSegmentItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        if (index == selectedIndex) {
            if (listener != null) {
                listener.onSegmentItemReselected(index);
            }
            return;
        }
        selectedIndex = index;
        rebuild();
        if (listener != null) {
            listener.onSegmentItemSelected(index);
        }
    }

    private void rebuild() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < numSegments; i++) {
            final int index = i;
            boolean selected = i == selectedIndex;
            TextView segment = new TextView(getContext());
            segment.setText(i < texts.size() ? texts.get(i) : "");
            segment.setGravity(Gravity.CENTER);
            segment.setSingleLine(true);
            segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) (8 * density);
            segment.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(4 * density);
            background.setStroke((int) density, SELECTED_COLOR);
            // An unselected segment gets a white ground of its own, so its red text stays
            // readable on any bar colour the screens put behind the row.
            background.setColor(selected ? SELECTED_COLOR : Color.WHITE);
            segment.setBackground(background);
            segment.setTextColor(selected ? Color.WHITE : SELECTED_COLOR);
            segment.setSelected(selected);
            segment.setOnClickListener(v -> select(index));
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Told which segment a tap or setSelectedIndex selected, or which selected one was tapped again.
     */
    public interface OnSegmentItemSelectedListener {

        void onSegmentItemSelected(int index);

        void onSegmentItemReselected(int index);
    }
}
