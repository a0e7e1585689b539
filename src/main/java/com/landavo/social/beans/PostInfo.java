/*
 * Data for one forum post: its id, text, title, topic, counts, cover image and like status, plus
 * the author's name, id and follow status inherited from the base user class. Two photo fields are
 * kept apart: profilePhoto is the post cover returned by getImage, and uProfilePhoto is the
 * author's avatar returned by getUserAvatar.
 */
package com.landavo.social.beans;

/**
 * 帖子信息
 */
public class PostInfo extends BaseForumUser {

    /**
     * Key string for a post id; nothing in this class reads it.
     */
    public static final String ARTICLE_ID = "article_id";

    private String articleId; //帖子id
    private String context; //帖子内容
    private long createTime; //创建时间
    private int hits; //浏览数
    private int likes; //点赞数
    private int replys; //回复数
    private int sharing; //分享数
    private String title; //帖子标题
    private String topicId; //话题id
    private String uProfilePhoto; //发帖用户头像
    private String profilePhoto; //帖子封面

    /** 点赞状态 */
    public static final int STATUS_LIKE_NONE = 2;
    /**
     * isLike treats only this value as liked; 0 and 2 both read as not liked.
     */
    public static final int STATUS_LIKE = 1;
    public static final int STATUS_LIKE_DEFAULT = 0;

    /** 关注状态 */
    public static final int STATUS_FOLLOW_NONE = 2;
    /**
     * These follow codes are separate from the 0–3 codes the base class keeps in followingStatus.
     */
    public static final int STATUS_FOLLOWED = 1;
    public static final int STATUS_FOLLOW_DEFAULT = 0;

    /**
     * Starts at 0, so a new post reads as not liked.
     */
    private int likeStatus = STATUS_LIKE_DEFAULT; //点赞状态

    public String getArticleId() {
        return articleId;
    }

    public String getContext() {
        return context;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHits() {
        return hits;
    }

    public String getImage() {
        // Returns the cover photo, not the author's avatar.
        return getProfilePhoto();
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public int getLikes() {
        return likes;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getReplys() {
        return replys;
    }

    public int getSharing() {
        return sharing;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getuProfilePhoto() {
        return uProfilePhoto;
    }

    public boolean isLike() {
        // Example: status 1 gives true, while 0 or 2 give false.
        return getLikeStatus() == STATUS_LIKE;
    }

    @Override
    public String getUserAvatar() {
        // The author's avatar, distinct from the cover returned by getImage.
        return getuProfilePhoto();
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setLikeStatus(int likeStatus) {
        // Stored without a check against the three status constants.
        this.likeStatus = likeStatus;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

    public void setSharing(int sharing) {
        this.sharing = sharing;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setuProfilePhoto(String uProfilePhoto) {
        this.uProfilePhoto = uProfilePhoto;
    }
}
