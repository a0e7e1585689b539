package com.sydara.tech.modules.information.flash.beans;

/**
 * A flash news item (app/news/detailList): its text and when it was published (epoch ms).
 */
public class FlashInfo {

    private String content;

    private long publicationTime;

    public String getContent() {
        return content;
    }

    public long getPublicationTime() {
        return publicationTime;
    }
}
