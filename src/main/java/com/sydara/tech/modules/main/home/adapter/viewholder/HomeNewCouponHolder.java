/*
 * Home row for the new-user coupon area, with three states chosen from the login session: a
 * not-logged-in banner, a recharge panel listing the register coupon and the first recharge award,
 * or nothing. refreshState chooses the state. It runs from the constructor and can be called again
 * when the login or payment state changes. bindCouponInfo fills the panel only when the panel will
 * be shown. A tap on the banner opens login and a tap on the panel opens recharge, each also
 * reporting an analytics event.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.beans.ThreeRechargeAwardsBean;
import com.sydara.tech.beans.User;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.home.widget.HomeNewCouponItemView;
import com.sydara.tech.modules.main.home.widget.HomeUnloginCouponView;

/**
 * 优惠券
 */
public class HomeNewCouponHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_unlogin)
    HomeUnloginCouponView ivUnlogin;
    @BindView(R.id.ll_not_recharge)
    LinearLayout llNotRecharge;
    @BindView(R.id.home_coupon_pending_title_tv)
    TextView pendingTitleTv;
    @BindView(R.id.home_register_coupon_view)
    HomeNewCouponItemView registerCouponView;
    @BindView(R.id.home_recharge_coupon_view)
    HomeNewCouponItemView rechargeCouponView;

    public HomeNewCouponHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        refreshState();
    }

    private void bindCouponInfo() {
        ThreeNewRegisterCouponBean registerCouponBean = UserManager2.getInstance().getNewRegisterCoupon();
        // Either bean from UserManager2 may be null. A missing bean yields a null coupon or award,
        // which is passed on to the item views unchanged.
        ThreeNewRegisterCouponBean.CouponInfo mThirdCoupon =
                registerCouponBean == null ? null : registerCouponBean.getThirdCoupon();
        //判断首冲优惠券状态
        ThreeRechargeAwardsBean awardsBean = UserManager2.getInstance().getRechargeAwards();
        ThreeRechargeAwardsBean.AwardBean mAwardBean =
                awardsBean == null ? null : awardsBean.getFirstAward();

        // The amount falls back to "--" when there is no coupon or no display amount. With a
        // showAmount of "124", the title reads "124元订购券待激活".
        String pendingAmount="--";
        if(mThirdCoupon!=null && mThirdCoupon.getShowAmount()!=null){
            pendingAmount=mThirdCoupon.getShowAmount();
        }
        pendingTitleTv.setText(pendingAmount+"元订购券待激活");

        registerCouponView.setRegisterCoupon(mThirdCoupon);
        rechargeCouponView.setRechargeAward(mAwardBean);
    }

    public void refreshState() {
        if (!UserManager.getInstance().isLogin()) {
            //未登录
            ivUnlogin.setVisibility(View.VISIBLE);
            llNotRecharge.setVisibility(View.GONE);
            // The banner is filled straight from UserManager2's register coupon and special
            // channel, not through bindCouponInfo.
            ivUnlogin.setCouponData(UserManager2.getInstance().getNewRegisterCoupon());
            ivUnlogin.setSpecialChannel(UserManager2.getInstance().getSpecialChannel());
        } else {
            //已登录, 判断是否已经首冲
            User user = UserManager.getInstance().getUser();
            // A logged-in session with no User object, or a user whose isFirstPay is true, hides
            // both views, so the row shows nothing.
            if (user == null || user.isFirstPay()) {
                ivUnlogin.setVisibility(View.GONE);
                llNotRecharge.setVisibility(View.GONE);
            } else {
                // The panel's data is bound before the panel is made visible.
                bindCouponInfo();
                ivUnlogin.setVisibility(View.GONE);
                llNotRecharge.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_unlogin, R.id.ll_not_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_unlogin:
                LoginActivity.openLoginRoute("优惠券-新人大礼包");
                UmengEventReporter.reportEvent(view.getContext(), "index_no_login_banner_click");
                break;
            case R.id.ll_not_recharge:
                RechargeActivity.launch();
                UmengEventReporter.reportEvent(view.getContext(), "index_recharge_banner_click");
                break;
        }
    }

}
