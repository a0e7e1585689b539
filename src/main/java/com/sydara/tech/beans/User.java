package com.sydara.tech.beans;

public class User {

    private String id; //用户id

    private String nickname;

    private String mobile;

    private String profilePhoto;

    /** True while the user has never recharged. */
    private boolean firstPay;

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

    public boolean isFirstPay() {
        return firstPay;
    }
}
