package com.evlaza.android.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone field in a mask such as "### ### ####": each '#' takes the next digit typed and
 * the other characters are put in between. Digits beyond the mask are dropped.
 */
public class PhoneTextFormatter implements TextWatcher {

    private final EditText mEditText;
    private final String mMask;

    public PhoneTextFormatter(EditText editText, String mask) {
        mEditText = editText;
        mMask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * A separator is added only before a following digit, so deleting back over it works. The
     * text is replaced only when it differs, which ends the round of watcher calls the
     * replacement starts (the screens may add several formatters to one field).
     */
    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder formatted = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mMask.length() && next < digits.length(); i++) {
            char m = mMask.charAt(i);
            formatted.append(m == '#' ? digits.charAt(next++) : m);
        }
        if (!formatted.toString().equals(s.toString())) {
            s.replace(0, s.length(), formatted);
            mEditText.setSelection(s.length());
        }
    }
}
