/*
 * Holds one trade record as a mutable bean: its type, commodity and SKU identifiers, quantity,
 * open and close dates and prices, gain and loss figures, fees, and several point and flag values.
 * Each field is written and read through plain accessors that store and return it as given, so a
 * caller fills the record before reading it back. The only derived value is the opening direction,
 * which is computed on each call from the stored closing direction.
 */
package com.sydara.tech.modules.trade.beans;

import com.sydara.tech.enums.TradeType;

import java.math.BigDecimal;

public class TradeRecordInfo {

    private TradeType tradeType;
    private String commodityName;
    private String commodityId;

    /**
     * Boxed, so an unset quantity reads as null, while the primitive closeType below reads as 0
     * until set.
     */
    private Integer num;
    private int closeType;

    /**
     * Read through isTitle() and written through setTitle(), so JavaBeans tools see a property
     * named title rather than isTitle; a new record reads false.
     */
    private boolean isTitle;
    private BigDecimal commissionAmount;
    private Long couponId;

    private String skuId;
    private BigDecimal hqDotnum;
    private String tradeId;

    /**
     * Primitive longs, so an unset open or close date reads as 0 rather than null, and callers
     * cannot tell an unset date from a stored 0.
     */
    private long openDate;
    private long closeDate;

    /**
     * These and the other BigDecimal fields stay null until set, and their getters hand back the
     * stored reference, so callers must check for null before doing arithmetic.
     */
    private BigDecimal tpPrice;
    private BigDecimal slPrice;

    private BigDecimal openPrice;

    private BigDecimal holdPrice;
    private BigDecimal closePrice;

    private BigDecimal closeGainAndLoss;
    private BigDecimal netGainAndLoss;

    private BigDecimal prepay;
    private BigDecimal lateFee;

    /**
     * This is the only stored value that feeds a derived one: getOpenDirector reads it on every
     * call, so changing it also changes the opening direction.
     */
    private Integer closeDirector;

    /**
     * Boxed Integer flags like this one may be null as well as any number; this class gives no
     * meaning to their values.
     */
    private Integer reductionFlag;

    private Integer compenFlag;

    private BigDecimal reductionPoint;

    private BigDecimal compenPoint;
    private Integer giftPoint;

    private Integer doublingFlag;

    public long getCloseDate() {
        return closeDate;
    }

    public Integer getCloseDirector() {
        return closeDirector;
    }

    public BigDecimal getCloseGainAndLoss() {
        return closeGainAndLoss;
    }

    public BigDecimal getClosePrice() {
        return closePrice;
    }

    public int getCloseType() {
        return closeType;
    }

    public BigDecimal getCommissionAmount() {
        return commissionAmount;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCompenFlag() {
        return compenFlag;
    }

    public BigDecimal getCompenPoint() {
        return compenPoint;
    }

    public Long getCouponId() {
        return couponId;
    }

    public Integer getDoublingFlag() {
        return doublingFlag;
    }

    public Integer getGiftPoint() {
        return giftPoint;
    }

    public BigDecimal getHoldPrice() {
        return holdPrice;
    }

    public BigDecimal getHqDotnum() {
        return hqDotnum;
    }

    public BigDecimal getLateFee() {
        return lateFee;
    }

    public BigDecimal getNetGainAndLoss() {
        return netGainAndLoss;
    }

    public Integer getNum() {
        return num;
    }

    public long getOpenDate() {
        return openDate;
    }

    // The opening direction is the opposite of the closing direction; an absent one reads as 0,
    // as the other beans' int directions do
    public int getOpenDirector() {
        // Traced: a stored 1 gives 2, and a stored 2, any other number, or null gives 1, because
        // equals on Integer.valueOf(1) returns false for null rather than throwing.
        return Integer.valueOf(1).equals(getCloseDirector()) ? 2 : 1;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public BigDecimal getPrepay() {
        return prepay;
    }

    public Integer getReductionFlag() {
        return reductionFlag;
    }

    public BigDecimal getReductionPoint() {
        return reductionPoint;
    }

    public String getSkuId() {
        return skuId;
    }

    public BigDecimal getSlPrice() {
        return slPrice;
    }

    public BigDecimal getTpPrice() {
        return tpPrice;
    }

    public String getTradeId() {
        return tradeId;
    }

    public TradeType getTradeType() {
        return tradeType;
    }

    public boolean isTitle() {
        return isTitle;
    }

    /**
     * Setters store what they are given with no range, order or null check, so a close date
     * earlier than the open date is accepted as is.
     */
    public void setCloseDate(long closeDate) {
        this.closeDate = closeDate;
    }

    public void setCloseDirector(Integer closeDirector) {
        this.closeDirector = closeDirector;
    }

    public void setCloseGainAndLoss(BigDecimal closeGainAndLoss) {
        this.closeGainAndLoss = closeGainAndLoss;
    }

    public void setClosePrice(BigDecimal closePrice) {
        this.closePrice = closePrice;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public void setCommissionAmount(BigDecimal commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCompenFlag(Integer compenFlag) {
        this.compenFlag = compenFlag;
    }

    public void setCompenPoint(BigDecimal compenPoint) {
        this.compenPoint = compenPoint;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setDoublingFlag(Integer doublingFlag) {
        this.doublingFlag = doublingFlag;
    }

    public void setGiftPoint(Integer giftPoint) {
        this.giftPoint = giftPoint;
    }

    public void setHoldPrice(BigDecimal holdPrice) {
        this.holdPrice = holdPrice;
    }

    public void setHqDotnum(BigDecimal hqDotnum) {
        this.hqDotnum = hqDotnum;
    }

    public void setLateFee(BigDecimal lateFee) {
        this.lateFee = lateFee;
    }

    public void setNetGainAndLoss(BigDecimal netGainAndLoss) {
        this.netGainAndLoss = netGainAndLoss;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public void setOpenPrice(BigDecimal openPrice) {
        this.openPrice = openPrice;
    }

    public void setPrepay(BigDecimal prepay) {
        this.prepay = prepay;
    }

    public void setReductionFlag(Integer reductionFlag) {
        this.reductionFlag = reductionFlag;
    }

    public void setReductionPoint(BigDecimal reductionPoint) {
        this.reductionPoint = reductionPoint;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSlPrice(BigDecimal slPrice) {
        this.slPrice = slPrice;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTpPrice(BigDecimal tpPrice) {
        this.tpPrice = tpPrice;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeType(TradeType tradeType) {
        this.tradeType = tradeType;
    }

}
