package com.dalrovex.walletmanager.Utility;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Amount and percent texts, theme lookups and the confirm dialog shared by the screens.
 * Amounts are stored as long hundredths of the currency unit (12345 is 123.45) in every
 * currency, and are shown with two decimals.
 */
public class Helper {

    private static String number(long amount) {
        return new DecimalFormat("#,##0.00").format(BigDecimal.valueOf(Math.abs(amount), 2));
    }

    /**
     * An amount with its currency symbol: format 0 puts the symbol first ("$ 1,234.56"), format
     * 1 last ("1,234.56 $"). A negative amount starts with its minus sign.
     */
    public static String formatAmount(String symbol, long amount, int format) {
        String sign = amount < 0 ? "-" : "";
        return format == 1 ? sign + number(amount) + " " + symbol : sign + symbol + " " + number(amount);
    }

    /**
     * An amount in the currency format the settings choose.
     */
    public static String getBeautifyAmount(Context context, String symbol, long amount) {
        return formatAmount(symbol, amount, PreferencesUtil.getCurrencyFormatSettings(context));
    }

    public static String getBeautifyAmount(String symbol, long amount) {
        return formatAmount(symbol, amount, 0);
    }

    /**
     * The number alone, such as "-1,234.56".
     */
    public static String getBeautifyAmount(long amount) {
        return (amount < 0 ? "-" : "") + number(amount);
    }

    /**
     * A transfer into another currency: the amount that arrives and the rate, such as
     * "90.00 EUR (1 USD = 0.9 EUR)". The converted amount drops its fraction of a hundredth.
     */
    public static String getBeautifyRate(String fromCode, String toCode, float rate, long amount) {
        BigDecimal bigRate = new BigDecimal(String.valueOf(rate));
        long converted = new BigDecimal(amount).multiply(bigRate).longValue();
        String rateText = new DecimalFormat("0.#########").format(bigRate);
        return getBeautifyAmount(converted) + " " + toCode + " (1 " + fromCode + " = " + rateText + " " + toCode + ")";
    }

    /**
     * A plain decimal for export files, such as "-1234.50": no grouping and no symbol.
     */
    public static String getExportAmount(long amount) {
        return BigDecimal.valueOf(amount, 2).toPlainString();
    }

    public static String formatPercent(double percent) {
        return new DecimalFormat("0.#").format(percent) + "%";
    }

    /**
     * The share of total that part makes, 0 to 100, for progress bars.
     */
    public static int getProgressValue(long total, long part) {
        if (total <= 0) return part > 0 ? 100 : 0;
        return (int) Math.max(0, Math.min(100, part * 100 / total));
    }

    /**
     * The share of total that part makes as a percent text.
     */
    public static String getProgressDoubleValue(long total, long part) {
        return formatPercent(total <= 0 ? 0 : part * 100.0 / total);
    }

    /**
     * A colour the current theme gives an attribute.
     */
    public static int getAttributeColor(Context context, int attribute) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attribute, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * The drawable resource the current theme gives an attribute.
     */
    public static int getAttributeDrawable(Context context, int attribute) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attribute, value, true);
        return value.resourceId;
    }

    public static float convertDpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * A confirmation: the positive button runs the listener, the negative one only closes. An
     * empty title shows none.
     */
    public static void showDialog(Context context, String title, String message, String positive, String negative, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!title.isEmpty()) builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, listener);
        builder.setNegativeButton(negative, null);
        builder.show();
    }
}
