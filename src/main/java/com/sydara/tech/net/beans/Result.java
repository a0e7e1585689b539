package com.sydara.tech.net.beans;

/**
 * The server's envelope around every reply: a code (200 is success), a message and the data.
 */
public class Result<T> {

    public static final int CODE_SUCCESS = 200;

    private int code;

    private String msg;

    private T data;

    public boolean isSuc() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
