package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.List;

/**
 * The home tab the app opens on, stored as its row.
 */
public class SettingStartupScreenAdapter extends SettingRadioAdapter {

    public SettingStartupScreenAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return PreferencesUtil.getStartUpScreen(context);
    }
}
