package com.github.florent37.fiftyshadesof.viewstate;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The loading shade of a text view: its text turns transparent, so only the grey block shows,
 * and gets its colours back on stop.
 */
public class TextViewState extends ViewState {

    private final TextView textView;
    private ColorStateList savedTextColors;

    public TextViewState(TextView textView) {
        super(textView);
        this.textView = textView;
    }

    @Override
    public void beforeStart() {
        super.beforeStart();
        savedTextColors = textView.getTextColors();
    }

    @Override
    public void start(boolean fadein) {
        super.start(fadein);
        textView.setTextColor(Color.TRANSPARENT);
    }

    @Override
    public void stop() {
        super.stop();
        textView.setTextColor(savedTextColors);
    }
}
