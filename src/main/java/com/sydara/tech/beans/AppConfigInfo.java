/*
 * Holds three on/off switches, and each boolean defaults to false, so a switch stays off unless
 * set to true.
 */
package com.sydara.tech.beans;

public class AppConfigInfo {
    private boolean showLive;//直播开关,true:打开,false:关闭
    private boolean showSkuInfo;//商品开关
    private boolean showTrade;//交易开关

    public boolean isShowLive() {
        return showLive;
    }

    /**
     * The accessors for showSkuInfo spell it Skuinfo, with a lowercase i, unlike the field itself.
     */
    public boolean isShowSkuinfo() {
        return showSkuInfo;
    }

    public boolean isShowTrade() {
        return showTrade;
    }

    public void setShowLive(boolean showLive) {
        this.showLive = showLive;
    }

    public void setShowSkuinfo(boolean showSkuInfo) {
        this.showSkuInfo = showSkuInfo;
    }

    public void setShowTrade(boolean showTrade) {
        this.showTrade = showTrade;
    }
}
