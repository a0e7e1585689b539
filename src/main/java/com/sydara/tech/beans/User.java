package com.sydara.tech.beans;

public class User {

    private String id; //用户id

    private String nickname;

    private String mobile;

    private String profilePhoto;

    /** True while the user has never recharged. */
    private boolean firstPay;

    private long createTime;

    public String getUserId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    /** When the user registered (epoch ms). */
    public long getCreateTime() {
        return createTime;
    }

    public boolean isFirstPay() {
        return firstPay;
    }

    /** The name to show: the nickname, or the masked mobile when there is none. */
    private String showNickname;

    /** True once the user's real name is verified. */
    private boolean hasRealName;

    public String getShowNickname() {
        return showNickname;
    }

    public boolean isHasRealName() {
        return hasRealName;
    }
}
