/*
 * Shows a ranked list of day-profit entries, each bound into the item_master_header_list layout.
 * The base list adapter supplies the items, the inflater and the click listener.
 * onCreateViewHolder builds a ViewHolder whose views are bound by ButterKnife, and
 * onBindViewHolder passes the item and its position to bindItem. bindItem then sets the rank
 * badge, avatar, level, photo, name and profit text. The adapter keeps the Context so holders can
 * resolve string resources.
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
import com.sydara.tech.beans.DayProfitListInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.math.RoundingMode;
import java.util.List;

public class MasterDayListAdapter extends BaseListAdapter<DayProfitListInfo, MasterDayListAdapter.ViewHolder> {

    private Context context;

    /**
     * Only getItemViewType returns these values; onCreateViewHolder inflates the same layout
     * whichever type it receives.
     */
    public static final int VIEW_TYPE_FIRST = 0;
    public static final int VIEW_TYPE_OTHER = 1;

    public MasterDayListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public MasterDayListAdapter(Context context, List<? extends DayProfitListInfo> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(getItem(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 yields VIEW_TYPE_FIRST; positions 0, 2 and beyond yield VIEW_TYPE_OTHER.
        return position == 1 ? VIEW_TYPE_FIRST : VIEW_TYPE_OTHER;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_master_header_list, parent, false);
        return new ViewHolder(view, getClickListener());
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

        void bindItem(DayProfitListInfo item, int position) {
            // The first three positions get the matching rank badge and avatar drawable; from
            // position 3 on, this method sets neither image.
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
            // The item's level is formatted into the order_level string through the adapter's
            // Context.
            levelIv.setText(context.getResources().getString(R.string.order_level, item.getLevel()));
            GlideCacheHelper.with(itemView).load(item.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder).circleCrop()
                    .into(rankIv);
            nameTv.setText(item.getNickname());
            profitRateTag.setText(itemView.getResources().getString(R.string.day_profitability));
            // The amount is rounded away from zero to a whole number, so 12.3 becomes "￥13" and
            // -12.3 becomes "￥-13"; a null amount throws NullPointerException.
            profitRateTv.setText("￥" + item.getProfitAmount().setScale(0, RoundingMode.UP).toPlainString());
        }

    }
}
