package com.sydara.tech.beans;

public class User {

    private String id; //用户id

    public String getUserId() {
        return id;
    }
}
