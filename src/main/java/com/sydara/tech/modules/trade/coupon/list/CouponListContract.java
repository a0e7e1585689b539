package com.sydara.tech.modules.trade.coupon.list;

import com.landavo.base.app.BaseListContract;
import com.sydara.tech.modules.trade.beans.CouponInfo;

import java.util.Map;

/**
 * The coupon centre's two lists: the coupons the user can use, and those used or expired.
 */
public interface CouponListContract {

    interface View extends BaseListContract.BaseView<CouponInfo> {
    }

    interface Presenter {
        /** Requests one page (pageNo, pageSize) of the usable or of the used/expired coupons. */
        void loadCoupons(boolean usable, Map<String, String> params);
    }
}
