/*
 * Shows forum posts in a RecyclerView. Each row displays the author's avatar and nickname, the
 * title, the text, like and comment counts, a relative time and an optional picture.
 * onCreateViewHolder inflates a row and gives it the base adapter's item click listener, and
 * onBindViewHolder passes the post at that position to the holder's bind. The holder's menu button
 * forwards its post to the ReportClickListener set on the adapter. The holder is an inner class,
 * so it reads reportListener at tap time, not at creation.
 */
package com.landavo.social.modules.post.list.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.landavo.base.date.DateUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.beans.PostInfo;

import java.util.List;

public class PostListAdapter extends BaseListAdapter<PostInfo, PostListAdapter.PostViewHolder> {

    /**
     * May stay null; taps on a row's menu button then do nothing.
     */
    private ReportClickListener reportListener;

    public PostListAdapter(Context context, List<PostInfo> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new PostViewHolder(getInflater().inflate(R.layout.item_forum_post, parent, false), getClickListener());
    }

    public void setReportListener(ReportClickListener reportListener) {
        this.reportListener = reportListener;
    }

    class PostViewHolder extends BaseViewHolder {
        @BindView(R2.id.user_avatar_iv)
        ImageView userAvatarIv;
        @BindView(R2.id.user_name_tv)
        TextView userNameTv;
        @BindView(R2.id.post_title_tv)
        TextView postTitleTv;
        @BindView(R2.id.post_content_tv)
        TextView postContentTv;
        @BindView(R2.id.post_image_iv)
        ImageView postImageIv;
        @BindView(R2.id.post_likes_comments_tv)
        TextView postLikesCommentsTv;
        @BindView(R2.id.post_time_tv)
        TextView postTimeTv;

        /**
         * Holds the post last passed to bind, so a recycled holder reports the post it currently
         * shows, not an earlier one.
         */
        PostInfo postInfo;

        public PostViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PostInfo postInfo) {
            this.postInfo = postInfo;
            GlideCacheHelper.with(itemView).load(postInfo.getUserAvatar())
                    .placeholder(R.drawable.circle_placeholder).circleCrop().into(userAvatarIv);
            userNameTv.setText(postInfo.getNickname());
            postTitleTv.setText(postInfo.getTitle());
            postContentTv.setText(postInfo.getContext());
            // The format string receives the like count and then the reply count as its two
            // arguments.
            postLikesCommentsTv.setText(
                    itemView.getResources().getString(R.string.forum_post_like_comment_count_value,
                            postInfo.getLikes(), postInfo.getReplys()));
            postTimeTv.setText(DateUtils.getFriendlyTime(postInfo.getCreateTime()));
            // Both branches set the visibility because holders are reused: without the else
            // branch, a post with no picture would keep the visible image view of the post shown
            // there before it.
            if (!TextUtils.isEmpty(postInfo.getProfilePhoto())) {
                postImageIv.setVisibility(View.VISIBLE);
                // Crops the picture to fill the view, then rounds the corners using the
                // normal_corner_radius dimension in pixels; the corner placeholder shows while the
                // picture loads.
                GlideCacheHelper.with(itemView).load(postInfo.getProfilePhoto())
                        .placeholder(R.drawable.corner_placeholder)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(
                                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.normal_corner_radius))))
                        .into(postImageIv);
            } else {
                postImageIv.setVisibility(View.GONE);
            }
        }

        @OnClick(R2.id.menu_btn)
        public void onViewClicked() {
            // The null check covers adapters on which setReportListener was never called.
            if (reportListener != null) {
                reportListener.onReportClick(postInfo);
            }
        }
    }


    /**
     * Receives the post whose menu button was tapped.
     */
    public interface ReportClickListener {
        void onReportClick(PostInfo post);
    }
}
