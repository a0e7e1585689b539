/*
 * Fixes a user id and follow state at construction; with only getters, receivers of the event can
 * read the values but never change them.
 */
package com.landavo.social.event;

/**
 * 关注或取消关注成功后发送,携带用户id和新的关注状态(1: 已关注; 0: 未关注)
 */
public class FollowEvent {
    private String userId;
    private int followingStatus;

    public FollowEvent(String userId, int followingStatus) {
        this.userId = userId;
        this.followingStatus = followingStatus;
    }

    public String getUserId() {
        return userId;
    }

    public int getFollowingStatus() {
        return followingStatus;
    }
}
