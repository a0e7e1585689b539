/*
 * Shows one trader's avatar, name, level, weekly gain rate and win streak, inside a layout it
 * inflates and binds in its constructor.
 */
package com.sydara.tech.modules.trade.follow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;

import java.math.RoundingMode;

public class FollowOrderUserInfoView extends ConstraintLayout {

    @BindView(R.id.user_avatar_iv)
    ImageView userAvatarIv;

    @BindView(R.id.user_name_tv)
    TextView userNameTv;

    @BindView(R.id.level_iv)
    TextView levelTv;

    @BindView(R.id.profit_rate_tv)
    TextView profitRateTv;

    @BindView(R.id.wins_tv)
    TextView winsTv;

    public FollowOrderUserInfoView(Context context) {
        this(context, null);
    }

    private void initView() {
        ViewGroup.inflate(getContext(), R.layout.view_follow_order_user_info, this);
        ButterKnife.bind(this);
    }

    public void bindInfo(final FollowOrderInfo info) {
        // The avatar is loaded as a circle, with a placeholder shown until the image arrives.
        GlideCacheHelper.with(this)
                .load(info.getProfilePhoto())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(userAvatarIv);
        userNameTv.setText(info.getNickname());
        levelTv.setText(getResources().getString(R.string.user_info_level_value, info.getLevel()));
        // The rate is rounded to a whole number away from zero, so 12.1 becomes 13 and -12.1
        // becomes -13. toPlainString keeps it out of exponent form.
        String profitRate = info.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString();
        profitRateTv.setText(getResources().getString(R.string.week_profit_rate_value, profitRate));
        // The streak label appears only from two wins in a row. For a streak of 0 or 1 it is
        // removed from the layout with GONE, not just hidden.
        if (info.getWinStreak() > 1) {
            winsTv.setVisibility(VISIBLE);
            winsTv.setText(getResources().getString(R.string.master_wins_value, info.getWinStreak()));
        } else {
            winsTv.setVisibility(GONE);
        }
    }

    public FollowOrderUserInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowOrderUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so inflation and binding happen once.
        initView();
    }
}
