package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

/**
 * The days a week starts on, from Sunday; the setting stores the row plus 1.
 */
public class SettingWeekDayAdapter extends SettingRadioAdapter {

    public SettingWeekDayAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return PreferencesUtil.getFirstDayOfWeek(context) - 1;
    }
}
