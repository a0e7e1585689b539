/*
 * Lists the chat user roles, each constant holding its Chinese display text in desc, set once by
 * the constructor.
 */
package com.landavo.chat.model;

/**
 * 聊天用户角色
 */
public enum ImRole {

    /**
     * 普通用户
     */
    USER("用户"),

    /**
     * 分析师
     */
    ANALYST("分析师"),

    /**
     * 管理员
     */
    ADMIN("管理员");

    /**
     * 描述
     */
    private String desc;

    ImRole(String desc) {
        this.desc = desc;
    }
}
