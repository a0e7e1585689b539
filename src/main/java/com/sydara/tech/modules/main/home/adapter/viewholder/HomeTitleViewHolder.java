/*
 * Shows the home list's title row, with two states chosen by updateLoginView. When logged in it
 * shows the avatar and nickname. When logged out it shows a rotating prompt that includes the
 * new-user coupon total. A Handler drives the rotation by re-posting itself every flipIntervalMs.
 * updateLoginView and detaching from the window clear any pending flip, and reattaching restarts
 * it only while the prompt is visible. Taps on the avatar, name, recharge or message icons go
 * through onViewClicked, which reads login state again at click time.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.User;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.data.UserManager2;
import com.sydara.tech.modules.account.capital.recharge.RechargeActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.main.MainActivity;
import com.sydara.tech.modules.message.MessageCenterActivity;
import com.landavo.base.utils.glide.GlideCacheHelper;

public class HomeTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.login_tv)
    TextView  loginTv;
    @BindView(R.id.no_login_tv)
    ViewAnimator noLoginVa;
    @BindView(R.id.no_login_text1)
    TextView noLoginText1;
    /**
     * Static, so one value is shared by every instance: the delay in ms between prompt flips.
     */
    private static int flipIntervalMs = 3000;
    /**
     * Also static. When false, the loop still re-posts every interval but stops advancing the
     * prompt.
     */
    private static boolean autoFlipEnabled = true;
    @BindView(R.id.recharge_iv)
    ImageView rechargeIv;
    @BindView(R.id.service_iv)
    ImageView serviceIv;

    /**
     * The no-argument Handler runs messages on the looper of the thread that builds the holder. As
     * an inner class it holds the holder, so the pending flip is removed on detach and on each
     * updateLoginView.
     */
    @SuppressLint("HandlerLeak")
    private final Handler flipHandler = new Handler() { // 提示文字切换
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first message of a loop is handled as soon as the queue gets to it, so the
            // prompt flips once right away and then every flipIntervalMs: at 0, 3000 and 6000 ms
            // with the default.
            if (autoFlipEnabled) {
                noLoginVa.showNext();
            }
            // Animations are set after showNext, so they apply from the next flip onward.
            noLoginVa.setOutAnimation(noLoginVa.getContext(), R.anim.anim_top_out);
            noLoginVa.setInAnimation(noLoginVa.getContext(), R.anim.anim_bottom_in);
            // Each handled message queues the next one, which keeps exactly one message pending
            // per running loop.
            flipHandler.sendMessageDelayed(new Message(), flipIntervalMs);
        }
    };

    public HomeTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Sets the starting state. When logged out, this already starts the flip loop before the
        // row is attached.
        updateLoginView(UserManager.getInstance().isLogin());
        // The flip loop only runs while the row is attached; it resumes on reattach when logged out.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // new Message() has what 0, so hasMessages(0) finds a loop that is already queued
                // and keeps a second one from starting. The prompt is VISIBLE only in the
                // logged-out state.
                if (noLoginVa.getVisibility() == View.VISIBLE && !flipHandler.hasMessages(0)) {
                    flipHandler.sendMessage(new Message());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                flipHandler.removeCallbacksAndMessages(null);
            }
        });
    }

    /**
     * The new-user coupon total is formatted into R.string.no_login_text1; 0 until the front
     * config has it.
     */
    private void updateCouponText() {
        ThreeNewRegisterCouponBean couponBean = UserManager2.getInstance().getNewRegisterCoupon();
        // A missing coupon config formats as 0 into the string resource.
        int totalCoupon = couponBean == null ? 0 : couponBean.getTotalCoupon();
        String text = itemView.getContext().getString(R.string.no_login_text1, totalCoupon);
        noLoginText1.setText(text);
    }

    public void updateLoginView(boolean isLogin) {
        // One flip loop at a time: a logged-out call starts it anew below, a logged-in one ends it.
        flipHandler.removeCallbacksAndMessages(null);
        if (isLogin) {//已经登录
            // getUser() is null until user/info answers; the title is refreshed on UserInfoUpdateEvent.
            User user = UserManager.getInstance().getUser();
            // A blank User stands in so that the photo and nickname getters below have an object
            // to call.
            if (user == null) {
                user = new User();
            }
            GlideCacheHelper.with(itemView.getContext()).load(user.getProfilePhoto())
                    .placeholder(R.drawable.default_user).circleCrop().into(avatarIv);

            // INVISIBLE keeps the prompt's layout space. It also fails the VISIBLE check in
            // onViewAttachedToWindow, so reattaching while logged in starts no loop.
            noLoginVa.setVisibility(View.INVISIBLE);
            loginTv.setText(user.getShowNickname());
            loginTv.setVisibility(View.VISIBLE);
        } else {//未登录
            loginTv.setVisibility(View.INVISIBLE);
            avatarIv.setImageResource(R.drawable.new_icon_home_user);
            loginTv.setText(itemView.getContext().getString(R.string.login_now));

            noLoginVa.setVisibility(View.VISIBLE);
            // Starts the loop. The prompt flips once right away, then on every interval.
            flipHandler.sendMessage(new Message());
            updateCouponText();
        }
    }

    /**
     * Takes a boxed Boolean, so callers must pass non-null: a null fails on unboxing.
     */
    public void updateServiceIcon(Boolean hasNewMessage) {
        if (hasNewMessage) {
            serviceIv.setImageResource(R.drawable.icon_home_message_center_red_point);
        } else {
            serviceIv.setImageResource(R.drawable.icon_home_message_center);
        }
    }

    @OnClick({R.id.login_tv, R.id.avatar_iv, R.id.service_iv, R.id.recharge_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
            case R.id.avatar_iv:
                // Login is read fresh here rather than from the state last drawn. Logged out opens
                // login with a route label, logged in switches to the user tab.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.openLoginRoute("首页-顶部-未登录");
                } else {
                    MainActivity.startTab("tab_user");
                }
                // The event is reported in both branches, after navigation has been started.
                UmengEventReporter.reportEvent(view.getContext(), "index_head_userinfo_click");
                break;
            case R.id.recharge_iv:
                RechargeActivity.launch();
                break;
            case R.id.service_iv:
                MessageCenterActivity.start();
                break;
            default:
                break;
        }
    }
}
