/*
 * Plain data holder for one forum banner: the image, the link it opens and its title, each null
 * until set.
 */
package com.landavo.social.beans;

/**
 * 论坛Banner信息
 */
public class ForumBannerInfo {

    /**
     * 图片地址
     */
    private String mainPhoto;

    /**
     * 跳转链接
     */
    private String linkUrl;

    /**
     * Banner标题
     */
    private String title;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMainPhoto() {
        return mainPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMainPhoto(String mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
