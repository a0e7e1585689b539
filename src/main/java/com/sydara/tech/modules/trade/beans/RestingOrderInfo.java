/*
 * Describes one resting order as the lists show it, through getters only. RestingStatus labels
 * each state with the text and background drawable a row uses for it.
 */
package com.sydara.tech.modules.trade.beans;

import androidx.annotation.DrawableRes;

import com.sydara.tech.R;

import java.math.BigDecimal;

/**
 * A resting order ("挂单", hung/list and hung/list/history): it opens when the price enters
 * hungStartPrice..hungEndPrice (hungPrice ± hungRange) before expireTime (epoch ms); openDirector
 * 1 rise, 2 fall; tpPrice/slPrice are the take-profit/stop-loss distances.
 */
public class RestingOrderInfo {

    /** Where a resting order stands. */
    public enum RestingStatus {
        /**
         * Each constant pairs a display label with a background drawable. CANCEL and EXPIRE share
         * one drawable, so an ended order looks the same whichever way it ended.
         */
        WAIT("挂单中", R.drawable.bg_resting_status_wait),
        DEAL("已成交", R.drawable.bg_resting_status_deal),
        CANCEL("已撤销", R.drawable.bg_resting_status_end),
        EXPIRE("已过期", R.drawable.bg_resting_status_end);

        private final String newName;
        private final int colorBgResId;

        /**
         * The annotation lets lint check that a drawable resource id is passed.
         */
        RestingStatus(String newName, @DrawableRes int colorBgResId) {
            this.newName = newName;
            this.colorBgResId = colorBgResId;
        }

        public String getNewName() {
            return newName;
        }

        public int getColorBgResId() {
            return colorBgResId;
        }
    }

    private String hungId;
    private String skuId;
    private String commodityId;
    private int openDirector;
    private int quantity;
    private BigDecimal prepay;
    private BigDecimal hungStartPrice;
    private BigDecimal hungEndPrice;
    /**
     * Both the bounds and the pair they come from are stored, and nothing here recomputes one from
     * the other. For example, hungPrice 100 with hungRange 2 matches bounds of 98 and 102 only as
     * received.
     */
    private BigDecimal hungPrice;
    private BigDecimal hungRange;
    private BigDecimal tpPrice;
    private BigDecimal slPrice;
    private long createTime;
    private long expireTime;
    /**
     * May be null when no state is given, so a caller must check it before calling getNewName or
     * getColorBgResId.
     */
    private RestingStatus status;

    public String getHungId() {
        return hungId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public int getOpenDirector() {
        return openDirector;
    }

    public int getQuantity() {
        return quantity;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public BigDecimal getHungStartPrice() {
        return hungStartPrice;
    }

    public BigDecimal getHungEndPrice() {
        return hungEndPrice;
    }

    public BigDecimal getHungPrice() {
        return hungPrice;
    }

    public BigDecimal getHungRange() {
        return hungRange;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public RestingStatus getStatus() {
        return status;
    }
}
