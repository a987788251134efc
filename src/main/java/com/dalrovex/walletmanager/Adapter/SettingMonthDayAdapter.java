package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

/**
 * The days 1 to 28 a month period starts on; the setting stores the row plus 1.
 */
public class SettingMonthDayAdapter extends SettingRadioAdapter {

    public SettingMonthDayAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return PreferencesUtil.getFirstDayOfMonth(context) - 1;
    }
}
