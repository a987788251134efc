package com.dalrovex.walletmanager.Util;

import android.content.Context;

import com.dalrovex.walletmanager.Model.ExportTimeRange;
import com.dalrovex.walletmanager.Utility.CalendarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The export screen's dates and files. Export files are written to the exports folder of the
 * app's cache, which the app's FileProvider shares (cache-path in provider_paths.xml).
 */
public class ExportUtil {

    /**
     * The first day of the current month, the start the screen offers.
     */
    public static Date getInitiatStartDate() {
        return CalendarHelper.getCustomDateStart(new Date());
    }

    /**
     * The last day of the current month, the end the screen offers (the day is included).
     */
    public static Date getInitialEndDate() {
        return CalendarHelper.getCustomDateEnd(new Date());
    }

    /**
     * The range start <= t < end cut into the periods of a DateUtil mode (0 day to 4 year), each
     * labelled with its period; the first and last slices end at the range's bounds.
     */
    public static List<ExportTimeRange> getTimeRangeList(Context context, int mode, long start, long end) {
        List<ExportTimeRange> ranges = new ArrayList<>();
        long from = start;
        while (from < end) {
            Date date = new Date(from);
            long to = Math.min(DateUtil.getEndDate(context, date, mode).getTime(), end);
            ranges.add(new ExportTimeRange(from, to, DateUtil.getFormattedDate(context, date, mode)));
            from = to;
        }
        return ranges;
    }

    /**
     * The file an export of the format (0 CSV, otherwise Excel) is written to; its folder exists.
     */
    public static File createExportFile(Context context, int format) {
        File folder = new File(context.getCacheDir(), "exports");
        folder.mkdirs();
        String name = "Export_" + DateUtil.formatDate(new Date(), "yyyyMMdd_HHmmss");
        return new File(folder, name + (format == 0 ? ".csv" : ".xlsx"));
    }
}
