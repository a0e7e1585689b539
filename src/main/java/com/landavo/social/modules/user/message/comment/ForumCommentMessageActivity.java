/*
 * Shows the reply list on its own as a single-fragment screen under its router path.
 * createFragment supplies a new CommentMessageFragment, and initView sets the title after the base
 * setup runs.
 */
package com.landavo.social.modules.user.message.comment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.landavo.social.R;

@Route(extras = 1, path = "/forum/user/comment")
public class ForumCommentMessageActivity extends SingleFragActivity {

    public static void navigate() {
        ARouter.getInstance().build("/forum/user/comment").navigation();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.forum_title_user_comment);
    }

    /**
     * Nothing to load here, because the fragment pages its own data.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected Fragment createFragment() {
        return CommentMessageFragment.newInstance();
    }
}
