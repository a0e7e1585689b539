package com.sydara.tech.beans;

/**
 * One entry of the home tab's menu row (app/general/menu): icon URL, name and the link it opens.
 */
public class HomeMenuInfo {

    private String icon;

    private String name;

    private String url;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
