/*
 * Holds a news article's title, shown in the rows, and its link, through getters only.
 */
package com.sydara.tech.modules.information.news.beans;

/**
 * A news article (app/news/bigNewsList, app/news/itNewsList).
 */
public class NewsInfo {

    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
