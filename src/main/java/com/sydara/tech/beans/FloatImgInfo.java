package com.sydara.tech.beans;

/**
 * The home tab's recharge float images: one for signed-in users who have not paid yet, one for
 * visitors (image URLs).
 */
public class FloatImgInfo {

    private String homeLoginPage;

    private String homePage;

    public String getHomeLoginPage() {
        return homeLoginPage;
    }

    public String getHomePage() {
        return homePage;
    }
}
