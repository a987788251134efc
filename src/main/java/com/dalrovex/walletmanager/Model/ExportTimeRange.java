package com.dalrovex.walletmanager.Model;

/**
 * One slice of the by-report export: its bounds in epoch milliseconds (start <= t < end) and the
 * label of its period.
 */
public class ExportTimeRange {
    private final long startDate, endDate;
    private final String formattedDate;

    public ExportTimeRange(long startDate, long endDate, String formattedDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.formattedDate = formattedDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public long getStartDate() {
        return startDate;
    }
}
