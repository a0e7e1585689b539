package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * A profit notice of the home tab (/gain/list): who gained how much on which commodity.
 */
public class ProfitNoticeInfo {

    private String nickname;

    private String commodityId;

    private String commodityName;

    private BigDecimal gainMoney;

    public String getNickname() {
        return nickname;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public BigDecimal getGainMoney() {
        return gainMoney;
    }
}
