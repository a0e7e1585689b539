package com.sydara.tech.beans;

/** The new-user gift popup of the home tab: its picture and the link a tap opens. */
public class PopupInfo {

    private String icon;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
