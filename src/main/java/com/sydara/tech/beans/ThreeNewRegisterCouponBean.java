package com.sydara.tech.beans;

/**
 * The new-user gift: the total of the register coupons and the third coupon shown on its own.
 */
public class ThreeNewRegisterCouponBean {

    private int totalCoupon;

    private CouponInfo thirdCoupon;

    public int getTotalCoupon() {
        return totalCoupon;
    }

    public CouponInfo getThirdCoupon() {
        return thirdCoupon;
    }

    public static class CouponInfo {

        private String showAmount;

        public String getShowAmount() {
            return showAmount;
        }
    }
}
