/*
 * Shows profit notices in an AdapterViewFlipper, but only those whose commodity id matches a
 * contract currently held by ContractManager. Both lists are reused fields that each bindNotices
 * call rebuilds, and flipping starts after every bind.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.ProfitNoticeInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.modules.main.home.adapter.ProfitNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProfitNoticeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.profit_notice_view)
    AdapterViewFlipper profitNoticeView;
    /**
     * Reused on every bind. It holds the ids of the current contracts for the membership test.
     */
    List<String> commodityIds = new ArrayList<>();
    /**
     * Reused on every bind and passed to the adapter as its data.
     */
    List<ProfitNoticeInfo> matchedNotices = new ArrayList<>();
    private ProfitNoticeAdapter profitAdapter;

    public ProfitNoticeViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        profitAdapter = new ProfitNoticeAdapter(itemView.getContext());
        profitNoticeView.setAdapter(profitAdapter);
        profitNoticeView.setFlipInterval(3000);
        profitNoticeView.setInAnimation(itemView.getContext(), R.animator.animator_notice_in);
        profitNoticeView.setOutAnimation(itemView.getContext(), R.animator.animator_notice_out);
    }

    public void bindNotices(List<ProfitNoticeInfo> notices) {
        // Clearing first keeps matches from an earlier bind from carrying over.
        matchedNotices.clear();
        commodityIds.clear();
        for (ContractInfo info : ContractManager.getInstance().getContracts()) {
            commodityIds.add(info.getCommodityId());
        }
        // Notices keep their input order. With contract ids A and B, notices for A, C and B
        // produce A then B.
        for (ProfitNoticeInfo info : notices) {
            if (commodityIds.contains(info.getCommodityId())) {
                matchedNotices.add(info);
            }
        }
        profitAdapter.setProfitNotices(matchedNotices);
        profitAdapter.notifyDataSetChanged();
        // Flipping restarts on every bind, whatever setFlipping was last given.
        setFlipping(true);

    }

    /**
     * 设置是否滚动
     */
    public void setFlipping(boolean flip) {
        if (!flip) {
            profitNoticeView.stopFlipping();
        } else {
            profitNoticeView.startFlipping();
        }
    }
}
