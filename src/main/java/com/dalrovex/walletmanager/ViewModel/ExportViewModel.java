/*
 * Builds CSV or XLSX exports of the current account's wallet data, using filters that the export
 * screen holds in LiveData. The screen sets the wallet ids, the wallet label and the date range
 * through the setters, then calls export. That method loads rows from the database on a fresh
 * background thread and hands them to one of four writers: per record, per period report, per
 * category or per wallet. Each writer builds a header row and one row per item, writes to the file
 * from ExportUtil.createExportFile, and reports through ExportCallBack. A wallet id list
 * containing 0 means every wallet, and callbacks arrive on the background thread.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Inteface.ExportCallBack;
import com.dalrovex.walletmanager.Model.ExportCategory;
import com.dalrovex.walletmanager.Model.ExportReport;
import com.dalrovex.walletmanager.Model.ExportTimeRange;
import com.dalrovex.walletmanager.Model.ExportWallet;
import com.dalrovex.walletmanager.Model.Exports;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.ExportUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExportViewModel extends AndroidViewModel {

    /**
     * Selected wallet ids start as a one-element list holding 0, which export treats as "all
     * wallets" and answers with the unfiltered queries. Any list that contains 0, even next to
     * real ids, also counts as all wallets.
     */
    MutableLiveData<List<Integer>> _walletIds = new MutableLiveData<>(new ArrayList<Integer>(Collections.singletonList(0)));
    /**
     * Display label for the wallet choice. It starts as the all_wallets string to match the 0
     * default above. export never reads it, so changing it alone does not change which wallets are
     * exported.
     */
    MutableLiveData<String> _wallet = new MutableLiveData<>(getApplication().getString(R.string.all_wallets));
    /**
     * Initial range bounds come from ExportUtil. These fields hold the dates as picked, and export
     * passes them through DateUtil before querying.
     */
    MutableLiveData<Date> _startDate = new MutableLiveData<>(ExportUtil.getInitiatStartDate());
    MutableLiveData<Date> _endDate = new MutableLiveData<>(ExportUtil.getInitialEndDate());

    /**
     * Each public LiveData is the same object as its underscore field. Values written through the
     * setters are therefore what observers and the getters below read.
     */
    public LiveData<List<Integer>> walletIds = _walletIds;
    public LiveData<String> wallet = _wallet;
    public LiveData<Date> startDate = _startDate;
    public LiveData<Date> endDate = _endDate;

    public ExportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs the export off the main thread because it queries the database and writes a file. type
     * picks the layout: 0 records, 1 period report, 2 category, 3 wallet. format goes to the
     * writers, where 0 means CSV and any other value XLSX; period is used only by the report
     * layout. A type outside 0 to 3 matches no case, so no file is written and the callback is
     * never called.
     */
    public void export(Context context, int type, int format, int period, ExportCallBack callBack) {
        // Each call gets its own single-thread executor. shutdown right after execute still lets
        // the queued task run to the end; it only stops the executor from taking new tasks, so its
        // thread ends when the export finishes.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Everything in this lambda runs on the executor thread, including every callback the
            // writers invoke.
            AppDatabaseObject db = AppDatabaseObject.getInstance(context);
            // The chosen dates go through DateUtil with a third argument of 0 before use. The
            // queries then receive them as epoch milliseconds via getTime.
            Date startDate = DateUtil.getStartDate(context, getStartDate(), 0);
            Date endDate = DateUtil.getEndDate(context, getEndDate(), 0);

            switch (type) {
                case 0: // By Record
                    List<Exports> exports;
                    // Wallet ids are read when the task runs, not when export was called. A list
                    // containing 0 picks the query without an id list; any other list is passed as
                    // is to the ByWalletIds query.
                    if (getWalletIds().contains(0)) {
                        exports = db.exportDaoObject().getExportList(PreferencesUtil.getAccountId(context), startDate.getTime(), endDate.getTime());
                    } else {
                        exports = db.exportDaoObject().getExportListByWalletIds(PreferencesUtil.getAccountId(context), getWalletIds(), startDate.getTime(), endDate.getTime());
                    }
                    // The writer runs synchronously on this worker thread, so the file is complete
                    // before the task ends.
                    exportByRecord(context, exports, format, callBack);
                    break;
                case 1: // By Report
                    // ExportUtil splits the whole range into time ranges according to period. Each
                    // range costs one report query, so the output has exactly one row per range,
                    // in the order the list gives them.
                    List<ExportTimeRange> timeRanges = ExportUtil.getTimeRangeList(context, period, startDate.getTime(), endDate.getTime());
                    List<ExportReport> reports = new ArrayList<>();
                    for (ExportTimeRange range : timeRanges) {
                        if (getWalletIds().contains(0)) {
                            // All Wallets
                            ExportReport report = db.exportDaoObject().getReport(PreferencesUtil.getAccountId(context), range.getStartDate(), range.getEndDate());
                            // The row label comes from the time range, not from the query, so each
                            // report row carries its period's formatted date.
                            report.setDateTime(range.getFormattedDate());
                            reports.add(report);
                        } else {
                            ExportReport report = db.exportDaoObject().getReportByWalletIds(PreferencesUtil.getAccountId(context), getWalletIds(), range.getStartDate(), range.getEndDate());
                            report.setDateTime(range.getFormattedDate());
                            reports.add(report);
                        }
                    }
                    exportByReport(context, reports, format, callBack);
                    break;
                // By Category
                case 2:
                    // The null start value is replaced in both branches before it is used.
                    List<ExportCategory> categoryList = null;
                    if (getWalletIds().contains(0)) {
                        categoryList = db.exportDaoObject().getCategoryList(PreferencesUtil.getAccountId(context), startDate.getTime(), endDate.getTime());
                    } else {
                        categoryList = db.exportDaoObject().getCategoryListByWalletIds(PreferencesUtil.getAccountId(context), getWalletIds(), startDate.getTime(), endDate.getTime());
                    }
                    exportByCategory(context, categoryList, format, callBack);
                    break;
                // By Wallet
                case 3:
                    List<ExportWallet> walletList = null;
                    if (getWalletIds().contains(0)) {
                        walletList = db.exportDaoObject().getWalletList(PreferencesUtil.getAccountId(context), startDate.getTime(), endDate.getTime());
                    } else {
                        walletList = db.exportDaoObject().getWalletListByWalletIds(PreferencesUtil.getAccountId(context), getWalletIds(), startDate.getTime(), endDate.getTime());
                    }
                    exportByWallet(context, walletList, format, callBack);
                    break;
            }
        });
        executor.shutdown();
    }

    /**
     * Writes one row per transaction. An empty list creates no file and reports
     * onExportError(false). An IOException while creating or writing reports onExportError(true),
     * so the flag separates "nothing to export" from a write failure. On success the callback
     * receives the finished file.
     */
    public void exportByRecord(Context context, List<Exports> exports, int format, ExportCallBack callBack) {
        if (exports.size() > 0) {
            try {
                // The same file path is reused for a given format. The CSV branch deletes it
                // first; the XLSX branch overwrites it, because FileOutputStream truncates an
                // existing file by default.
                File file = ExportUtil.createExportFile(context, format);
                if (format == 0) {
                    // CSV
                    // Delete file first
                    if(file.exists()) {
                        file.delete();
                    }

                    // Create a new file
                    if (!file.createNewFile()) {
                        callBack.onExportError(true);
                        return;
                    }

                    // Text is encoded as UTF-8 explicitly, so localized headers and notes do not
                    // depend on the platform default charset.
                    OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
                    CSVWriter csvWriter = new CSVWriter(fw);
                    // The header order here must match the order of the values written for each
                    // record below: date, type, category, amount, currency, note, wallet.
                    List<String[]> data = new ArrayList<>();
                    data.add(new String[]{
                            context.getResources().getString(R.string.date),
                            context.getResources().getString(R.string.type),
                            context.getResources().getString(R.string.category),
                            context.getResources().getString(R.string.amount),
                            context.getResources().getString(R.string.currency),
                            context.getResources().getString(R.string.note),
                            context.getResources().getString(R.string.wallet)
                    });
                    // writeAll on this one-element list writes only the header row; data rows
                    // follow one writeNext at a time.
                    csvWriter.writeAll(data);

                    for (Exports export : exports) {
                        String date = DateUtil.getFormattedDateTime(context, export.getDatetime());
                        Log.d("ExportViewModel", date);
                        // Type code 0 maps to income, 1 to expense, and any other value to
                        // transfer.
                        String type = export.getType() == 0 ? context.getResources().getString(R.string.income) : export.getType() == 1 ? context.getResources().getString(R.string.expense) : context.getResources().getString(R.string.transfer);
                        // Transfers show the transfer label as their category instead of the value
                        // from getCategory.
                        String category = export.getType() == 2 ? context.getResources().getString(R.string.transfer) : export.getCategory(context);
                        String amount = Helper.getExportAmount(export.getAmount());
                        String memo = export.getMemo();
                        String wallet = export.getWallet();
                        // A transfer with a non-empty target wallet shows both ends. For example,
                        // source "Cash" and target "Bank" give "Cash -> Bank". A null or empty
                        // target leaves the source name alone.
                        if(export.getType() == 2 && export.getTransferWallet() != null && export.getTransferWallet().length() > 0) {
                            wallet += " -> " + export.getTransferWallet();
                        }
                        csvWriter.writeNext(new String[]{
                                date,
                                type,
                                category,
                                amount,
                                export.getCurrency(),
                                memo,
                                wallet
                        });
                    }
                    // Closing the CSVWriter flushes buffered rows and closes the stream beneath
                    // it, so the file is complete before onExportSuccess receives it.
                    csvWriter.close();
                } else {
                    // XLSX
                    XSSFWorkbook workbook = new XSSFWorkbook();
                    XSSFSheet sheet = workbook.createSheet();
                    // The header style is bold, centered horizontally and vertically, with a 25%
                    // grey fill. The fill color only shows because the fill pattern is set to
                    // SOLID_FOREGROUND.
                    XSSFFont font = workbook.createFont();
                    font.setBold(true);
                    XSSFCellStyle headerCellStyle = workbook.createCellStyle();
                    headerCellStyle.setFont(font);
                    headerCellStyle.setAlignment(HorizontalAlignment.CENTER);
                    headerCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                    headerCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                    // Date Cell Style
                    CellStyle dateCellStyle = workbook.createCellStyle();
                    CreationHelper createHelper = workbook.getCreationHelper();
                    // The date column takes this style together with export.getDatetime() itself,
                    // not the formatted string that the CSV branch writes.
                    dateCellStyle.setDataFormat(createHelper.createDataFormat().getFormat("dd/MM/yyyy"));

                    // Amount Cell Style
                    CellStyle amountCellStyle = workbook.createCellStyle();
                    // "#,##0.0#" groups thousands and shows one or two decimals. For example, 1234
                    // shows as 1,234.0, 1234.5 as 1,234.5 and 1234.567 as 1,234.57.
                    amountCellStyle.setDataFormat(workbook.createDataFormat().getFormat("#,##0.0#"));

                    // Same labels and order as the CSV header, so both formats have identical
                    // columns.
                    String[] headerCells = new String[]{
                            context.getResources().getString(R.string.date),
                            context.getResources().getString(R.string.type),
                            context.getResources().getString(R.string.category),
                            context.getResources().getString(R.string.amount),
                            context.getResources().getString(R.string.currency),
                            context.getResources().getString(R.string.note),
                            context.getResources().getString(R.string.wallet)
                    };
                    XSSFRow headerRow = sheet.createRow(0);
                    // POI column widths are in 1/256 of a character, so 4608 makes every column
                    // about 18 characters wide.
                    for (int i = 0; i < headerCells.length; i++) {
                        int width = 4608;
                        sheet.setColumnWidth(i, width);
                    }
                    for (int i = 0; i < headerCells.length; i++) {
                        XSSFCell cell = headerRow.createCell(i);
                        cell.setCellStyle(headerCellStyle);
                        cell.setCellValue(headerCells[i]);
                    }

                    // Data rows start at index 1 because row 0 holds the header.
                    int rowCount = 1;
                    for (Exports export : exports) {
                        XSSFRow exportRow = sheet.createRow(rowCount);
                        String date = DateUtil.getFormattedDateTime(context, export.getDatetime());
                        String type = export.getType() == 0 ? context.getResources().getString(R.string.income) : export.getType() == 1 ? context.getResources().getString(R.string.expense) : context.getResources().getString(R.string.transfer);
                        String category = export.getType() == 2 ? context.getResources().getString(R.string.transfer) : export.getCategory(context);
                        String amount = Helper.getExportAmount(export.getAmount());
                        String memo = export.getMemo();
                        String wallet = export.getWallet();
                        if(export.getType() == 2 && export.getTransferWallet() != null && export.getTransferWallet().length() > 0) {
                            wallet += " -> " + export.getTransferWallet();
                        }
                        // values mirrors the CSV row, but two columns below do not use their
                        // string.
                        String[] values = new String[]{
                                date,
                                type,
                                category,
                                amount,
                                export.getCurrency(),
                                memo,
                                wallet
                        };
                        for(int i = 0; i < values.length; i++) {
                            XSSFCell cell = exportRow.createCell(i);
                            // Column 0 takes the raw datetime with the date style, ignoring
                            // values[0]. Column 3 becomes a number parsed from the amount string,
                            // so spreadsheet formulas can use it; the rest stay text. Parsing
                            // requires Helper.getExportAmount to return text that
                            // Double.parseDouble accepts. A NumberFormatException is not an
                            // IOException, so the catch below does not turn it into onExportError.
                            if(i == 0) {
                                cell.setCellStyle(dateCellStyle);
                                cell.setCellValue(export.getDatetime());
                            } else if (i == 3) {
                                cell.setCellStyle(amountCellStyle);
                                cell.setCellValue(Double.parseDouble(values[i]));
                            } else {
                                cell.setCellValue(values[i]);
                            }
                        }
                        rowCount++;
                    }
                    // try-with-resources closes the stream even if write throws; the IOException
                    // then reaches the outer catch.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        workbook.write(outputStream);
                    }
                }
                // Both formats reach this point only after their file has been written and closed.
                callBack.onExportSuccess(file);
            } catch (IOException e) {
                callBack.onExportError(true);
            }
        } else {
            callBack.onExportError(false);
        }
    }

    /**
     * Writes one row per report period with its income, expense and total. It uses the same
     * empty-list and write-error flags as exportByRecord.
     */
    public void exportByReport(Context context, List<ExportReport> reports, int format, ExportCallBack callBack) {

        if (reports.size() > 0) {
            try {
                // As in the record export, CSV deletes and recreates the file, while XLSX
                // overwrites it.
                File file = ExportUtil.createExportFile(context, format);

                if (format == 0) {
                    // CSV
                    // Delete file first
                    if(file.exists()) {
                        file.delete();
                    }

                    // Create a new file
                    if (!file.createNewFile()) {
                        callBack.onExportError(true);
                        return;
                    }

                    OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
                    CSVWriter csvWriter = new CSVWriter(fw);
                    List<String[]> data = new ArrayList<>();
                    // Four columns: period label, income, expense, total.
                    data.add(new String[]{
                            context.getResources().getString(R.string.date),
                            context.getResources().getString(R.string.income),
                            context.getResources().getString(R.string.expense),
                            context.getResources().getString(R.string.total),
                    });
                    csvWriter.writeAll(data);

                    // Amounts go through Helper.getExportAmount, the same text that the XLSX
                    // branch parses back into numbers.
                    for (ExportReport r : reports) {
                        csvWriter.writeNext(new String[]{
                                r.getDateTime(),
                                Helper.getExportAmount(r.getIncome()),
                                Helper.getExportAmount(r.getExpense()),
                                Helper.getExportAmount(r.getTotal()),
                        });
                    }
                    // Closing flushes the rows to disk before the success callback.
                    csvWriter.close();
                } else {
                    // XLSX
                    XSSFWorkbook workbook = new XSSFWorkbook();
                    XSSFSheet sheet = workbook.createSheet();
                    XSSFFont font = workbook.createFont();
                    font.setBold(true);
                    XSSFCellStyle headerCellStyle = workbook.createCellStyle();
                    headerCellStyle.setFont(font);
                    headerCellStyle.setAlignment(HorizontalAlignment.CENTER);
                    headerCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                    headerCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                    // Style for Data Cell (amount)
                    XSSFCellStyle amountCellStyle = workbook.createCellStyle();
                    // Same "#,##0.0#" amount format as the record export, so amounts look alike
                    // across layouts.
                    DataFormat dataFormat = workbook.createDataFormat();
                    amountCellStyle.setDataFormat(dataFormat.getFormat("#,##0.0#"));

                    String[] headerCells = new String[]{
                            context.getResources().getString(R.string.date),
                            context.getResources().getString(R.string.income),
                            context.getResources().getString(R.string.expense),
                            context.getResources().getString(R.string.total),
                    };
                    XSSFRow headerRow = sheet.createRow(0);
                    for (int i = 0; i < headerCells.length; i++) {
                        int width = 4608;
                        sheet.setColumnWidth(i, width);
                    }
                    for (int i = 0; i < headerCells.length; i++) {
                        XSSFCell cell = headerRow.createCell(i);
                        cell.setCellStyle(headerCellStyle);
                        cell.setCellValue(headerCells[i]);
                    }

                    // Row 0 is the header, so period rows start at 1, in the order of the reports
                    // list.
                    int rowCount = 1;
                    for (ExportReport r : reports) {
                        String[] values;
                        XSSFRow dataRow = sheet.createRow(rowCount);

                        values = new String[]{
                                r.getDateTime(),
                                Helper.getExportAmount(r.getIncome()),
                                Helper.getExportAmount(r.getExpense()),
                                Helper.getExportAmount(r.getTotal()),
                        };

                        for (int i = 0; i < values.length; i++) {
                            XSSFCell cell = dataRow.createCell(i);
                            // Only column 0, the period label, stays text. Income, expense and
                            // total become numbers with the amount style.
                            if(i == 0) {
                                cell.setCellValue(values[i]);
                            } else {
                                cell.setCellStyle(amountCellStyle);
                                cell.setCellValue(Double.parseDouble(values[i]));
                            }
                        }
                        rowCount++;
                    }

                    // The stream is closed before the callback runs, so the file is complete when
                    // it is handed on.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        workbook.write(outputStream);
                    }
                }
                callBack.onExportSuccess(file);
            } catch (IOException e) {
                callBack.onExportError(true);
            }
        } else {
            callBack.onExportError(false);
        }
    }

    /**
     * Writes one row per wallet with its currency and its income, expense and total. It uses the
     * same empty-list and write-error flags as the other writers.
     */
    public void exportByWallet(Context context, List<ExportWallet> wallets, int format, ExportCallBack callBack) {
        if (wallets.size() > 0) {
            try {
                File file = ExportUtil.createExportFile(context, format);
                if (format == 0) {
                    // CSV
                    // Delete file first
                    if(file.exists()) {
                        file.delete();
                    }

                    // Create a new file
                    if (!file.createNewFile()) {
                        callBack.onExportError(true);
                        return;
                    }

                    OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
                    CSVWriter csvWriter = new CSVWriter(fw);
                    List<String[]> data = new ArrayList<>();
                    // Five columns: wallet, currency, income, expense, total. The XLSX branch
                    // relies on this order.
                    data.add(new String[]{
                            context.getResources().getString(R.string.wallet),
                            context.getResources().getString(R.string.currency),
                            context.getResources().getString(R.string.income),
                            context.getResources().getString(R.string.expense),
                            context.getResources().getString(R.string.total)
                    });
                    csvWriter.writeAll(data);

                    // Currency is a separate column because each row can come from a wallet with
                    // its own currency.
                    for (ExportWallet w : wallets) {
                        csvWriter.writeNext(new String[]{
                                w.getName(),
                                w.getCurrency(),
                                Helper.getExportAmount(w.getIncome()),
                                Helper.getExportAmount(w.getExpense()),
                                Helper.getExportAmount(w.getTotal())
                        });
                    }
                    csvWriter.close();
                } else {
                    // XLSX
                    XSSFWorkbook workbook = new XSSFWorkbook();
                    XSSFSheet sheet = workbook.createSheet();
                    XSSFFont font = workbook.createFont();
                    font.setBold(true);
                    XSSFCellStyle headerCellStyle = workbook.createCellStyle();
                    headerCellStyle.setFont(font);
                    headerCellStyle.setAlignment(HorizontalAlignment.CENTER);
                    headerCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                    headerCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                    // Style for Data Cell (amount)
                    XSSFCellStyle amountCellStyle = workbook.createCellStyle();
                    DataFormat dataFormat = workbook.createDataFormat();
                    amountCellStyle.setDataFormat(dataFormat.getFormat("#,##0.0#"));

                    String[] headerCells = new String[]{
                            context.getResources().getString(R.string.wallet),
                            context.getResources().getString(R.string.currency),
                            context.getResources().getString(R.string.income),
                            context.getResources().getString(R.string.expense),
                            context.getResources().getString(R.string.total)
                    };
                    XSSFRow headerRow = sheet.createRow(0);
                    for (int i = 0; i < headerCells.length; i++) {
                        int width = 4608;
                        sheet.setColumnWidth(i, width);
                    }
                    for (int i = 0; i < headerCells.length; i++) {
                        XSSFCell cell = headerRow.createCell(i);
                        cell.setCellStyle(headerCellStyle);
                        cell.setCellValue(headerCells[i]);
                    }

                    // Wallet rows follow the header from row 1 onward.
                    int rowCount = 1;
                    for (ExportWallet w : wallets) {
                        String[] values;
                        XSSFRow dataRow = sheet.createRow(rowCount);

                        values = new String[]{
                                w.getName(),
                                w.getCurrency(),
                                Helper.getExportAmount(w.getIncome()),
                                Helper.getExportAmount(w.getExpense()),
                                Helper.getExportAmount(w.getTotal())
                        };

                        for (int i = 0; i < values.length; i++) {
                            XSSFCell cell = dataRow.createCell(i);
                            // Columns 0 and 1, name and currency, stay text. Columns 2 to 4 are
                            // parsed into numbers with the amount style.
                            if(i == 0 || i == 1) {
                                cell.setCellValue(values[i]);
                            } else {
                                cell.setCellStyle(amountCellStyle);
                                cell.setCellValue(Double.parseDouble(values[i]));
                            }
                        }
                        rowCount++;
                    }
                    // Writing and closing the stream completes the file before onExportSuccess.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        workbook.write(outputStream);
                    }
                }
                callBack.onExportSuccess(file);
            } catch (IOException e) {
                callBack.onExportError(true);
            }
        } else {
            callBack.onExportError(false);
        }
    }

    /**
     * Writes one row per category with its amount and type. Columns are category, total, type,
     * with the type last. It uses the same empty-list and write-error flags as the other writers.
     */
    public void exportByCategory(Context context, List<ExportCategory> categories, int format, ExportCallBack callBack) {
        if (categories.size() > 0) {
            try {
                File file = ExportUtil.createExportFile(context, format);
                if (format == 0) {
                    // CSV
                    // Delete file first
                    if(file.exists()) {
                        file.delete();
                    }

                    // Create a new file
                    if (!file.createNewFile()) {
                        callBack.onExportError(true);
                        return;
                    }

                    OutputStreamWriter fw = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
                    CSVWriter csvWriter = new CSVWriter(fw);
                    List<String[]> data = new ArrayList<>();
                    // The header order must match the writeNext row below: name, amount, type.
                    data.add(new String[]{
                            context.getResources().getString(R.string.category),
                            context.getResources().getString(R.string.total),
                            context.getResources().getString(R.string.type),
                    });
                    csvWriter.writeAll(data);

                    for (ExportCategory category : categories) {
                        // Here type 1 maps to income and any other value to expense. This coding
                        // differs from the record export, where 0 is income.
                        String type = category.getType() == 1 ? context.getResources().getString(R.string.income) : context.getResources().getString(R.string.expense);

                        // getName takes the context, so the category name can come from resources.
                        csvWriter.writeNext(new String[]{
                                category.getName(context),
                                Helper.getExportAmount(category.getAmount()),
                                type
                        });
                    }
                    csvWriter.close();
                } else {
                    // XLSX
                    XSSFWorkbook workbook = new XSSFWorkbook();
                    XSSFSheet sheet = workbook.createSheet();
                    XSSFFont font = workbook.createFont();
                    font.setBold(true);
                    XSSFCellStyle headerCellStyle = workbook.createCellStyle();
                    headerCellStyle.setFont(font);
                    headerCellStyle.setAlignment(HorizontalAlignment.CENTER);
                    headerCellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
                    headerCellStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
                    headerCellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

                    // Style for Data Cell (amount)
                    XSSFCellStyle amountCellStyle = workbook.createCellStyle();
                    DataFormat dataFormat = workbook.createDataFormat();
                    amountCellStyle.setDataFormat(dataFormat.getFormat("#,##0.0#"));

                    String[] headerCells = new String[]{
                            context.getResources().getString(R.string.category),
                            context.getResources().getString(R.string.total),
                            context.getResources().getString(R.string.type)
                    };
                    XSSFRow headerRow = sheet.createRow(0);
                    for (int i = 0; i < headerCells.length; i++) {
                        int width = 4608;
                        sheet.setColumnWidth(i, width);
                    }
                    for (int i = 0; i < headerCells.length; i++) {
                        XSSFCell cell = headerRow.createCell(i);
                        cell.setCellStyle(headerCellStyle);
                        cell.setCellValue(headerCells[i]);
                    }

                    int rowCount = 1;
                    for (ExportCategory category : categories) {
                        String[] values;
                        XSSFRow dataRow = sheet.createRow(rowCount);

                        // Same type-to-label mapping as the CSV branch, so both formats agree.
                        String type = category.getType() == 1 ? context.getResources().getString(R.string.income) : context.getResources().getString(R.string.expense);

                        values = new String[]{
                                category.getName(context),
                                Helper.getExportAmount(category.getAmount()),
                                type
                        };

                        for (int i = 0; i < values.length; i++) {
                            XSSFCell cell = dataRow.createCell(i);
                            // Only column 1, the amount, is numeric; the name and type stay text.
                            if(i == 1) {
                                cell.setCellStyle(amountCellStyle);
                                cell.setCellValue(Double.parseDouble(values[i]));
                            } else {
                                cell.setCellValue(values[i]);
                            }
                        }
                        rowCount++;
                    }
                    // The file is written and closed here, so the success callback below always
                    // sees a complete file.
                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                        workbook.write(outputStream);
                    }
                }
                callBack.onExportSuccess(file);
            } catch (IOException e) {
                callBack.onExportError(true);
            }
        } else {
            callBack.onExportError(false);
        }
    }

    /**
     * LiveData.setValue must be called on the main thread. export reads the list when its
     * background task starts, so a change made between the call and that moment can still be
     * picked up.
     */
    public void setWalletIds(List<Integer> walletIds) {
        _walletIds.setValue(walletIds);
    }

    public void setWallet(String wallet) {
        _wallet.setValue(wallet);
    }

    /**
     * Stores the date as picked; export normalizes it through DateUtil.getStartDate before
     * querying.
     */
    public void setStartDate(Date startDate) {
        _startDate.setValue(startDate);
    }

    /**
     * Stores the date as picked; export normalizes it through DateUtil.getEndDate before querying.
     */
    public void setEndDate(Date endDate) {
        _endDate.setValue(endDate);
    }

    /**
     * A null value becomes an empty list. contains(0) then returns false, so export runs the
     * ByWalletIds queries with no ids.
     */
    public List<Integer> getWalletIds() {
        return walletIds.getValue() == null ? new ArrayList<>() : walletIds.getValue();
    }

    /**
     * Returns the value set through setStartDate, or the ExportUtil default; it is null only if
     * null was set.
     */
    public Date getStartDate() {
        return _startDate.getValue() == null ? startDate.getValue() : _startDate.getValue();
    }

    /**
     * Returns the value set through setEndDate, or the ExportUtil default; it is null only if null
     * was set.
     */
    public Date getEndDate() {
        return _endDate.getValue() == null ? endDate.getValue() : _endDate.getValue();
    }
}
