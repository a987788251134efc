package com.dalrovex.walletmanager.Model;

/**
 * A row of the settings list: its title and detail text, and whether it is toggled in place by a
 * switch. The detail "NOT NULL" stands for the setting's current value, which the list reads.
 */
public class SettingItem {
    /**
     * The detail that the list replaces by the current value of the setting.
     */
    public static final String CURRENT_VALUE = "NOT NULL";

    private final String title, detail;
    private final boolean toggle;

    public SettingItem(String title, String detail, boolean toggle) {
        this.title = title;
        this.detail = detail;
        this.toggle = toggle;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public boolean isToggle() {
        return toggle;
    }
}
