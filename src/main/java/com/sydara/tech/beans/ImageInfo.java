package com.sydara.tech.beans;

/**
 * One image a web page hands over for the picture viewer (JS showImages).
 */
public class ImageInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
