package com.dalrovex.walletmanager.Adapter;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The languages of DataUtil.getLanguageData: row 0 follows the system, the others are the
 * language tags that SettingActivity stores for them.
 */
public class SettingLanguageAdapter extends SettingRadioAdapter {
    private static final List<String> TAGS = Arrays.asList("", "en", "de", "es", "fr", "in", "ms", "it", "pt", "ru", "ja", "zh", "zh-TW");

    public SettingLanguageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected int getCheckedPosition() {
        return Math.max(TAGS.indexOf(PreferencesUtil.getPreferLanguage(context)), 0);
    }
}
