/*
 * News rows built on the base list adapter. Each row is inflated from the home news item layout,
 * holds one title view, and is bound to the title of the item at its position. The adapter's click
 * listener is read when each holder is created and handed to that holder.
 */
package com.sydara.tech.modules.information.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.sydara.tech.R;
import com.sydara.tech.modules.information.news.beans.NewsInfo;

/**
 * Rows of news articles, one title each; a tap goes to the click listener.
 */
public class NewsAdapter extends BaseListAdapter<NewsInfo, NewsAdapter.NewsViewHolder> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; RecyclerView attaches the row itself.
        return new NewsViewHolder(getInflater().inflate(R.layout.item_home_news, parent, false), getClickListener());
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        holder.titleTv.setText(getItem(position).getTitle());
    }

    static class NewsViewHolder extends BaseViewHolder {
        /**
         * The title view is looked up once per holder, so binding does not search the view tree
         * again.
         */
        final TextView titleTv;

        NewsViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
            titleTv = itemView.findViewById(R.id.news_title_tv);
        }
    }
}
