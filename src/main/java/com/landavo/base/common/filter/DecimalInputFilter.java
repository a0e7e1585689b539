package com.landavo.base.common.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets an edit text hold only a plain decimal number: at most maxIntDigits digits before the point
 * and at most decimals after it (no point at all when decimals is 0). An edit that would leave
 * anything else is refused.
 */
public class DecimalInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalInputFilter(int maxIntDigits, int decimals) {
        pattern = Pattern.compile(decimals > 0
                ? "\\d{0," + maxIntDigits + "}(\\.\\d{0," + decimals + "})?"
                : "\\d{0," + maxIntDigits + "}");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
