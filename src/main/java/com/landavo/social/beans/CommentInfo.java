/*
 * Plain data holder for one comment or reply. It also serves as an IUser through its nickname,
 * user id and photo fields. Every field starts null or 0 until its setter is called.
 */
package com.landavo.social.beans;

import com.sydara.tech.beans.IUser;

/**
 * 评论信息
 */
public class CommentInfo implements IUser {

    private String context; //回复内容
    private String nickname; //用户昵称
    private String userId; //发表回复用户
    private String profilePhoto; //用户头像
    /**
     * Id of the comment this reply answers.
     */
    private String replyStatusId; //回复评论id
    private long time; //回复时间

    public String getContext() {
        return context;
    }

    @Override
    public String getNickname() {
        return nickname;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getReplyStatusId() {
        return replyStatusId;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String getUserAvatar() {
        // The avatar is the profilePhoto string itself, so setProfilePhoto changes both getters.
        return getProfilePhoto();
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setReplyStatusId(String replyStatusId) {
        this.replyStatusId = replyStatusId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
