/*
 * Wraps a HotTopicListView as a full-width, wrap-content row, adds side and vertical padding, and
 * passes topic lists straight through to the view.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.landavo.base.device.DisplayUtils;
import com.landavo.social.beans.TopicInfo;
import com.landavo.social.modules.topic.hot.HotTopicListView;

import java.util.List;

public class TopicViewHolder extends RecyclerView.ViewHolder {

    private HotTopicListView topicView;

    public TopicViewHolder(@NonNull HotTopicListView itemView) {
        super(itemView);

        // Keeps a typed reference so setTopics can call setData without casting itemView.
        topicView = itemView;
        topicView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topicView.setPadding(itemView.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_large),
                DisplayUtils.dpToPx(12f),
                itemView.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin_large),
                DisplayUtils.dpToPx(12f));
        // With clipToPadding off, children draw into the padded area instead of being clipped at
        // its edge.
        topicView.setClipToPadding(false);
    }

    public void setTopics(List<TopicInfo> topics) {
        topicView.setData(topics);
    }

}
