package com.sydara.tech.net.beans;

import java.util.List;

/**
 * One page of a paged reply: the page's items and whether a further page exists.
 */
public class PageResult<T> {

    private List<T> list;

    private boolean haveNext;

    public List<T> getList() {
        return list;
    }

    public boolean isHaveNext() {
        return haveNext;
    }
}
