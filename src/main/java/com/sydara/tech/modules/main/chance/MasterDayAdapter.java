/*
 * List adapter for the daily profit ranking. Each row inflates item_master_day_list and gets a
 * ButterKnife-bound ViewHolder. onBindViewHolder passes the item together with its 1-based rank.
 * For ranks 1 to 3, bindData picks a medal image and an avatar frame; for later ranks it shows a
 * plain number. It then fills the level, avatar, nickname and profit.
 */
package com.sydara.tech.modules.main.chance;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.beans.DayProfitListInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

public class MasterDayAdapter extends BaseListAdapter<DayProfitListInfo, MasterDayAdapter.ViewHolder> {
    public MasterDayAdapter(Context context, List<? extends DayProfitListInfo> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rank is position + 1, so the row at position 0 is rank 1 and receives the first medal.
        holder.bindData(getItem(position), position + 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Rows share the base adapter's click listener, so clicks are reported by the base
        // adapter's listener mechanism.
        return new ViewHolder(getInflater().inflate(R.layout.item_master_day_list, parent, false), getClickListener());
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder {
        /**
         * Nullable because the binding looks rank_tv up as optional; layouts without that id give
         * a null field.
         */
        @Nullable
        @BindView(R.id.rank_tv)
        TextView rankTv;
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.ranking_iv)
        ImageView rankingIv;
        @BindView(R.id.level_iv)
        TextView leaveTv;
        @BindView(R.id.profit_tv)
        TextView profitTv;
        @BindView(R.id.avatar_iv_bg)
        ImageView avatarIvBg;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }

        void bindData(DayProfitListInfo dayProfitListInfo, int i) {
            // The first three ranks show a medal image, the rest show the rank number
            switch (i) {
                case 1:
                    rankTv.setVisibility(View.INVISIBLE);
                    rankingIv.setVisibility(View.VISIBLE);
                    rankingIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.no_1));
                    avatarIvBg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_master_people_one));
                    break;
                case 2:
                    rankTv.setVisibility(View.INVISIBLE);
                    rankingIv.setVisibility(View.VISIBLE);
                    rankingIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.no_2));
                    avatarIvBg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_master_people_two));
                    break;
                case 3:
                    rankTv.setVisibility(View.INVISIBLE);
                    rankingIv.setVisibility(View.VISIBLE);
                    rankingIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.no_3));
                    avatarIvBg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_master_people_three));
                    break;
                default:
                    // Every branch sets both visibilities and the frame image because recycled
                    // holders keep the state of the row they last showed. Without this reset, a
                    // holder reused from rank 1 for rank 4 would still show the first medal.
                    rankingIv.setVisibility(View.INVISIBLE);
                    rankTv.setVisibility(View.VISIBLE);
                    // Clearing the drawable removes any frame left behind by a top-three row.
                    avatarIvBg.setImageDrawable(null);
                    break;
            }
            // The number is written even for ranks 1 to 3, where rankTv is invisible; the null
            // check covers layouts without rank_tv.
            if (rankTv != null)
                rankTv.setText(String.valueOf(i));
            // The level is formatted through the order_level string resource, with getLevel() as
            // its argument.
            leaveTv.setText(itemView.getResources().getString(R.string.order_level, dayProfitListInfo.getLevel()));
            // The photo is loaded through GlideCacheHelper with a round placeholder and a
            // CircleCrop, so the avatar is clipped to a circle.
            GlideCacheHelper.with(itemView)
                    .load(dayProfitListInfo.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .transform(new CircleCrop())
                    .into(avatarIv);
            nicknameTv.setText(dayProfitListInfo.getNickname());
            // stripTrailingZeros followed by toPlainString drops trailing zeros without switching
            // to exponent form. For example, 1200.50 shows as ￥1200.5, and 1200.00 shows as ￥1200
            // rather than 1.2E+3.
            profitTv.setText("￥" + dayProfitListInfo.getProfitAmount().stripTrailingZeros().toPlainString());
        }
    }
}
