/*
 * Turns a user's request to use a coupon into navigation that depends on the coupon's type and
 * status. It opens the quotation tab, opens the recharge screen, or forwards an order-creation
 * event to the callback given at construction. Coupons that take the callback path, and every
 * coupon passed to showCreateOrder, first need a SKU whose weight matches the coupon's, looked up
 * through the shared SkuManager. showCreateOrder skips the callback and opens the order dialog
 * itself with that SKU and the coupon id preselected.
 */
package com.sydara.tech.modules.trade.coupon;

import android.content.Context;

import androidx.annotation.Nullable;

import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.business.trade.order.CreateOrderListener.ActionCallback;
import com.sydara.tech.business.trade.order.CreateOrderListener.ActionEvent;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.trade.beans.CouponInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;

import com.landavo.base.common.toast.ToastUtils;

import java.util.List;

public class CouponActionHandler implements CouponActionListener {

    private Context context;
    private ActionCallback actionListener;

    public CouponActionHandler(Context context, ActionCallback listener) {
        this.context = context;
        this.actionListener = listener;
    }

    @Nullable
    private SkuInfo findSkuByWeight(CouponInfo couponInfo) {
        List<SkuInfo> skuInfos = SkuManager.getInstance().getSkus(couponInfo.getCommodityId(), couponInfo.getWeight(), couponInfo.getPrepay());
        if (skuInfos != null) {
            for (SkuInfo skuInfo : skuInfos) {
                if (skuInfo.getWeight().compareTo(couponInfo.getWeight()) == 0) {
                    return skuInfo;
                }
            }
        }
        return null;
    }

    @Override
    public void useCoupon(CouponInfo couponInfo) {
        // Welfare-buff coupons skip the SKU lookup: they open the quotation tab and report the
        // click, sending the coupon id or an empty string when the coupon has none.
        if (couponInfo != null && "WELFARE_BUFF".equals(couponInfo.getCouponType())) {
            MainActivity.startTab("tab_quotation");
            UmengEventReporter.reportEvent(context, "coupon_use_click");
            if (couponInfo.getCouponId() != null) {
                EventReporter.reportEventWithParam("", "coupon_id", couponInfo.getCouponId().toString());
            } else {
                EventReporter.reportEventWithParam("", "coupon_id", "");
            }
            return;
        }

        // Activity coupons take the same path as welfare-buff coupons.
        if (couponInfo != null && CouponInfo.CouponStatusEnum.ACT_COUPON.equals(couponInfo.getCouponStatus())) {
            MainActivity.startTab("tab_quotation");
            UmengEventReporter.reportEvent(context, "coupon_use_click");
            if (couponInfo.getCouponId() != null) {
                EventReporter.reportEventWithParam("", "coupon_id", couponInfo.getCouponId().toString());
            } else {
                EventReporter.reportEventWithParam("", "coupon_id", "");
            }
            return;
        }

        if (couponInfo != null && couponInfo.getCouponStatus() == CouponInfo.CouponStatusEnum.WILL_ACTIVE) {// 即将生效 直接跳充值
            RechargeActivity.launch();
            return;
        }

        // Any remaining coupon needs a matching SKU; without one an empty toast is shown and
        // nothing is dispatched or reported.
        SkuInfo targetSku = findSkuByWeight(couponInfo);
        if (targetSku == null) {
            ToastUtils.show("");
            return;
        }

        // With no callback, nothing is dispatched and the click is not reported.
        if (actionListener != null) {
            actionListener.dispatchEvent(couponInfo.getCommodityId(), ActionEvent.CREATE_ORDER_USER_COUPON, couponInfo);
            UmengEventReporter.reportEvent(context, "coupon_use_click");
            if (couponInfo.getCouponId() != null) {
                EventReporter.reportEventWithParam("", "coupon_id", couponInfo.getCouponId().toString());
            } else {
                EventReporter.reportEventWithParam("", "coupon_id", "");
            }
        }
    }

    public boolean showCreateOrder(CouponInfo couponInfo) {
        SkuInfo targetSku = findSkuByWeight(couponInfo);
        if (targetSku == null) {
            ToastUtils.show("");
            return false;
        }

        String commodityId = couponInfo.getCommodityId();
        // Opens the dialog in normal mode with the commodity, the matched SKU and the coupon's id
        // filled in.
        CreateOrderDialog.start(context, CreateOrderDefaultParams.builder()
                .option(CreateOrderDefaultParams.Option.NORMAL)
                .commodityId(commodityId)
                .skuId(targetSku.getSkuId())
                .couponId(couponInfo.getCouponId())
                .build());

        // Returns true once the dialog has been started; false means no SKU matched.
        return true;
    }
}
