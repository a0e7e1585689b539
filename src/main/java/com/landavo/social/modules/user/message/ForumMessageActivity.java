/*
 * Hosts a two-page tabbed screen reachable through the router path on the class. The base pager
 * activity asks getTabTitles for the labels and getFragment for the page at each position, and
 * initData sets the screen title.
 */
package com.landavo.social.modules.user.message;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.BaseViewPagerActivity;
import com.landavo.social.R;
import com.landavo.social.modules.user.message.comment.CommentMessageFragment;
import com.landavo.social.modules.user.message.like.LikeMessageFragment;

@Route(extras = 1, path = "/forum/message")
public class ForumMessageActivity extends BaseViewPagerActivity {

    public static void navigate() {
        ARouter.getInstance().build("/forum/message")
                .navigation();
    }

    /**
     * Titles are matched to pages by index. Index 0 is comments and index 1 is likes, so reorder
     * this array and getFragment together.
     */
    @Override
    public String[] getTabTitles() {
        return new String[]{"评论", "点赞"};
    }

    @Override
    protected void initData() {
        setTitle(R.string.forum_message);
    }

    @Override
    public Fragment getFragment(int position) {
        // Any position other than 0 yields the likes page.
        if (position == 0) {
            return CommentMessageFragment.newInstance();
        }
        return LikeMessageFragment.newInstance();
    }
}
