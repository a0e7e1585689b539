/*
 * Shows an article's comments in a RecyclerView, with the commenter's avatar, nickname, comment
 * text and a friendly timestamp on each row. The adapter inflates item_forum_comment rows and
 * hands the item at each position to its holder's bind. The holder keeps the bound comment, so
 * tapping the avatar or the nickname opens that commenter's forum home page.
 */
package com.landavo.social.modules.comment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavo.base.date.DateUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.beans.CommentInfo;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<CommentInfo, CommentAdapter.ViewHolder> {

    public CommentAdapter(Context context, List<CommentInfo> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentAdapter.ViewHolder viewHolder, int i) {
        // getItem comes from BaseListAdapter; bind rewrites all four views, so a recycled holder
        // keeps nothing from its previous row.
        viewHolder.bind(getItem(i));
    }

    @NonNull
    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // false lets the parent supply layout params without attaching the row, since RecyclerView
        // attaches it itself.
        return new CommentAdapter.ViewHolder(getInflater().inflate(R.layout.item_forum_comment, viewGroup, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R2.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R2.id.content_tv)
        TextView contentTv;
        @BindView(R2.id.time_tv)
        TextView timeTv;

        /**
         * Set by bind and read by onClick; it stays null until the first bind, which onClick
         * checks for.
         */
        CommentInfo comment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and registers click forwarding through the generated
            // binding class; this must run before bind touches any view.
            ButterKnife.bind(this, itemView);
        }

        void bind(CommentInfo comment) {
            this.comment = comment;
            // The placeholder shows while the avatar loads, and circleCrop crops the loaded image
            // to a circle.
            GlideCacheHelper.with(avatarIv)
                    .load(comment.getUserAvatar())
                    .placeholder(R.drawable.circle_placeholder)
                    .circleCrop()
                    .into(avatarIv);
            nicknameTv.setText(comment.getNickname());
            contentTv.setText(comment.getContext());
            timeTv.setText(DateUtils.getFriendlyTime(comment.getTime()));
        }

        @OnClick({R2.id.avatar_iv, R2.id.nickname_tv})
        public void onClick() {
            // Ignores clicks on a holder that has not been bound yet.
            if (comment != null) {
                ForumUserHomeActivity.startForumUserHome(comment.getUserId());
            }
        }
    }
}
