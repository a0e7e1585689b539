/*
 * Single callback that is invoked to act on a coupon the user has chosen to use.
 */
package com.sydara.tech.modules.trade.coupon;

import com.sydara.tech.modules.trade.beans.CouponInfo;

public interface CouponActionListener {
    void useCoupon(CouponInfo couponInfo);
}
