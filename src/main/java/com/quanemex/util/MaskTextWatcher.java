package com.quanemex.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats typed digits into a mask where '#' stands for one digit, for example "(###) ###-####"
 * turns "2135550123" into "(213) 555-0123". Characters that are not digits are dropped, digits
 * beyond the mask are cut off, and the mask's literal characters are written only up to the last
 * digit, so deleting works backwards through them.
 */
public class MaskTextWatcher implements TextWatcher {

    private static final char DIGIT = '#';

    private final String mask;

    /**
     * Set while this watcher rewrites the text, so its own change is not formatted again.
     */
    private boolean isUpdating;

    public MaskTextWatcher(String mask) {
        this.mask = mask;
    }

    /**
     * Example with "(###) ###-####": "213555" gives "(213) 555".
     */
    public String format(CharSequence text) {
        String digits = text.toString().replaceAll("\\D", "");
        StringBuilder result = new StringBuilder();
        int digitIndex = 0;
        for (int i = 0; i < mask.length() && digitIndex < digits.length(); i++) {
            char m = mask.charAt(i);
            if (m == DIGIT) {
                result.append(digits.charAt(digitIndex++));
            } else {
                result.append(m);
            }
        }
        return result.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isUpdating) {
            return;
        }
        String formatted = format(s);
        if (!formatted.equals(s.toString())) {
            isUpdating = true;
            s.replace(0, s.length(), formatted);
            isUpdating = false;
        }
    }
}
