package com.sydara.tech.net.beans;

import java.util.List;

/**
 * A reply that wraps a whole list (not paged) in an object: {"list": [...]}.
 */
public class ListResult<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
