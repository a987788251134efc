/*
 * Lists eight reminder hours and checks the one stored by PreferencesUtil.getReminderTime.
 * getHours builds the labels, and getCheckedPosition inverts the same row-to-hour mapping.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The hours of the daily reminder: rows 0 to 6 are 17:00 to 23:00 and row 7 midnight, as
 * SettingActivity stores them.
 */
public class SettingReminderAdapter extends SettingRadioAdapter {

    public SettingReminderAdapter(Context context) {
        super(context, getHours(context));
    }

    private static List<String> getHours(Context context) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        for (int row = 0; row < 8; row++) {
            // Rows 0 to 6 get hours 17 to 23, and row 7 gets hour 0. For example, row 3 is 20:00.
            calendar.set(Calendar.HOUR_OF_DAY, row == 7 ? 0 : row + 17);
            list.add(DateUtil.getFormattedTime(context, calendar.getTime()));
        }
        return list;
    }

    @Override
    protected int getCheckedPosition() {
        int hour = PreferencesUtil.getReminderTime(context);
        // The inverse of getHours: 20 gives row 3 and 0 gives row 7. Hours 1 to 16 give a negative
        // row, which checks no radio button and gives an empty getCheckedText.
        return hour == 0 ? 7 : hour - 17;
    }
}
