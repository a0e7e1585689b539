package com.sydara.tech.modules.account.capital.recharge;

import com.landavo.base.app.BaseContract;
import com.sydara.tech.beans.BannerInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.AmountInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.PayChannelInfo;
import com.sydara.tech.modules.account.capital.recharge.beans.RechargeResultInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * The recharge page and what its presenter hands it.
 */
public interface RechargeContract {

    interface RechargeView extends BaseContract.BaseView {

        void setRealNameHint(String realNameHint);

        void showBanners(List<BannerInfo> bannerList);

        void setPendingNotice(String pendingNotice);

        void setPayeeName(String payeeName);

        /** The channels, with the one to select first. */
        void showPayChannels(List<PayChannelInfo> list, int position);

        void showAmountList(List<AmountInfo> list);

        /** A created order, to be paid as its result type says. */
        void handleRechargeResult(RechargeResultInfo info);

        void showRealNameRequired();

        void showBankUnavailable(BigDecimal maxAmount, String payToken);

        void showAlipayGuide();

        /** "true" turns the payee confirmation on. */
        void setPayeeConfirmRequired(String payeeConfirmRequired);

        /** "true": a local pay page opens in the Alipay-capable browser. */
        void setBrowserFlag(String browserFlag);

        void onLoadFinished();

        void setServiceTipsVisible(Boolean visible);

        void showTips(String tips);
    }
}
