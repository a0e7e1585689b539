package com.sydara.tech.beans;

/** A commodity of the guess rise-or-fall game; its id is the commodity's code. */
public class GuessCommodityInfo {

    private long id;

    public long getId() {
        return id;
    }
}
