/*
 * Shows a forum user's home page. The user id arrives as a route extra, onCreate injects it and
 * decides whether the viewer owns the page, and initData asks the presenter to load the profile,
 * which comes back through showUser. That owner flag drives the toolbar padding, the message menu,
 * the tab list and whether the follow button shows. Follow clicks go to the follow presenter,
 * whose success callback updates the cached user and the button.
 */
package com.landavo.social.modules.user.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.base.BaseViewPagerActivity;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.social.R;
import com.landavo.social.beans.ForumUser;
import com.landavo.social.follow.FollowContract;
import com.landavo.social.follow.FollowPresenter;
import com.landavo.social.posts.user.UserPostsFragment;
import com.landavo.social.modules.user.follow.list.FollowUsersFragment;
import com.landavo.social.modules.user.message.ForumMessageActivity;

import javax.inject.Inject;

@Route(path = "/forum/user/home", extras = 1)
public class ForumUserHomeActivity extends BaseViewPagerActivity implements ForumUserHomeContract.UserView, FollowContract.FollowView {

    /**
     * Filled from the "userId" extra by the router injection in onCreate; null when the extra is
     * absent.
     */
    @Autowired
    String userId;

    @BindView(R.id.avatar_iv)
    ImageView avatarIv;

    @BindView(R.id.nickname_tv)
    TextView nicknameTv;

    @BindView(R.id.fans_follow_count_tv)
    TextView fansFollowedCountTv;

    @BindView(R.id.follow_btn)
    TextView followBtn;

    @Inject
    ForumUserHomePresenter presenter;

    @Inject
    FollowPresenter followPresenter;

    /**
     * Last profile passed to showUser; stays null until the first load succeeds, which
     * onFollowClicked checks.
     */
    private ForumUser user;

    // True when the signed-in user is viewing their own home page.
    private boolean isOwnProfile;

    /**
     * Routes to this screen with the given id under the same key that injection reads back.
     */
    public static void startForumUserHome(@NonNull String userId) {
        ARouter.getInstance().build("/forum/user/home")
                .withString("userId", userId)
                .navigation();
    }

    private void loadUserInfo() {
        presenter.loadUser(userId);
    }

    private void updateFollowButton(boolean isFollowed) {
        followBtn.setText(isFollowed ? R.string.forum_followed : R.string.forum_follow);
        followBtn.setSelected(isFollowed);
    }

    @Override
    protected void initData() {
        loadUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_user_home;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle("主页");
        // Visitors get 16dp of left padding on the toolbar, converted to pixels; the owner's
        // toolbar keeps its default padding.
        if (!isOwnProfile) {
            toolbar.setPadding(DisplayUtils.dpToPx(16.0F), 0, 0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first: the ownership check below reads userId, which is only set by this
        // injection.
        ARouter.getInstance().inject(this);
        // Owner only when logged in, a current user exists and the ids match; for example, id "42"
        // viewed by user "42" gives true. It is set before super.onCreate, so any of this class's
        // overrides reached during that call see the final value.
        isOwnProfile = UserManager.getInstance().isLogin() && (UserManager.getInstance().getUser() != null) && userId.equals(UserManager.getInstance().getUser().getUserId());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onReload() {
        loadUserInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isOwnProfile) {
            getMenuInflater().inflate(R.menu.forum_menu_message, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_message) {
            ForumMessageActivity.navigate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showUser(ForumUser user) {
        this.user = user;
        // Owners cannot follow themselves, so the button is hidden on their own page.
        followBtn.setVisibility(isOwnProfile ? View.GONE : View.VISIBLE);
        GlideCacheHelper.with(this)
                .load(user.getProfilePhoto())
                .placeholder(R.drawable.circle_placeholder)
                .circleCrop()
                .into(avatarIv);
        nicknameTv.setText(user.getNickname());
        // Fills the format string with the follower count first, then the following count.
        fansFollowedCountTv.setText(getString(R.string.forum_user_fans_followed_count_value, user.getFollower(), user.getFollowing()));
        updateFollowButton(user.isFollowed());
    }

    @Override
    public boolean isTabLayoutVisible() {
        return isOwnProfile;
    }

    // Only the owner sees the fans and following tabs.
    @Override
    public String[] getTabTitles() {
        return isOwnProfile ? new String[]{"帖子", "粉丝", "关注"} : new String[]{"帖子"};
    }

    @Override
    public Fragment getFragment(int index) {
        // Index order matches getTabTitles: posts for this userId, then fans, then following; the
        // last two take no id and are only listed on the owner's page.
        switch (index) {
            case 0:
                return UserPostsFragment.newInstance(userId);
            case 1:
                return FollowUsersFragment.newFansInstance();
            case 2:
                return FollowUsersFragment.newFollowInstance();
        }
        return null;
    }

    @Override
    public void showFollowSuccess(String userId, boolean isFollowed) {
        // Keeps the cached flag in step with the result so the next click chooses the opposite
        // action.
        user.setFollowed(isFollowed);
        updateFollowButton(isFollowed);
    }

    @Override
    public void showFollowError(String userId, boolean isFollowed) {

    }

    @OnClick(R.id.follow_btn)
    public void onFollowClicked() {
        if (user == null) {
            return;
        }
        // Chooses by the cached state, which only changes after a success callback.
        if (user.isFollowed()) {
            followPresenter.unfollow(user.getUserId());
            return;
        }
        followPresenter.follow(user.getUserId());
    }
}
