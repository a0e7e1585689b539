package com.sydara.tech.beans;

/**
 * A user as the views show one: id, nickname and avatar URL.
 */
public interface IUser {

    String getNickname();

    String getUserAvatar();

    String getUserId();
}
