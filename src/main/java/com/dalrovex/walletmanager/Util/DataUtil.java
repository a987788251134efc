package com.dalrovex.walletmanager.Util;

import android.content.Context;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/**
 * The fixed lists that screens show in pickers and index into. The currency lists run parallel:
 * a code, its symbol and its display name share one index.
 */
public class DataUtil {
    private static final String CURRENCIES = "AED=د.إ,AFN=؋,ALL=L,AMD=֏,ANG=ƒ,AOA=Kz,ARS=$,AUD=A$,AWG=ƒ,"
            + "AZN=₼,BAM=KM,BBD=$,BDT=৳,BGN=лв,BHD=.د.ب,BIF=FBu,BMD=$,BND=$,BOB=Bs.,BRL=R$,BSD=$,BTN=Nu.,"
            + "BWP=P,BYN=Br,BZD=$,CAD=C$,CDF=FC,CHF=CHF,CLP=$,CNY=¥,COP=$,CRC=₡,CUP=$,CVE=$,CZK=Kč,"
            + "DJF=Fdj,DKK=kr,DOP=RD$,DZD=دج,EGP=E£,ERN=Nfk,ETB=Br,EUR=€,FJD=$,FKP=£,GBP=£,GEL=₾,GHS=₵,"
            + "GIP=£,GMD=D,GNF=FG,GTQ=Q,GYD=$,HKD=HK$,HNL=L,HTG=G,HUF=Ft,IDR=Rp,ILS=₪,INR=₹,IQD=ع.د,"
            + "IRR=﷼,ISK=kr,JMD=J$,JOD=د.ا,JPY=¥,KES=KSh,KGS=с,KHR=៛,KMF=CF,KPW=₩,KRW=₩,KWD=د.ك,KYD=$,"
            + "KZT=₸,LAK=₭,LBP=ل.ل,LKR=Rs,LRD=$,LSL=L,LYD=ل.د,MAD=د.م.,MDL=L,MGA=Ar,MKD=ден,MMK=K,MNT=₮,"
            + "MOP=MOP$,MRU=UM,MUR=₨,MVR=Rf,MWK=MK,MXN=$,MYR=RM,MZN=MT,NAD=$,NGN=₦,NIO=C$,NOK=kr,NPR=Rs,"
            + "NZD=NZ$,OMR=ر.ع.,PAB=B/.,PEN=S/,PGK=K,PHP=₱,PKR=Rs,PLN=zł,PYG=₲,QAR=ر.ق,RON=lei,RSD=дин.,"
            + "RUB=₽,RWF=FRw,SAR=﷼,SBD=$,SCR=₨,SDG=ج.س.,SEK=kr,SGD=S$,SHP=£,SLE=Le,SOS=Sh,SRD=$,SSP=£,"
            + "STN=Db,SYP=£,SZL=E,THB=฿,TJS=SM,TMT=m,TND=د.ت,TOP=T$,TRY=₺,TTD=TT$,TWD=NT$,TZS=TSh,UAH=₴,"
            + "UGX=USh,USD=$,UYU=$U,UZS=so'm,VES=Bs.S,VND=₫,VUV=VT,WST=T,XAF=FCFA,XCD=EC$,XOF=CFA,XPF=₣,"
            + "YER=﷼,ZAR=R,ZMW=ZK,ZWL=Z$";
    private static final List<String> CODES = new ArrayList<>();
    private static final List<String> SYMBOLS = new ArrayList<>();

    static {
        for (String entry : CURRENCIES.split(",")) {
            CODES.add(entry.substring(0, 3));
            SYMBOLS.add(entry.substring(4));
        }
    }

    /**
     * Names of the default categories, indexed by their code; 0 is a category the user named.
     * 1 to 8 and 12 (transfer fees) are expense, 9 to 11 income; 25 to 28 are the debt
     * categories (debt, loan, repay, receive) that the debt filter hides.
     */
    private static final int[] DEFAULT_CATEGORIES = {0, R.string.category_food, R.string.category_shopping,
            R.string.category_transport, R.string.category_entertainment, R.string.category_bills,
            R.string.category_health, R.string.category_education, R.string.category_housing,
            R.string.category_salary, R.string.category_bonus, R.string.category_investment,
            R.string.category_fees, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, R.string.payable_category,
            R.string.receivable_category, R.string.repay, R.string.receive};

    private static final int[] WALLET_ICONS = {
            R.drawable.wallet_icon_0, R.drawable.wallet_icon_1, R.drawable.wallet_icon_2,
            R.drawable.wallet_icon_3, R.drawable.wallet_icon_4, R.drawable.wallet_icon_5,
            R.drawable.wallet_icon_6, R.drawable.wallet_icon_7, R.drawable.wallet_icon_8,
            R.drawable.wallet_icon_9, R.drawable.wallet_icon_10, R.drawable.wallet_icon_11};

    private static final int[] CATEGORY_ICONS = {
            R.drawable.category_icon_0, R.drawable.category_icon_1, R.drawable.category_icon_2,
            R.drawable.category_icon_3, R.drawable.category_icon_4, R.drawable.category_icon_5,
            R.drawable.category_icon_6, R.drawable.category_icon_7, R.drawable.category_icon_8,
            R.drawable.category_icon_9, R.drawable.category_icon_10, R.drawable.category_icon_11,
            R.drawable.category_icon_12, R.drawable.category_icon_13, R.drawable.category_icon_14,
            R.drawable.category_icon_15, R.drawable.category_icon_16, R.drawable.category_icon_17,
            R.drawable.category_icon_18, R.drawable.category_icon_19, R.drawable.category_icon_20,
            R.drawable.category_icon_21, R.drawable.category_icon_22, R.drawable.category_icon_23,
            R.drawable.category_icon_24, R.drawable.category_icon_25, R.drawable.category_icon_26,
            R.drawable.category_icon_27, R.drawable.category_icon_28, R.drawable.category_icon_29,
            R.drawable.category_icon_30, R.drawable.category_icon_31};

    /**
     * The language tags of the language list after its first row, which follows the system.
     */
    private static final String[] LANGUAGES = {"en", "de", "es", "fr", "in", "ms", "it", "pt", "ru", "ja", "zh", "zh-TW"};

    private static List<String> strings(Context context, int... ids) {
        List<String> list = new ArrayList<>();
        for (int id : ids) list.add(context.getString(id));
        return list;
    }

    private static List<String> numbers(int last) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= last; i++) list.add(String.valueOf(i));
        return list;
    }

    /**
     * Category icon drawables; a category's icon value is its index.
     */
    public static List<Integer> getCategoryIcons() {
        List<Integer> list = new ArrayList<>();
        for (int icon : CATEGORY_ICONS) list.add(icon);
        return list;
    }

    /**
     * Colours of wallets, budgets and debts, as Color.parseColor reads them.
     */
    public static List<String> getColorList() {
        return Arrays.asList("#E53935", "#D81B60", "#8E24AA", "#5E35B1", "#3949AB", "#1E88E5", "#039BE5",
                "#00ACC1", "#00897B", "#43A047", "#7CB342", "#C0CA33", "#FDD835", "#FB8C00", "#F4511E", "#6D4C41",
                "#757575", "#546E7A");
    }

    public static List<String> getCurrencyCode() {
        return Collections.unmodifiableList(CODES);
    }

    /**
     * Samples of the two currency formats, in the order of the setting.
     */
    public static List<String> getCurrencyFormatData(Context context) {
        String symbol = PreferencesUtil.getAccountSymbol(context);
        return Arrays.asList(Helper.formatAmount(symbol, 123456, 0), Helper.formatAmount(symbol, 123456, 1));
    }

    /**
     * Display names such as "Euro (EUR)", in the default language. Each call gives a new list
     * that the caller may change.
     */
    public static List<String> getCurrencyList() {
        List<String> list = new ArrayList<>();
        for (String code : CODES) {
            String name;
            try {
                name = Currency.getInstance(code).getDisplayName();
            } catch (IllegalArgumentException e) {
                name = code;
            }
            list.add(name + " (" + code + ")");
        }
        return list;
    }

    public static List<String> getCurrencySymbolList() {
        return Collections.unmodifiableList(SYMBOLS);
    }

    /**
     * Days 1 to 31.
     */
    public static List<String> getDayOfMonthData(Context context) {
        return numbers(31);
    }

    /**
     * Weekday names from Sunday, so a row is a Calendar day of week less 1.
     */
    public static List<String> getDayOfWeekData(Context context) {
        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        return new ArrayList<>(Arrays.asList(weekdays).subList(1, 8));
    }

    public static String getDefaultCategory(Context context, int code) {
        if (code <= 0 || code >= DEFAULT_CATEGORIES.length || DEFAULT_CATEGORIES[code] == 0) return "";
        return context.getString(DEFAULT_CATEGORIES[code]);
    }

    /**
     * Export by record, report, category or wallet.
     */
    public static List<String> getExportTypeList(Context context) {
        return strings(context, R.string.transaction, R.string.report, R.string.category, R.string.wallet);
    }

    /**
     * The slices of an export report, indexed like DateUtil's modes 0 to 4.
     */
    public static List<String> getExportTimeRangeList(Context context) {
        return strings(context, R.string.daily, R.string.weekly, R.string.monthly, R.string.quarterly, R.string.yearly);
    }

    /**
     * Days 1 to 28, the days every month has.
     */
    public static List<String> getFirstDayOfMonthData(Context context) {
        return numbers(28);
    }

    public static List<String> getFirstDayOfWeekData(Context context) {
        return getDayOfWeekData(context);
    }

    /**
     * Export file formats: 0 CSV, 1 Excel.
     */
    public static List<String> getFormatList() {
        return Arrays.asList("CSV", "Excel");
    }

    public static List<String> getIncomeExpenseColorSettingsData(Context context) {
        return strings(context, R.string.income_blue_expense_red, R.string.income_green_expense_red);
    }

    /**
     * Row 0 follows the system; the other rows name each language in itself.
     */
    public static List<String> getLanguageData(Context context) {
        List<String> list = strings(context, R.string.follow_system);
        for (String tag : LANGUAGES) {
            Locale locale = Locale.forLanguageTag(tag);
            String name = locale.getDisplayName(locale);
            list.add(name.substring(0, 1).toUpperCase(locale) + name.substring(1));
        }
        return list;
    }

    /**
     * The three months of each quarter, such as "Jan, Apr, Jul, Oct".
     */
    public static List<String> getMonthOfQuarterData(Context context) {
        String[] months = DateFormatSymbols.getInstance().getShortMonths();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(months[i] + ", " + months[i + 3] + ", " + months[i + 6] + ", " + months[i + 9]);
        }
        return list;
    }

    public static List<String> getMonthOfYearData(Context context) {
        return new ArrayList<>(Arrays.asList(DateFormatSymbols.getInstance().getMonths()).subList(0, 12));
    }

    /**
     * Budget periods in spinner order.
     */
    public static List<String> getPeriodList(Context context) {
        return strings(context, R.string.weekly, R.string.monthly, R.string.quarterly, R.string.yearly);
    }

    /**
     * The home tabs in the order of the start-up setting.
     */
    public static List<String> getStartupScreenData(Context context) {
        return strings(context, R.string.transaction, R.string.calendar, R.string.statistic, R.string.wallet);
    }

    /**
     * Rows: follow the system, light, dark.
     */
    public static List<String> getThemeModeData(Context context) {
        return strings(context, R.string.follow_system, R.string.theme_light, R.string.theme_dark);
    }

    /**
     * A wallet's icon drawable; an unknown value gives the first icon.
     */
    public static int getWalletIcon(int icon) {
        return WALLET_ICONS[icon >= 0 && icon < WALLET_ICONS.length ? icon : 0];
    }

    /**
     * The icon values a wallet can take.
     */
    public static List<Integer> getWalletPickerList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < WALLET_ICONS.length; i++) list.add(i);
        return list;
    }

    /**
     * The calculator's extra zero key.
     */
    public static List<String> getZeroSettingsData(Context context) {
        return Arrays.asList("00", "000");
    }
}
