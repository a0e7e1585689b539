package com.sydara.tech.modules.live.beans;

/**
 * A recorded live broadcast (/liveRecord/list): its title and the address of its video.
 */
public class LiveRecordInfo {

    private String title;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
