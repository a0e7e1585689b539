package com.sydara.tech.modules.video.shortvideo.beans;

/**
 * A kind of short video (/video/list/type): its id, sent back to ask for its videos, and its name.
 */
public class ShortVideoType {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
