/*
 * Shows news articles as a vertical list in a white rounded card, through a NewsAdapter. A tap on
 * a row goes through the static open, which other screens can call for the same behavior. open
 * shows the link in the in-app browser, reports the click and stores an event name with a start
 * time in preferences. setData replaces the items and redraws.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.information.news.NewsAdapter;
import com.sydara.tech.modules.information.news.beans.NewsInfo;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.common.prefs.PreferenceStore;

import java.util.List;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    private final NewsAdapter adapter;

    public NewsViewHolder(@NonNull RecyclerView itemView) {
        super(itemView);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This card uses 15dp sides and a 14dp top, wider than the 10dp margins of the other
        // cards.
        lp.setMargins(DisplayUtils.dpToPx(15), DisplayUtils.dpToPx(14), DisplayUtils.dpToPx(15), 0);
        this.itemView.setLayoutParams(lp);
        this.itemView.setBackground(ContextCompat.getDrawable(this.itemView.getContext(), R.drawable.bg_corner_white_ten));

        itemView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext()));
        adapter = new NewsAdapter(this.itemView.getContext());
        adapter.setClickListener(this::onItemClick);
        itemView.setAdapter(adapter);
    }

    private void onItemClick(View itemView, int position) {
        // this.itemView is needed because the parameter of the same name holds the tapped row's
        // view.
        open(this.itemView.getContext(), adapter.getItem(position));
    }

    /** Opens the article, as a tap on its row does (the news lists' rows too). */
    public static void open(Context context, NewsInfo info) {
        // The news_detail string is passed as the title together with false, whereas analysis
        // detail pages pass null and true.
        BrowserActivity.open(info.getLink(), context.getString(R.string.news_detail), false);
        UmengEventReporter.reportEvent(context, "index_news_click");
        // The event name and start time are written as a pair, with the start in current epoch
        // milliseconds; each open replaces the earlier pair.
        PreferenceStore.putString("key_action_event_name", "home_hot_news_time_diff");
        PreferenceStore.putLong("key_action_event_start",System.currentTimeMillis());
        EventReporter.reportEventWithParam("热点资讯", "news_title", info.getTitle());
    }

    public void setData(List<NewsInfo> datum) {
        adapter.setItems(datum);
        adapter.notifyDataSetChanged();
    }
}
