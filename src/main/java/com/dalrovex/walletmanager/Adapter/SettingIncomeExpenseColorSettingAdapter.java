package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

/**
 * The colours of income and expense amounts, stored as the row.
 */
public class SettingIncomeExpenseColorSettingAdapter extends SettingRadioAdapter {

    public SettingIncomeExpenseColorSettingAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return PreferencesUtil.getIncomeExpenseColorSettings(context);
    }
}
