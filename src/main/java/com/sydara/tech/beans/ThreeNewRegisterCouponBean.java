package com.sydara.tech.beans;

/**
 * The new-user gift: the total of the register coupons and the third coupon shown on its own.
 */
public class ThreeNewRegisterCouponBean {

    private int totalCoupon;

    private CouponInfo firstCoupon;

    private CouponInfo secondCoupon;

    private CouponInfo thirdCoupon;

    public int getTotalCoupon() {
        return totalCoupon;
    }

    public CouponInfo getFirstCoupon() {
        return firstCoupon;
    }

    public CouponInfo getSecondCoupon() {
        return secondCoupon;
    }

    public CouponInfo getThirdCoupon() {
        return thirdCoupon;
    }

    public static class CouponInfo {

        private String showAmount;

        private String couponName;

        public String getShowAmount() {
            return showAmount;
        }

        public String getCouponName() {
            return couponName;
        }
    }
}
