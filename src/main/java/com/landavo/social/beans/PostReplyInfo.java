/*
 * A post record extended with a reply's text, author name, photo and time. getReplyUser wraps the
 * reply's author as an IUser, kept apart from the post author that the inherited getters describe.
 */
package com.landavo.social.beans;

import com.sydara.tech.beans.IUser;

/**
 * 帖子评论信息
 */
public class PostReplyInfo extends PostInfo {

    private String replyContext;
    private String replyNickname;
    private String replyProfilePhoto;
    private long replyTime;

    private IUser replyUser;

    public String getReplyContext() {
        return replyContext;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public String getReplyProfilePhoto() {
        return replyProfilePhoto;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public IUser getReplyUser() {
        // Built once and cached. Its getters read the reply fields on each call, so later setter
        // calls still take effect.
        if (replyUser == null) {
            replyUser = new IUser() {
                @Override
                public String getNickname() {
                    return getReplyNickname();
                }

                @Override
                public String getUserAvatar() {
                    return getReplyProfilePhoto();
                }

                @Override
                public String getUserId() {
                    // No reply author id is stored, so this is always null.
                    return null;
                }
            };
        }
        return replyUser;
    }

    public void setReplyContext(String replyContext) {
        this.replyContext = replyContext;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }
}
