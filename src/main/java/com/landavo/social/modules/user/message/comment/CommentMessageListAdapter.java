/*
 * Turns a list of PostReplyInfo into rows. onCreateViewHolder inflates the reply row layout and
 * gives each holder the adapter's click listener. onBindViewHolder takes the item at the position
 * and has the holder fill in the replier, the reply time, the reply text and the post summary.
 */
package com.landavo.social.modules.user.message.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.beans.PostReplyInfo;
import com.landavo.social.views.ForumPostSimpleContentView;
import com.landavo.social.views.ForumUserInfoView;

import java.util.List;

public class CommentMessageListAdapter extends BaseListAdapter<PostReplyInfo, CommentMessageListAdapter.ViewHolder> {

    public CommentMessageListAdapter(Context context, List<PostReplyInfo> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to the RecyclerView.
        return new ViewHolder(getInflater().inflate(R.layout.item_forum_comment_message, parent, false),
                getClickListener());
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.user_info_view)
        ForumUserInfoView userInfoView;
        @BindView(R.id.reply_tv)
        TextView replyTv;
        @BindView(R.id.post_content_view)
        ForumPostSimpleContentView postContentView;

        public ViewHolder(View v, ItemClickListener clickListener) {
            super(v, clickListener);
            // ButterKnife fills the three @BindView fields from v here, so they stay null until
            // the constructor finishes.
            ButterKnife.bind(this, v);
        }

        void bind(PostReplyInfo data) {
            userInfoView.setUser(data.getReplyUser());
            userInfoView.setTime(data.getReplyTime());
            replyTv.setText(data.getReplyContext());
            // The post summary view gets the whole reply record, not only an article id.
            postContentView.bindPostInfo(data);
        }
    }
}
