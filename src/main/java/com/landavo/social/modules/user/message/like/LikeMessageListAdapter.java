/*
 * Turns a list of PostLikeInfo into rows. onCreateViewHolder inflates the like row layout and
 * passes the adapter's click listener to each holder. onBindViewHolder has the holder show the
 * liker, the like time and the post summary.
 */
package com.landavo.social.modules.user.message.like;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.beans.PostLikeInfo;
import com.landavo.social.views.ForumPostSimpleContentView;
import com.landavo.social.views.ForumUserInfoView;

import java.util.List;

public class LikeMessageListAdapter extends BaseListAdapter<PostLikeInfo, LikeMessageListAdapter.ViewHolder> {

    public LikeMessageListAdapter(Context context, List<PostLikeInfo> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the row takes the parent's layout params but is not attached to
        // the RecyclerView here.
        return new ViewHolder(getInflater().inflate(R.layout.item_forum_like_message, parent, false),
                getClickListener());
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.user_info_view)
        ForumUserInfoView userInfoView;
        @BindView(R.id.post_content_view)
        ForumPostSimpleContentView postContentView;

        public ViewHolder(View v, ItemClickListener clickListener) {
            super(v, clickListener);
            // The two @BindView fields are null until ButterKnife fills them here from v.
            ButterKnife.bind(this, v);
        }

        void bind(PostLikeInfo data) {
            userInfoView.setUser(data.getLikeUser());
            userInfoView.setTime(data.getLikerTime());
            // The post summary view receives the full like record rather than an article id.
            postContentView.bindPostInfo(data);
        }
    }
}
