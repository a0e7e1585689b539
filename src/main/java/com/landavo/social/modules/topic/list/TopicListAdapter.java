/*
 * Turns a list of topics into ranked rows showing a 1-based rank, a rounded image, the topic's
 * remark and its title. Items come in through the constructor. Rows are inflated from one layout
 * and get the adapter's click listener. Binding loads the image through Glide with a placeholder,
 * a centre crop and rounded corners.
 */
package com.landavo.social.modules.topic.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.beans.TopicInfo;

import java.util.List;

public class TopicListAdapter extends BaseListAdapter<TopicInfo, TopicListAdapter.ViewHolder> {

    public TopicListAdapter(Context context, List<? extends TopicInfo> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rank is the position plus one: position 0 shows 1 and position 9 shows 10.
        holder.bindItem(position + 1, getItem(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                getInflater().inflate(R.layout.item_forum_topic, parent, false),
                getClickListener());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.rank_tv)
        TextView rankTv;
        @BindView(R2.id.img_iv)
        ImageView imgIv;
        @BindView(R2.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R2.id.title_tv)
        TextView titleTv;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Must run before bindItem, which writes to all four bound fields.
            ButterKnife.bind(this, itemView);
        }

        void bindItem(int rank, TopicInfo item) {
            // Converted to a String because setText with a bare int would treat it as a string
            // resource id.
            rankTv.setText(String.valueOf(rank));
            GlideCacheHelper.with(itemView)
                    .load(item.getImg()).placeholder(R.drawable.corner_placeholder)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(imgIv.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(imgIv);
            // The nickname view shows the topic's remark, not a user name.
            nicknameTv.setText(item.getRemark());
            titleTv.setText(item.getTitle());
        }
    }
}
