package com.sydara.tech.modules.video.shortvideo.beans;

/**
 * A short video (/video/list/content): its title and the address of its video.
 */
public class ShortVideoInfo {

    private String title;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
