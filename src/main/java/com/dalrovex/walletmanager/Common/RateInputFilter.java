package com.dalrovex.walletmanager.Common;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Keeps a number field to a plain decimal with at most the given digits before and after the
 * point and no larger than max, as the exchange rate dialog's rate and converted amount need. An
 * edit that would break this is refused.
 */
public class RateInputFilter implements InputFilter {
    private final int integerDigits, decimalDigits;
    private final double max;

    public RateInputFilter(int integerDigits, int decimalDigits, double max) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        // A refused edit puts back the text it would have replaced.
        if (!result.matches("\\d{0," + integerDigits + "}(\\.\\d{0," + decimalDigits + "})?")
                || !result.isEmpty() && !result.equals(".") && new BigDecimal(result).doubleValue() > max) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
