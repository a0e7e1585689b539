package com.sydara.tech.modules.message.beans;

/**
 * A message category (message/type): its type, sent back with the category's list, and its name.
 */
public class MessageCateInfo {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
