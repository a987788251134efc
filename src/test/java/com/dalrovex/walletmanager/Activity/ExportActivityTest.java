/*
 * Exports a fixed set of records through the export screen and reads back the shared file.
 * seedRecords fills two wallets before each test. open builds the screen and picks the dates, and
 * pickCash answers the wallet picker. export chooses the spinners, exports, follows the chooser
 * intent to the FileProvider URI and parses the file as CSV or Excel. Every cell comes back as
 * text, so one expected table checks both formats.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.opencsv.CSVReader;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exports from the export screen: records in the Cash and Bank wallets over January and February
 * 2026 (and one in March), exported for 1 January to 28 February and the Cash wallet, as CSV and
 * as Excel, read back from the file that the share intent's content URI names.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportActivityTest extends DbTest {
    /**
     * The FileProvider authority the export's share URI must be built with.
     */
    private static final String AUTHORITY = "com.dalrovex.walletmanager.provider";
    /**
     * The Cash wallet's id, set in seedRecords and sent back by pickCash.
     */
    private int cash;
    /**
     * The screen under test; open sets it and the other helpers read from it.
     */
    private ExportActivity activity;

    @Before
    public void seedRecords() throws Exception {
        // FileProvider keeps each authority's folders in a static map, and Robolectric gives
        // every test new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is not public, so it has to be made accessible; get(null) works because it is
        // static.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The account's first wallet is Cash; Bank is added with the same currency, so every row
        // exports as USD.
        Wallet cashWallet = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0);
        cash = cashWallet.getId();
        int bank = io(() -> (int) db.walletDaoObject().insertWallet(new WalletEntity("Bank", 0, "#3949AB", 0, 0, 0,
                accountId, 1, 0, cashWallet.getCurrency(), 0, 0, 0, 0)));
        // The first category from fetchCategory with 1 is Salary, and with 2 it is Food.
        int salary = io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId)).get(0).getId();
        int food = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).get(0).getId();
        // Type 0 is income, 1 expense and 2 transfer, as the expected tables show. Months count
        // from 0 and amounts are in hundredths: this record is 1000.00 of Salary on 10/01/2026.
        record(0, 100000, 0, 10, salary, cash, -1);
        record(1, -20000, 0, 20, food, cash, -1);
        record(1, -5000, 1, 5, food, cash, -1);
        // The only transfer moves 100.00 from Cash to Bank on 15 February and has no category.
        record(2, 10000, 1, 15, 0, cash, bank);
        record(0, 50000, 0, 15, salary, bank, -1);
        record(1, -3000, 1, 10, food, bank, -1);
        // A Cash expense on 1 March, which the period up to 28 February leaves out.
        record(1, -9900, 2, 1, food, cash, -1);
    }

    private void record(int type, long amount, int month, int day, int category, int wallet, int toWallet) throws Exception {
        // A transfer also passes its amount in the later numeric field; other types pass 0 there.
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "memo", amount, DateUtil.getDateFromPicker(2026, month, day),
                type, accountId, category, 0, wallet, toWallet, type == 2 ? amount : 0, 0, 0, 0)));
    }

    private void pickDate(int id, int month, int day) {
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        dialog.updateDate(2026, month, day);
        // Confirming the dialog sets the date field; idle lets the screen handle the change.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the export screen as the app does and picks 1 January to 28 February 2026.
     */
    private void open() {
        activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        pickDate(R.id.startEditText, 0, 1);
        pickDate(R.id.endEditText, 1, 28);
    }

    /**
     * Picks the Cash wallet in the wallet picker, which the screen opens with all wallets chosen.
     */
    private void pickCash() {
        activity.findViewById(R.id.walletEditText).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WalletMultiplePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The screen starts with every wallet chosen, which the picker receives as the single id
        // 0.
        assertEquals(Collections.singletonList(0), picker.getIntegerArrayListExtra("ids"));
        // The picker's answer is Cash's id alone together with the name that the wallet field
        // shows.
        Intent result = new Intent().putIntegerArrayListExtra("ids", new ArrayList<>(Collections.singletonList(cash))).putExtra("name", "Cash");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
        assertEquals("Cash", text(R.id.walletEditText));
    }

    /**
     * Chooses the type and format (and the report's period), exports, and returns the rows of the
     * file that the share intent carries, every cell as text (amounts with two decimals, Excel
     * dates as dd/MM/yyyy).
     */
    private List<List<String>> export(int type, int format, int period) throws Exception {
        ((Spinner) activity.findViewById(R.id.typeSpinner)).setSelection(type);
        ((Spinner) activity.findViewById(R.id.formatSpinner)).setSelection(format);
        ((Spinner) activity.findViewById(R.id.timeRangeSpinner)).setSelection(period);
        idle();
        activity.findViewById(R.id.exportButton).performClick();
        // Export works in the background, so the test waits until the screen starts the chooser.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Format 1 shares an Excel file and format 0 a CSV file.
        assertEquals(format == 1 ? "application/xls" : "application/csv", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is the app's FileProvider name of a file in the exports folder of the cache.
        File file = new File(new File(app.getCacheDir(), "exports"), uri.getLastPathSegment());
        assertEquals(uri, FileProvider.getUriForFile(app, AUTHORITY, file));
        List<List<String>> rows = new ArrayList<>();
        try (InputStream in = new FileInputStream(file)) {
            // Format 0 is parsed as CSV and returned at once; other formats are read as an Excel
            // workbook.
            if (format == 0) {
                for (String[] row : new CSVReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readAll()) {
                    rows.add(Arrays.asList(row));
                }
                return rows;
            }
            try (XSSFWorkbook workbook = new XSSFWorkbook(in)) {
                for (Row row : workbook.getSheetAt(0)) {
                    List<String> cells = new ArrayList<>();
                    for (Cell cell : row) {
                        // Dates are matched by their cell format, since Excel keeps them as
                        // numbers. Other numbers are rounded half up to two places, so 1000.0
                        // becomes "1000.00" and -50.0 "-50.00".
                        if (cell.getCellType() == CellType.STRING) cells.add(cell.getStringCellValue());
                        else if (org.apache.poi.ss.usermodel.DateUtil.isCellDateFormatted(cell)) cells.add(DateUtil.formatDate(cell.getDateCellValue(), "dd/MM/yyyy"));
                        else cells.add(BigDecimal.valueOf(cell.getNumericCellValue()).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    }
                    rows.add(cells);
                }
            }
        }
        return rows;
    }

    /**
     * Builds an expected table in the shape export returns.
     */
    private static List<List<String>> rows(String[]... rows) {
        List<List<String>> list = new ArrayList<>();
        for (String[] row : rows) list.add(Arrays.asList(row));
        return list;
    }

    @Test
    public void exportsRecords() throws Exception {
        open();
        pickCash();
        List<List<String>> expected = rows(
                new String[]{"Date", "Type", "Category", "Amount", "Currency", "Note", "Wallet"},
                new String[]{"15/02/2026", "Transfer", "Transfer", "100.00", "USD", "memo", "Cash -> Bank"},
                new String[]{"05/02/2026", "Expense", "Food", "-50.00", "USD", "memo", "Cash"},
                new String[]{"20/01/2026", "Expense", "Food", "-200.00", "USD", "memo", "Cash"},
                new String[]{"10/01/2026", "Income", "Salary", "1000.00", "USD", "memo", "Cash"});
        // Type 0 exports the records themselves, newest first. Only Cash's four records from 1
        // January to 28 February appear: the March expense and Bank's own records are left out.
        List<List<String>> csv = export(0, 0, 1);
        // The CSV gives each record's time after its day.
        for (List<String> row : csv) row.set(0, row.get(0).split(" ")[0]);
        assertEquals(expected, csv);
        // The Excel export must give the same rows as the trimmed CSV.
        assertEquals(expected, export(0, 1, 1));
    }

    @Test
    public void exportsReportByMonth() throws Exception {
        open();
        pickCash();
        // Only the report offers its time range.
        assertFalse(activity.findViewById(R.id.timeRangeSpinner).isShown());
        ((Spinner) activity.findViewById(R.id.typeSpinner)).setSelection(1);
        idle();
        assertTrue(activity.findViewById(R.id.timeRangeSpinner).isShown());
        // Period 2 groups by month. January is 1000 - 200 = 800, and February is just the -50
        // expense; the transfer counts as neither income nor expense.
        List<List<String>> expected = rows(
                new String[]{"Date", "Income", "Expense", "Total"},
                new String[]{"January 2026", "1000.00", "-200.00", "800.00"},
                new String[]{"February 2026", "0.00", "-50.00", "-50.00"});
        assertEquals(expected, export(1, 0, 2));
        assertEquals(expected, export(1, 1, 2));
    }

    @Test
    public void exportsByCategory() throws Exception {
        open();
        pickCash();
        // Type 2 totals by category: Food is -200 - 50 = -250 over the period.
        List<List<String>> expected = rows(
                new String[]{"Category", "Total", "Type"},
                new String[]{"Salary", "1000.00", "Income"},
                new String[]{"Food", "-250.00", "Expense"});
        assertEquals(expected, export(2, 0, 1));
        assertEquals(expected, export(2, 1, 1));
    }

    @Test
    public void exportsByWallet() throws Exception {
        open();
        pickCash();
        // Type 3 totals per wallet: Cash has 1000 in and 250 out, so 750 is left, with the
        // transfer counted in neither column.
        List<List<String>> expected = rows(
                new String[]{"Wallet", "Currency", "Income", "Expense", "Total"},
                new String[]{"Cash", "USD", "1000.00", "-250.00", "750.00"});
        assertEquals(expected, export(3, 0, 1));
        assertEquals(expected, export(3, 1, 1));
    }

    @Test
    public void allWalletsByDefaultWithoutTransfers() throws Exception {
        open();
        assertEquals(app.getString(R.string.all_wallets), text(R.id.walletEditText));
        // With all wallets chosen, Bank appears as well: 500 - 30 = 470, and the transfer from
        // Cash does not count as Bank income.
        assertEquals(rows(
                new String[]{"Wallet", "Currency", "Income", "Expense", "Total"},
                new String[]{"Cash", "USD", "1000.00", "-250.00", "750.00"},
                new String[]{"Bank", "USD", "500.00", "-30.00", "470.00"}), export(3, 0, 1));
    }

    @Test
    public void nothingToExportShowsErrorAndSharesNothing() throws Exception {
        open();
        // A start after the end moves the end to the same day: 2 March has no record.
        pickDate(R.id.startEditText, 2, 2);
        // Both date fields now read the same day.
        assertEquals(text(R.id.startEditText), text(R.id.endEditText));
        activity.findViewById(R.id.exportButton).performClick();
        // The error toast shows up once the empty export has been attempted.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.export_error), ShadowToast.getTextOfLatestToast());
        // No chooser was started, so nothing was shared.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
