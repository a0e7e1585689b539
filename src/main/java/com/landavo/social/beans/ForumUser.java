/*
 * A forum user's profile, with follower and following counts and unread like and reply counts, on
 * top of the inherited name, id and follow status. Counts are stored as given, with no check for
 * negative values.
 */
package com.landavo.social.beans;

public class ForumUser extends BaseForumUser {

    private int follower; //粉丝数
    private int following; //关注数
    private int notReadLikes; //未读点赞数
    private int notReadReply; //未读评论数
    private String profilePhoto; //用户头像

    public int getFollower() {
        return follower;
    }

    public int getFollowing() {
        return following;
    }

    public int getNotReadLikes() {
        return notReadLikes;
    }

    public int getNotReadReply() {
        return notReadReply;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    @Override
    public String getUserAvatar() {
        // Supplies the IUser avatar from profilePhoto, which the base class leaves abstract.
        return getProfilePhoto();
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public void setNotReadLikes(int notReadLikes) {
        this.notReadLikes = notReadLikes;
    }

    public void setNotReadReply(int notReadReply) {
        this.notReadReply = notReadReply;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
}
