/*
 * Renders chat messages as single TextViews in a RecyclerView list. Each line is an optional role
 * badge, then the sender's nickname in a role colour, then the message text. The adapter gets the
 * item at a position and hands it to its holder. The holder builds a fresh SpannableStringBuilder
 * on every bind, so nothing carries over when a recycled view is reused. Row views are created in
 * code, not inflated, and their padding, spacing and size are set once in the holder constructor.
 */
package com.landavo.chat.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.device.DisplayUtils;
import com.landavo.base.util.span.LabelSpan;
import com.landavo.base.widgets.selection.adapter.BaseListAdapter;
import com.landavo.chat.R;
import com.landavo.chat.beans.ChatMessageInfo;

import java.util.List;

public class ChatMessageAdapter extends BaseListAdapter<ChatMessageInfo, ChatMessageAdapter.MessageViewHolder> {

    public ChatMessageAdapter(Context context, List<? extends ChatMessageInfo> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        ChatMessageInfo message = getItem(position);
        holder.bindMessage(message);
    }

    @Override
    @NonNull
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout is inflated; every row is a bare TextView styled by the holder constructor,
        // and viewType is ignored, so all rows share one view type.
        return new MessageViewHolder(new TextView(parent.getContext()));
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MessageViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
            // Vertical padding is 4dp on each side. setLineSpacing(0, 1.2f) adds no extra pixels
            // but multiplies the line height by 1.2, and setTextSize(15) is read as 15sp.
            textView.setPadding(0, DisplayUtils.dpToPx(4), 0, DisplayUtils.dpToPx(4));
            textView.setLineSpacing(0, 1.2f);
            textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.title_color));
            textView.setTextSize(15);
        }

        void bindMessage(ChatMessageInfo message) {
            int contentColor;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The role picks both the badge and contentColor, which later tints the nickname; the
            // default branch adds no badge but still sets a colour so the nickname span has one.
            switch (message.getImRole()) {
                case ADMIN:
                    contentColor = ContextCompat.getColor(itemView.getContext(), R.color.color_blue);
                    String admin = "管";
                    builder.append(admin);
                    // Each span runs from the builder length minus the just-appended text to the
                    // end, so it covers exactly that text; the builder starts empty, so here the
                    // span is 0..1. The admin badge uses a LabelSpan constructor without
                    // Paint.Style.STROKE, while the analyst and user badges pass STROKE and give
                    // the colour twice.
                    builder.setSpan(new LabelSpan(contentColor, DisplayUtils.dpToPx(2), DisplayUtils.spToPx(12), -1, DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(1)), builder.length() - admin.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case ANALYST:
                    contentColor = ContextCompat.getColor(itemView.getContext(), R.color.color_main);
                    String analyst = "分析师";
                    builder.append(analyst);
                    builder.setSpan(new LabelSpan(contentColor, DisplayUtils.dpToPx(0.8f), DisplayUtils.dpToPx(2), DisplayUtils.spToPx(12), contentColor, DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(1), Paint.Style.STROKE), builder.length() - analyst.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case USER:
                    contentColor = ContextCompat.getColor(itemView.getContext(), R.color.content_color);
                    // The badge text is the chat_user_level resource formatted with the message's
                    // level, so its length varies and is measured from the built string.
                    String level = itemView.getResources().getString(R.string.chat_user_level, message.getLevel());
                    builder.append(level);
                    builder.setSpan(new LabelSpan(contentColor, DisplayUtils.dpToPx(0.8f), DisplayUtils.dpToPx(2), DisplayUtils.spToPx(12), contentColor, DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(1), Paint.Style.STROKE), builder.length() - level.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                default:
                    contentColor = ContextCompat.getColor(itemView.getContext(), R.color.content_color);
                    break;
            }
            // The space separates the badge from the nickname and is appended for every role, so
            // rows without a badge also start with a space.
            builder.append(" ");
            String nickName = message.getNickname().concat("：");
            builder.append(nickName);
            // Example: after the badge "管" and the space the builder has length 2; appending
            // "abc：" brings it to 6, so the colour span covers 2..6. The content appended next
            // keeps the TextView's default title colour.
            builder.setSpan(new ForegroundColorSpan(contentColor), builder.length() - nickName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(message.getContent());
            textView.setText(builder);
        }
    }
}
