package com.dalrovex.walletmanager.Utility;

import android.content.Context;
import android.content.res.Configuration;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.Locale;

/**
 * Gives the older screens the language chosen in the settings.
 */
public class LocaleHelper {

    /**
     * The context to attach: the given one while the system language is followed, else one
     * whose configuration holds the chosen language.
     */
    public static Context onAttach(Context context) {
        String language = PreferencesUtil.getPreferLanguage(context);
        if (language.isEmpty()) return context;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(language));
        return context.createConfigurationContext(configuration);
    }
}
