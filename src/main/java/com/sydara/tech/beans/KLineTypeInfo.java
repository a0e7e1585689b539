package com.sydara.tech.beans;

/**
 * One K-line bar size the server offers (market/kLine/type): the value to send as type and its
 * name.
 */
public class KLineTypeInfo {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
