/*
 * Hosts a two-page pager of forum users, with followed users first and fans second, reachable
 * through the ARouter path "/forum/user/follow". The static starters put a "tab" string into the
 * route. ARouter injection copies it into the tab field during onCreate. initView then switches to
 * the fans page when tab equals "fans"; any other or missing value leaves the follow page showing.
 */
package com.landavo.social.modules.user.follow.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.BaseViewPagerActivity;
import com.landavo.social.R;

@Route(path = "/forum/user/follow", extras = 1)
public class FollowUsersActivity extends BaseViewPagerActivity {
    /**
     * These are the accepted values of the "tab" extra, and only TAB_FANS changes the starting
     * page.
     */
    private static final String TAB_FOLLOW = "follow";
    private static final String TAB_FANS = "fans";
    @Autowired
    String tab;

    public static void startFansTab() {
        ARouter.getInstance()
                .build("/forum/user/follow")
                .withString("tab", TAB_FANS)
                .navigation();
    }

    public static void startFollowTab() {
        ARouter.getInstance()
                .build("/forum/user/follow")
                .withString("tab", TAB_FOLLOW)
                .navigation();
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{
                "我的关注",
                "我的粉丝",
        };
    }

    @Override
    public Fragment getFragment(int position) {
        // Position 0 is the follow list and every other position is the fans list, matching the
        // order of the tab titles.
        if (position == 0) {
            return FollowUsersFragment.newFollowInstance();
        }
        return FollowUsersFragment.newFansInstance();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that tab already holds the route value when the
        // base class's creation steps run.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.forum_title_user_follow);
        if (TAB_FANS.equals(tab)) {
            // Page 1 is the fans list, as getFragment maps it.
            viewPager.setCurrentItem(1);
        }
    }
}
