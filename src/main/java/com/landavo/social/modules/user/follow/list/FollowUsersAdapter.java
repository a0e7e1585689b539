/*
 * Renders forum users as rows showing a circular avatar, a nickname, and a follow button whose
 * text and selected state reflect the user's followed flag. Row taps go through the base adapter's
 * item click listener. Follow-button taps are forwarded with the row's user to the separately set
 * OnFollowClickListener. The adapter never changes the followed flag itself, so the listener's
 * owner must update the data and refresh the list.
 */
package com.landavo.social.modules.user.follow.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.social.R;
import com.landavo.social.beans.ForumUser;

import java.util.List;

public class FollowUsersAdapter extends BaseListAdapter<ForumUser, FollowUsersAdapter.ViewHolder> {
    /**
     * This is null until setOnFollowClickListener is called, and follow-button taps are ignored
     * while it is null.
     */
    private OnFollowClickListener followClickListener;

    public FollowUsersAdapter(Context context, List<ForumUser> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The base click
        // listener is passed so the holder can report whole-row taps.
        return new ViewHolder(getInflater().inflate(R.layout.item_forum_follow_users, parent, false),
                getClickListener());
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.follow_btn)
        TextView followBtn;

        public ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView, clickListener);
            // Binding here fills avatarIv, nicknameTv and followBtn before bind can run.
            ButterKnife.bind(this, itemView);
        }

        void bind(ForumUser user) {
            GlideCacheHelper.with(avatarIv).load(user.getProfilePhoto())
                    .placeholder(R.drawable.circle_placeholder)
                    .circleCrop()
                    .into(avatarIv);
            nicknameTv.setText(user.getNickname());
            // The text and the selected state are both driven by the same followed flag, so they
            // always agree for a bound row.
            followBtn.setText(user.isFollowed() ? R.string.forum_followed : R.string.forum_follow);
            followBtn.setSelected(user.isFollowed());
        }

        @OnClick(R.id.follow_btn)
        public void onViewClicked() {
            if (followClickListener != null) {
                // getAdapterPosition gives the row's current position, so the user looked up
                // matches the tapped row even after items were inserted or removed.
                followClickListener.onFollowClick(getItem(getAdapterPosition()));
            }
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(ForumUser user);
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        followClickListener = listener;
    }
}
