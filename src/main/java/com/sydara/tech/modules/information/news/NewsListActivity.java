package com.sydara.tech.modules.information.news;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sydara.tech.R;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.sydara.tech.modules.information.news.channel.NewsChannel;
import com.sydara.tech.modules.main.quotation.SymbolPageFragment;
import com.sydara.tech.net.beans.PageResult;
import com.sydara.tech.net.beans.Result;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The news of one channel (app/news/bigNewsList with the channel's type), newest first, by title.
 */
@Route(path = "/app/news/list")
public class NewsListActivity extends SingleFragActivity {

    private static final String EXTRA_TYPE = "type";

    public static void launch(NewsChannel channel) {
        ARouter.getInstance().build("/app/news/list").withString(EXTRA_TYPE, channel.getType()).navigation();
    }

    @Override
    protected Fragment createFragment() {
        NewsPageFragment fragment = new NewsPageFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, getIntent().getStringExtra(EXTRA_TYPE));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_information_title);
    }

    /** The paged news list of the channel in the arguments. */
    public static class NewsPageFragment extends SymbolPageFragment<NewsInfo> {

        @Override
        protected Observable<Result<PageResult<NewsInfo>>> request(Map<String, String> params) {
            String type = getArguments() == null ? null : getArguments().getString(EXTRA_TYPE);
            if (type != null) {
                params.put(EXTRA_TYPE, type);
            }
            return App.getAppComponent().getApiService().getBigNews(params);
        }

        @Override
        protected CharSequence rowText(NewsInfo item) {
            return item.getTitle();
        }
    }
}
