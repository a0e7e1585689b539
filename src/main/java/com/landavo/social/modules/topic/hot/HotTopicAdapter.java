/*
 * Turns a list of topics into rows that each show a rounded image and a title. Each holder is
 * inflated from one layout and gets the adapter's click listener. When a width has been set, the
 * holder also gets a fixed width. Binding loads the image through Glide with a placeholder, a
 * centre crop and rounded corners, then sets the title text.
 */
package com.landavo.social.modules.topic.hot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class HotTopicAdapter extends BaseListAdapter<TopicInfo, HotTopicAdapter.ViewHolder> {

    /**
     * Passed straight into LayoutParams, so it is read as pixels; null leaves the layout's own
     * width in place.
     */
    private Integer width;

    public HotTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindItem(getItem(position));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_forum_hot_topic, parent, false),
                getClickListener());
    }

    /**
     * Only read while a holder is being created, so rows that already exist keep their old width
     * after this changes.
     */
    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Non-static inner class, so its constructor can read the adapter's width field.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.img_iv)
        ImageView imgIv;
        @BindView(R2.id.title_tv)
        TextView titleTv;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            // Must run before bindItem, which writes to imgIv and titleTv.
            ButterKnife.bind(this, itemView);

            // Items get a fixed width only when one was set on the adapter
            if (width != null) {
                // Only the width is fixed; height still wraps the content.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
        }

        void bindItem(TopicInfo item) {
            // The crop runs before the rounding, so corners are cut from the already-cropped
            // image; the placeholder shows until loading ends.
            GlideCacheHelper.with(itemView)
                    .load(item.getImg()).placeholder(R.drawable.corner_placeholder)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(imgIv.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.normal_corner_radius))))
                    .into(imgIv);
            titleTv.setText(item.getTitle());
        }
    }
}
