/*
 * Shows masters as cards, where each row has a circular avatar, a level label, a nickname and a
 * weekly gain rate. onCreateViewHolder inflates item_master_card and passes the adapter's click
 * listener to the holder. onBindViewHolder passes the item at the given position to
 * ViewHolder.bind.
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

import com.sydara.tech.R;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.math.RoundingMode;

public class MasterCardAdapter extends BaseListAdapter<MasterInfo, MasterCardAdapter.ViewHolder> {
    public MasterCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull MasterCardAdapter.ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public MasterCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                getInflater().inflate(R.layout.item_master_card, parent, false),
                getClickListener()
        );
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.level_iv)
        TextView levelTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.profit_rate_tv)
        TextView profitRateTv;

        /**
         * ButterKnife.bind fills the four annotated fields from itemView, and bind() needs them to
         * be filled before it runs.
         */
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }

        void bind(MasterInfo masterInfo) {

            // Glide shows circle_placeholder until the photo loads, then crops the image to a
            // circle.
            GlideCacheHelper.with(itemView)
                    .load(masterInfo.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .circleCrop()
                    .into(avatarIv);

            levelTv.setText(itemView.getResources().getString(R.string.user_info_level_value, masterInfo.getLevel()));

            nameTv.setText(masterInfo.getNickname());
            // The gain rate is rounded away from zero to a whole number, so 12.1 becomes 13 and
            // -3.2 becomes -4. toPlainString keeps exponent notation out of the text put into
            // value_percentage.
            profitRateTv.setText(itemView.getResources().getString(R.string.value_percentage,
                    masterInfo.getWeekGainRate().setScale(0, RoundingMode.UP).toPlainString()));
        }
    }
}
