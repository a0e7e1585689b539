/*
 * A post record extended with who liked it and when. getLikeUser exposes the liker as an IUser,
 * separate from the post author that the inherited getters describe.
 */
package com.landavo.social.beans;

import com.sydara.tech.beans.IUser;

/**
 * 帖子点赞信息
 */
public class PostLikeInfo extends PostInfo {

    private String likerNickname;
    private String likerProfilePhoto;
    private long likerTime;

    private IUser likeUser;

    public IUser getLikeUser() {
        // Created on the first call and cached. The anonymous class reads the liker fields on each
        // call, so later setter calls still show through it.
        if (likeUser == null) {
            likeUser = new IUser() {
                @Override
                public String getNickname() {
                    return getLikerNickname();
                }

                @Override
                public String getUserAvatar() {
                    return getLikerProfilePhoto();
                }

                @Override
                public String getUserId() {
                    // No liker id is stored, so this is always null.
                    return null;
                }
            };
        }
        return likeUser;
    }

    public String getLikerNickname() {
        return likerNickname;
    }

    public String getLikerProfilePhoto() {
        return likerProfilePhoto;
    }

    public long getLikerTime() {
        return likerTime;
    }

    public void setLikerNickname(String likerNickname) {
        this.likerNickname = likerNickname;
    }

    public void setLikerProfilePhoto(String likerProfilePhoto) {
        this.likerProfilePhoto = likerProfilePhoto;
    }

    public void setLikerTime(long likerTime) {
        this.likerTime = likerTime;
    }
}
