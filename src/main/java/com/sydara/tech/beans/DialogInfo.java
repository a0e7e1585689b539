package com.sydara.tech.beans;

/**
 * A dialog a web page asks for (JS showDialog): its texts, and the JS functions to call when a
 * button is tapped.
 */
public class DialogInfo {
    private String title;
    private String desc;
    private String positiveStr;
    private String negativeStr;
    private String positiveCallback;
    private String negativeCallback;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPositiveStr() {
        return positiveStr;
    }

    public String getNegativeStr() {
        return negativeStr;
    }

    public String getPositiveCallback() {
        return positiveCallback;
    }

    public String getNegativeCallback() {
        return negativeCallback;
    }
}
