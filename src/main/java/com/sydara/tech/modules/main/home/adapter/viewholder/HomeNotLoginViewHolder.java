/*
 * Home header for signed-out users: two fixed promo lines with coloured amounts, two buttons that
 * both open the login route, and a marquee that cycles through recent gain messages. One
 * SpannableStringBuilder is reused for every text and cleared before each use. showGainMessages
 * turns GainSquareInfo items into plain strings for the marquee, and setMarqueeRunning starts or
 * stops its flipping.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.GainSquareInfo;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.utils.DateUtils;
import com.sydara.tech.views.MarqueeView;
import com.landavo.base.common.span.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页未登录的 view
 */
public class HomeNotLoginViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.novice_desc)
    TextView noviceDesc;
    @BindView(R.id.recharge_desc)
    TextView rechargeDesc;
    @BindView(R.id.marquee_view)
    MarqueeView marqueeView;

    /**
     * Reused by the constructor and by every gain message; each writer clears it first.
     */
    private final SpannableStringBuilder messageBuilder;

    public HomeNotLoginViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // 初始化文本框
        messageBuilder = new SpannableStringBuilder();
        messageBuilder.clear();
        messageBuilder.append("注册立送");
        // The amount is appended in R.color.tab_text, while the surrounding words keep the default
        // colour.
        SpanUtils.appendColored(itemView.getContext(), messageBuilder, "124", R.color.tab_text);
        messageBuilder.append("元");
        noviceDesc.setText(messageBuilder);

        messageBuilder.clear();
        SpanUtils.appendColored(itemView.getContext(), messageBuilder, "1000元", R.color.tab_text);
        messageBuilder.append("亏损包赔");
        rechargeDesc.setText(messageBuilder);
    }

    private boolean isEmptyList(List<?> data) {
        return data == null || data.isEmpty();
    }

    public void showGainMessages(List<GainSquareInfo> gainList) {
        // 无数据且轮播为空时无需刷新
        if (isEmptyList(gainList) && marqueeView.getMessages().size() == 0) {
            return;
        }

        //处理字符串，用于轮播显示
        List<String> messages = new ArrayList<>();
        if (gainList != null) {
            for (GainSquareInfo item : gainList) {
                messageBuilder.clear();
                messageBuilder.append("· ");
                messageBuilder.append(item.getNickname());
                messageBuilder.append("下单的");
                messageBuilder.append(item.getCommodityName());

                // The time part comes from DateUtils.formatDuration, called with the close date
                // first and then the open date.
                String string = DateUtils.formatDuration(item.getCloseDate(), item.getOpenDate());

                messageBuilder.append(string);
                messageBuilder.append("赚到了");
                messageBuilder.append(item.getCloseGainAndLoss().toPlainString());
                messageBuilder.append("元");
                // toString keeps only the characters, so the marquee receives plain text without
                // spans.
                messages.add(messageBuilder.toString());
            }
        }
        marqueeView.setMessages(messages);
        marqueeView.playMessages(messages);
    }

    public void setMarqueeRunning(boolean isRunning) {
        if (!isRunning) {
            marqueeView.stopFlipping();
        } else {
            marqueeView.startFlipping();
        }
    }

    @OnClick({R.id.novice_btn, R.id.recharge_btn})
    public void onViewClicked() {
        LoginActivity.openLoginRoute("首页-顶部-未登录");
    }
}
