package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

/**
 * The calculator's extra zero key, "00" or "000", stored as its row.
 */
public class SettingZeroSettingAdapter extends SettingRadioAdapter {

    public SettingZeroSettingAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return PreferencesUtil.getZeroSettings(context);
    }
}
