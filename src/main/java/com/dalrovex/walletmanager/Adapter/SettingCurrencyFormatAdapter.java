/*
 * Checks the row whose index equals the stored currency format value; getCheckedText returns an
 * empty string if that value is outside the list.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

/**
 * The currency formats (DataUtil.getCurrencyFormatData): symbol first or last.
 */
public class SettingCurrencyFormatAdapter extends SettingRadioAdapter {

    public SettingCurrencyFormatAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return PreferencesUtil.getCurrencyFormatSettings(context);
    }
}
