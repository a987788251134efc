package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

/**
 * The themes in DataUtil.getThemeModeData's rows: follow the system, light, dark. The setting stores 2, 0 and 1 for them.
 */
public class SettingThemeAdapter extends SettingRadioAdapter {

    public SettingThemeAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return new int[]{1, 2, 0}[PreferencesUtil.getThemeMode(context)];
    }
}
