/*
 * Shows three news headlines in one home row. A tap on a headline opens its link in the in-app
 * browser, and a tap elsewhere on the row opens the news list for NewsChannel.FIN. bindNews must
 * run before any headline tap, because the click handlers read the stored list.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.information.news.NewsListActivity;
import com.sydara.tech.modules.information.news.channel.NewsChannel;
import com.sydara.tech.modules.information.news.beans.NewsInfo;

import java.util.List;

public class FlashEventHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title_one)
    TextView tvTitleOne;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;

    List<NewsInfo> newsList;

    public FlashEventHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reads items 0 to 2 only, so the list needs at least three entries. A shorter list throws
     * IndexOutOfBoundsException, and any extra entries are ignored.
     */
    public void bindNews(List<NewsInfo> newsList) {
        this.newsList = newsList;
        tvTitleOne.setText(newsList.get(0).getTitle());
        tvTitleTwo.setText(newsList.get(1).getTitle());
        tvTitleThree.setText(newsList.get(2).getTitle());
    }

    // 点击整个条目
    @OnClick
    public void onViewClicked(View view) {
        // Reached only for taps outside the three headlines, which take their own clicks.
        NewsListActivity.launch(NewsChannel.FIN);
    }

    @OnClick(R.id.tv_title_one)
    public void onViewOneClicked() {
        // Each headline handler opens the link at its own index, with the news_detail string
        // resource as the page title.
        BrowserActivity.launch(newsList.get(0).getLink(), itemView.getResources().getString(R.string.news_detail), false);
    }
    @OnClick(R.id.tv_title_two)
    public void onViewTwoClicked() {
        BrowserActivity.launch(newsList.get(1).getLink(), itemView.getResources().getString(R.string.news_detail), false);
    }
    @OnClick(R.id.tv_title_three)
    public void onViewThreeClicked() {
        BrowserActivity.launch(newsList.get(2).getLink(), itemView.getResources().getString(R.string.news_detail), false);
    }

}
