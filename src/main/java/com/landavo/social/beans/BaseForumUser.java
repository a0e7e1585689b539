/*
 * Holds the nickname, user id and follow status shared by forum user records, and leaves the IUser
 * avatar getter to subclasses. The status is an int code from 0 to 3, and isFollowed and isSelf
 * both read it.
 */
package com.landavo.social.beans;

import com.sydara.tech.beans.IUser;

/**
 * 论坛用户抽象类
 */
public abstract class BaseForumUser implements IUser {

    /**
     * 未关注
     */
    private static final int FOLLOW_STATUS_UNFOLLOW = 0;
    /**
     * 已关注
     */
    private static final int FOLLOW_STATUS_FOLLOWED = 1;
    /**
     * 关注自己
     */
    private static final int FOLLOW_STATUS_SELF = 2;
    /**
     * 互相关注
     */
    private static final int FOLLOW_STATUS_MUTUAL_FANS = 3;


    private String nickname;
    private String userId;

    /**
     * 是否关注用户
     */
    private int followingStatus = FOLLOW_STATUS_UNFOLLOW;

    @Override
    public String getNickname() {
        return nickname;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public boolean isFollowed() {
        // True for followed (1) and mutual (3). Self (2) and unfollowed (0) both give false.
        return getFollowingStatus() == FOLLOW_STATUS_FOLLOWED
                || getFollowingStatus() == FOLLOW_STATUS_MUTUAL_FANS;
    }

    public boolean isSelf() {
        return getFollowingStatus() == FOLLOW_STATUS_SELF;
    }

    public int getFollowingStatus() {
        return followingStatus;
    }

    public void setFollowed(boolean followed) {
        // Writes only 1 or 0, so an existing mutual or self status is replaced.
        setFollowingStatus(followed ? FOLLOW_STATUS_FOLLOWED : FOLLOW_STATUS_UNFOLLOW);
    }

    public void setFollowingStatus(int status) {
        // Stores any int without a check; values outside 0–3 make both isFollowed and isSelf
        // false.
        followingStatus = status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
