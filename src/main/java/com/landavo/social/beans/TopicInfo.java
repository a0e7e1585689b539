/*
 * Read-only topic record. Having only getters, its id stays 0 and its text fields stay null unless
 * set reflectively.
 */
package com.landavo.social.beans;

/**
 * 话题信息
 */
public class TopicInfo {

    private int id; //话题id
    private String title; //话题标题
    private String img; //话题封面
    private String remark; //话题简介

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getRemark() {
        return remark;
    }
}
