package com.sydara.tech.beans;

/**
 * A task of the task centre (activity/center/appIndex): its picture, how many times it must be
 * done and how many it has been, whether it is finished (its reward ready), and the page it opens.
 */
public class TaskInfo {

    private String img;

    private int num;

    private int finNum;

    private boolean finish;

    private String link;

    public String getImg() {
        return img;
    }

    public int getNum() {
        return num;
    }

    public int getFinNum() {
        return finNum;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getLink() {
        return link;
    }
}
