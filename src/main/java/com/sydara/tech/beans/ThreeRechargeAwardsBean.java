package com.sydara.tech.beans;

/**
 * The awards of the first recharges: what the user pays and the gift that comes with it.
 */
public class ThreeRechargeAwardsBean {

    private AwardBean firstAward;

    public AwardBean getFirstAward() {
        return firstAward;
    }

    public static class AwardBean {

        private String pay;

        private String gift;

        public String getPay() {
            return pay;
        }

        public String getGift() {
            return gift;
        }
    }
}
