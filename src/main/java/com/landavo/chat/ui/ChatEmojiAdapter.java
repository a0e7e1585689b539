/*
 * Shows emoji strings in the chat emoji grid. Each cell is a TextView built in code rather than
 * inflated from a layout, and binding only sets its text to the string at that position. Clicks
 * reach the listener held by the base adapter, which each holder receives when it is created.
 */
package com.landavo.chat.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.base.widgets.selection.holder.BaseViewHolder;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

/**
 * 聊天表情数据显示adapter
 */
public class ChatEmojiAdapter extends BaseListAdapter<String, ChatEmojiAdapter.EmojiViewHolder> {

    public ChatEmojiAdapter(Context context, List<? extends String> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes every item view a TextView.
        TextView emojiTv = (TextView) holder.itemView;
        emojiTv.setText(getItem(position));
    }

    @NonNull
    @Override
    public EmojiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView itemView = new TextView(parent.getContext());
        // TextView.setTextSize(float) reads 24 as sp.
        itemView.setTextSize(24);
        itemView.setTextColor(Color.BLACK);
        itemView.setGravity(Gravity.CENTER);
        // The cell fills the width of its grid column and has a fixed height of 48 dp.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(48)));
        // Passing the base adapter's click listener here is what lets ChatFragment's insertEmoji
        // receive the clicked position.
        return new EmojiViewHolder(itemView, getClickListener());
    }

    class EmojiViewHolder extends BaseViewHolder {
        public EmojiViewHolder(View itemView, ItemClickListener listener) {
            super(itemView, listener);
        }
    }
}
