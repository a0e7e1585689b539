/*
 * A routed screen for one news channel. launch puts the channel's type string into the intent, and
 * createFragment passes it to NewsListFragment, which adds it to every list request. The title is
 * the general information title whatever the channel.
 */
package com.sydara.tech.modules.information.news;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.modules.information.news.channel.NewsChannel;

/**
 * The news of one channel (app/news/bigNewsList with the channel's type), newest first, by title.
 */
@Route(path = "/app/news/list")
public class NewsListActivity extends SingleFragActivity {

    private static final String EXTRA_TYPE = "type";

    public static void launch(NewsChannel channel) {
        // The channel travels as its type string, not as the enum. Without this extra,
        // createFragment gets null and the list is not filtered.
        ARouter.getInstance().build("/app/news/list").withString(EXTRA_TYPE, channel.getType()).navigation();
    }

    @Override
    protected Fragment createFragment() {
        return NewsListFragment.newInstance(getIntent().getStringExtra(EXTRA_TYPE));
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_information_title);
    }
}
