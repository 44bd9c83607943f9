package com.evlaza.android.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A clickable, coloured part of a TextView's text, such as the policy links under a sign-up or
 * purchase button.
 */
public class ClickSpan extends ClickableSpan {

    private final Runnable mListener;
    private final int mColor;

    public ClickSpan(Runnable listener, String color) {
        mListener = listener;
        mColor = Color.parseColor(color);
    }

    @Override
    public void onClick(@NonNull View widget) {
        mListener.run();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(mColor);
    }

    /**
     * Makes the first occurrence of clickableText in the view's text clickable. Spans set by
     * earlier calls on the same view are kept, so several parts of one text can each get their
     * own action. Nothing happens when the text does not contain clickableText.
     */
    public static void clickify(TextView view, String clickableText, Runnable listener, String color) {
        CharSequence text = view.getText();
        int start = text.toString().indexOf(clickableText);
        if (start == -1) {
            return;
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : SpannableString.valueOf(text);
        spannable.setSpan(new ClickSpan(listener, color), start, start + clickableText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannable != text) {
            view.setText(spannable);
        }
        if (!(view.getMovementMethod() instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
