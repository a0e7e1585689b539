/*
 * Shows a ranked list of masters with their weekly gain rate, using the same
 * item_master_header_list layout as the day-profit list. Items, inflater and click listener come
 * from the base list adapter. Each created ViewHolder binds its views with ButterKnife, and
 * onBindViewHolder hands the item and position to bindItem. The stored Context resolves the level
 * string, while the other texts use the item view's resources.
 */
package com.sydara.tech.modules.trade.follow.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.sydara.tech.R;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.math.RoundingMode;

public class MasterWeekListAdapter extends BaseListAdapter<MasterInfo, MasterWeekListAdapter.ViewHolder> {


    /**
     * These are only returned by getItemViewType; the layout inflated in onCreateViewHolder is the
     * same for both.
     */
    public static final int VIEW_TYPE_FIRST = 0;
    public static final int VIEW_TYPE_OTHER = 1;
    private Context context;

    public MasterWeekListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(getItem(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 maps to VIEW_TYPE_FIRST and every other position, including 0, to
        // VIEW_TYPE_OTHER.
        return position == 1 ? VIEW_TYPE_FIRST : VIEW_TYPE_OTHER;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, so one layout serves every row.
        return new ViewHolder(getInflater().inflate(R.layout.item_master_header_list, parent, false), getClickListener());
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ranking_iv)
        ImageView rankingIv;
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.profit_rate_tv)
        TextView profitRateTv;
        @BindView(R.id.first_img)
        RoundedImageView rankIv;
        @BindView(R.id.level_iv)
        TextView levelIv;
        @BindView(R.id.profit_rate_tag)
        TextView profitRateTag;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            ButterKnife.bind(this, itemView);
        }

        void bindItem(MasterInfo item, int position) {
            // Positions 0, 1 and 2 receive the no_1, no_2 and no_3 badges with matching avatar
            // drawables; later positions get no badge or avatar from this method.
            if (position == 0) {
                rankingIv.setImageResource(R.drawable.no_1);
                avatarIv.setImageResource(R.drawable.img_master_people_one);
            } else if (position == 1) {
                rankingIv.setImageResource(R.drawable.no_2);
                avatarIv.setImageResource(R.drawable.img_master_people_two);
            } else if (position == 2) {
                rankingIv.setImageResource(R.drawable.no_3);
                avatarIv.setImageResource(R.drawable.img_master_people_three);
            }
            levelIv.setText(context.getResources().getString(R.string.order_level, item.getLevel()));
            // The profile photo loads into rankIv, cropped to a circle, with circle_placeholder
            // shown until it arrives.
            GlideCacheHelper.with(itemView).load(item.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder).circleCrop()
                    .into(rankIv);
            nameTv.setText(item.getNickname());
            // The tag text is the master_week_profit_rate string, the same for every row.
            profitRateTag.setText(itemView.getResources().getString(R.string.master_week_profit_rate));
            // The rate is rounded away from zero before formatting, so 4.2 becomes "5". The text
            // is the value_percentage_only output, with "+" before a non-negative rate. A null
            // rate throws NullPointerException.
            profitRateTv.setText((item.getWeekGainRate().signum() < 0 ? "" : "+")
                    + itemView.getResources().getString(R.string.value_percentage_only,
                    item.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        }
    }
}
