package com.sydara.tech.modules.message.beans;

/**
 * A system notice (notice/list): its id (newer notices have higher ids), its title and the page it
 * links to.
 */
public class MessageInfo {

    private int id;
    private String title;
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
