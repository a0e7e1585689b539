/*
 * Builds a full post card with an author row, the post body, like and comment counts, and either a
 * follow button or an overflow menu, depending on who wrote the post and whether it is followed.
 * bindPostInfo stores the post and fills every child view. Later follow and like events from
 * EventBus change that same stored post and redraw only the parts they affect. Follow, like,
 * report and unfollow actions go to a PostActionListener set by the host; report and unfollow
 * arrive through a popup menu. The event subscription lasts only while the view is attached to a
 * window.
 */
package com.landavo.social.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavo.base.common.toast.ToastUtils;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.beans.PostInfo;
import com.landavo.social.event.FollowEvent;
import com.landavo.social.event.ForumEvent;
import com.landavo.social.modules.user.home.ForumUserHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumPostInfoView extends ConstraintLayout implements PostPopupWindow.MenuItemClickListener {

    @BindView(R2.id.user_info_view) ForumUserInfoView userInfoView;
    @BindView(R2.id.menu_btn) ImageView menuBtn;
    @BindView(R2.id.follow_btn) TextView followBtn;
    @BindView(R2.id.post_content_view) ForumPostContentView postContentView;
    @BindView(R2.id.like_iv) ImageView likeIv;
    @BindView(R2.id.like_count_tv) TextView likeCountTv;
    @BindView(R2.id.like_layout) LinearLayout likeLayout;
    @BindView(R2.id.comment_iv) ImageView commentIv;
    @BindView(R2.id.comment_count_tv) TextView commentCountTv;
    @BindView(R2.id.comment_layout) LinearLayout commentLayout;

    /**
     * The bound post is handed to the nested content and user views through bindPostInfo, and the
     * event handlers change it in place.
     */
    private PostInfo postInfo;
    private PostActionListener actionListener;
    /**
     * Created on the first menu tap and reused for every tap after that.
     */
    private PostPopupWindow popupWindow;

    public ForumPostInfoView(Context context) {
        this(context, null);
    }

    public ForumPostInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForumPostInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_forum_post_info, this);
        ButterKnife.bind(this);
    }

    private void createPopupWindow() {
        popupWindow = new PostPopupWindow(getContext());
        // This view is the popup's listener, so menu choices come back through onMenuItemClick.
        popupWindow.setActionListener(this);
    }

    // The menu is only offered for followed posts of other users; the follow button only for unfollowed ones.
    private void updateButtons() {
        // For the user's own post both conditions come out false, so neither the menu nor the
        // follow button is shown.
        menuBtn.setVisibility(!postInfo.isSelf() && postInfo.isFollowed() ? VISIBLE : GONE);
        followBtn.setVisibility(postInfo.isSelf() || postInfo.isFollowed() ? GONE : VISIBLE);
    }

    private void updateLikeState(boolean isLike, int likeCount) {
        // Redraws only from the given values and leaves postInfo unchanged.
        likeCountTv.setText(String.valueOf(likeCount));
        likeIv.setImageResource(isLike ? R.drawable.icon_forum_like_true : R.drawable.icon_forum_like_false);
    }

    @Override
    public void onMenuItemClick(View view) {
        int id = view.getId();
        // Menu items are told apart by the clicked view's id, and any other id is ignored.
        if (id == R.id.action_report) {

            actionListener.onReport(postInfo);

        } else if (id == R.id.action_unfollow) {

            actionListener.onUnfollow(postInfo);

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps a detached card from receiving
        // follow or like events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(FollowEvent followEvent) {
        // Events about other users, or events that arrive before any bind, are dropped.
        if (postInfo == null || !followEvent.getUserId().equals(postInfo.getUserId())) {
            return;
        }

        // Writing the status into the stored post keeps it when the same post object is bound
        // again.
        postInfo.setFollowingStatus(followEvent.getFollowingStatus());

        updateButtons();
    }

    @OnClick(R2.id.follow_btn)
    public void onFollowBtnClicked() {
        // Taps do nothing until setOnActionListener has been called.
        if (actionListener == null) {
            return;
        }

        actionListener.onFollow(postInfo);
    }

    @OnClick(R2.id.like_iv)
    public void onLikeIvClicked() {
        if (actionListener == null) {
            return;
        }

        // A like status of 1 means the post is already liked, so a second tap only shows a toast
        // and the listener is not called.
        if (postInfo.getLikeStatus() == 1) {
            ToastUtils.showToast(R.string.forum_post_like_toast);
        } else {
            actionListener.onLike(postInfo);
        }
    }

    @OnClick(R2.id.menu_btn)
    public void onMenuBtnClicked() {
        if (actionListener == null) {
            return;
        }

        if (popupWindow == null) {
            createPopupWindow();
        }

        // Shift the popup left by its width so it opens beside the menu button.
        int popupWidth = getContext().getResources().getDimensionPixelSize(R.dimen.popup_menu_width);
        // With a 120 px menu width, the popup drops below the button with its left edge 120 px to
        // the left of the button's left edge.
        popupWindow.showAt(menuBtn, -popupWidth, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostLike(ForumEvent forumEvent) {
        // Like events are matched by the event content against the post's article id; any other
        // event is dropped.
        if (postInfo == null || !forumEvent.getContent().equals(postInfo.getArticleId())) {
            return;
        }

        // The like is counted into the post once, so a later bind of it shows it too. With 7
        // stored, the view shows 8, and a repeated event still shows 8.
        if (postInfo.getLikeStatus() != 1) {
            postInfo.setLikes(postInfo.getLikes() + 1);
        }
        // The status is set after the check above, so that check still sees the earlier status.
        postInfo.setLikeStatus(1);
        updateLikeState(postInfo.isLike(), postInfo.getLikes());
    }

    @OnClick({R2.id.avatar_iv, R2.id.nickname_tv})
    public void onUserClick() {
        ForumUserHomeActivity.startForumUserHome(postInfo.getUserId());
    }

    public void bindPostInfo(PostInfo postInfo) {
        // A null post leaves whatever was shown before.
        if (postInfo == null) {
            return;
        }

        this.postInfo = postInfo;

        // The post itself is passed as the user, so it also supplies the avatar, the nickname and
        // the user id.
        userInfoView.setUser(postInfo);
        userInfoView.setTime(postInfo.getCreateTime());

        postContentView.bindPostInfo(postInfo);

        commentCountTv.setText(String.valueOf(postInfo.getReplys()));

        // Uses the same helpers as the event handlers, so a fresh bind and a later event produce
        // the same look.
        updateLikeState(postInfo.isLike(), postInfo.getLikes());
        updateButtons();
    }

    public void setOnActionListener(PostActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for the actions the card cannot complete by itself; each one receives the bound
     * post.
     */
    public interface PostActionListener {
        void onUnfollow(PostInfo postInfo);
        void onLike(PostInfo article);
        void onFollow(PostInfo article);
        void onReport(PostInfo article);
    }
}
