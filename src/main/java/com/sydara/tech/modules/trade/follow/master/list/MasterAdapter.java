/*
 * Shows the ranked list of MasterInfo entries, one row per item, with the top three rows styled
 * differently from the rest. onBindViewHolder turns the adapter position into a 1-based rank and
 * hands it with the item to ViewHolder.bindData. bindData fills the medal, rank number, level,
 * avatar, nickname and weekly gain rate. Row views come from item_master_list, and clicks are
 * wired through the listener the base adapter supplies.
 */
package com.sydara.tech.modules.trade.follow.master.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sydara.tech.R;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.utils.glide.BorderTransform;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.math.RoundingMode;
import java.util.List;

/***
 * 高手列表
 ***/
public class MasterAdapter extends BaseListAdapter<MasterInfo, MasterAdapter.ViewHolder> {

    public MasterAdapter(Context context, List<? extends MasterInfo> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position 0 becomes rank 1, so the medal cases in bindData match the first three items of
        // the list.
        holder.bindData(getItem(position), position + 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; the list adds the row itself.
        View view = getInflater().inflate(R.layout.item_master_list, parent, false);
        return new ViewHolder(view, getClickListener());
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.rank_tv)
        @Nullable
        TextView rankTv;

        @BindView(R.id.avatar_iv)
        ImageView avatarIv;

        @BindView(R.id.avatar_iv_bg)
        ImageView avatarIvBg;

        @BindView(R.id.ranking_iv)
        ImageView rankingIv;

        @BindView(R.id.nickname_tv)
        TextView nicknameTv;

        @BindView(R.id.profit_rate_tv)
        TextView profitRateTv;

        @BindView(R.id.level_iv)
        TextView leaveTv;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Ranks 1 to 3 show a medal in rankingIv and a matching avatar background; any other rank
         * hides the medal, shows rankTv and clears the background. Holders are reused for other
         * positions, so each branch sets the visibility of both rank views, and the default branch
         * clears avatarIvBg. A recycled holder therefore keeps no medal from an earlier top-three
         * row.
         */
        void bindData(MasterInfo item, int position){

            switch (position){
                //第一名
                case 1:
                    rankTv.setVisibility(View.INVISIBLE);
                    rankingIv.setVisibility(View.VISIBLE);
                    rankingIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.no_1));
                    avatarIvBg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_master_people_one));
                    break;
                //第二名
                case 2:
                    rankTv.setVisibility(View.INVISIBLE);
                    rankingIv.setVisibility(View.VISIBLE);
                    rankingIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.no_2));
                    avatarIvBg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_master_people_two));
                    break;
                //第三名
                case 3:
                    rankTv.setVisibility(View.INVISIBLE);
                    rankingIv.setVisibility(View.VISIBLE);
                    rankingIv.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.no_3));
                    avatarIvBg.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.img_master_people_three));
                    break;
                default:
                    rankingIv.setVisibility(View.INVISIBLE);
                    rankTv.setVisibility(View.VISIBLE);
                    avatarIvBg.setImageDrawable(null);
                    break;
            }

            // The number is written for every rank except 1. For ranks 2 and 3 it is set even
            // though rankTv is invisible; rank 7, for example, shows "7".
            if(rankTv!=null && position!=1){
                rankTv.setText(String.valueOf(position));
            }

            // The level is formatted into the order_level string resource.
            leaveTv.setText(itemView.getResources().getString(R.string.order_level, item.getLevel()));

            // Rank 1 gets its avatar through BorderTransform with width 4 and the gold colour;
            // every other rank is cropped to a circle. default_user shows until the photo has
            // loaded.
            GlideCacheHelper.with(itemView)
                    .load(item.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .transform(position == 1 ? new BorderTransform(4f, ContextCompat.getColor(itemView.getContext(), R.color.color_gold)) : new CircleCrop())
                    .into(avatarIv);

            nicknameTv.setText(item.getNickname());
            // The weekly gain rate is rounded to a whole number away from zero before formatting,
            // so 12.1 becomes 13 and -12.1 becomes -13. toPlainString keeps the result out of
            // exponent notation.
            profitRateTv.setText(itemView.getResources().getString(R.string.value_percentage_only, item.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        }

    }

}
