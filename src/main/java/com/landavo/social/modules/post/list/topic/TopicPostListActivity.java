/*
 * Hosts a single TopicPostListFragment for one topic, reached through the route path with topicId
 * and title extras. The title becomes the screen title, and the create button opens post creation
 * for the same topic.
 */
package com.landavo.social.modules.post.list.topic;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.landavo.social.R;
import com.landavo.social.R2;
import com.landavo.social.modules.post.create.CreatePostActivity;

@Route(path = "/forum/post/list")
public class TopicPostListActivity extends SingleFragActivity {

    @Autowired
    int topicId;
    @Autowired
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are copied into the fields before super.onCreate, so base-class setup during
        // that call sees topicId and title.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_post_list;
    }

    @Override
    protected void initData() {    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(title);
    }

    @Override
    protected Fragment createFragment() {
        return TopicPostListFragment.newInstance(topicId);
    }

    /**
     * The extra keys must match the ones read into the fields: topicId as an int and title as a
     * string.
     */
    public static void start(int topicId, String title) {
        ARouter.getInstance().build("/forum/post/list")
                .withInt("topicId", topicId)
                .withString("title", title)
                .navigation();
    }

    /**
     * Bound to the create button; it differs from the lifecycle onCreate only by its View
     * parameter.
     */
    @OnClick(R2.id.create_iv)
    public void onCreate(View view) {
        CreatePostActivity.start(topicId, title);
    }
}
