/*
 * Holds one banner's image, title and link, and travels between Android components as a
 * Parcelable. The only constructor takes a Parcel and is protected, so there is no public way to
 * build an empty instance.
 */
package com.sydara.tech.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInfo implements Parcelable {

    private String mainPhoto;
    private String title;
    private String linkUrl;

    protected BannerInfo(Parcel in) {
        mainPhoto = in.readString();
        title = in.readString();
        linkUrl = in.readString();
    }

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

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mainPhoto);
        dest.writeString(title);
        dest.writeString(linkUrl);
    }
}
