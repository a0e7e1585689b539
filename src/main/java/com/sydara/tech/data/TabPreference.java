package com.sydara.tech.data;

import com.landavo.base.common.prefs.PreferenceStore;

/**
 * The home content tab the user chose last (its position in the tab strip), kept in the
 * preferences.
 */
public class TabPreference {

    private static final String KEY_HOME_TAB_POSITION = "home_tab_position";
    private static final TabPreference INSTANCE = new TabPreference();

    private TabPreference() {
    }

    public static TabPreference getInstance() {
        return INSTANCE;
    }

    public void saveTabPosition(int position) {
        PreferenceStore.putInt(KEY_HOME_TAB_POSITION, position);
    }
}
