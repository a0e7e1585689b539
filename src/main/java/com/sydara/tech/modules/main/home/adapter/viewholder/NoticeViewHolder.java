/*
 * Shows system notices in an AdapterViewFlipper backed by a NoticeAdapter. The click listener is
 * passed to that adapter. bindNotices swaps the messages, refreshes the adapter and starts
 * flipping, and setFlipping lets callers pause or resume.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydara.tech.R;
import com.sydara.tech.modules.main.home.adapter.NoticeAdapter;
import com.sydara.tech.modules.message.beans.MessageInfo;

import java.util.List;

public class NoticeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.sys_notice_view)
    AdapterViewFlipper sysNoticeView;
    private NoticeAdapter noticeAdapter;

    public NoticeViewHolder(@NonNull View itemView, NoticeAdapter.OnNoticeClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        noticeAdapter = new NoticeAdapter(itemView.getContext());
        noticeAdapter.setListener(listener);
        sysNoticeView.setAdapter(noticeAdapter);
        // Notices change every 3000 ms, using the in and out animators set below.
        sysNoticeView.setFlipInterval(3000);
        sysNoticeView.setInAnimation(itemView.getContext(), R.animator.animator_notice_in);
        sysNoticeView.setOutAnimation(itemView.getContext(), R.animator.animator_notice_out);
    }

    public void bindNotices(List<MessageInfo> messages) {
        noticeAdapter.setMessages(messages);
        // The full refresh after setMessages lets the flipper reread the new list.
        noticeAdapter.notifyDataSetChanged();
        // Flipping restarts on every bind, even if a caller had stopped it before.
        setFlipping(true);
    }

    /**
     * 设置是否滚动
     */
    public void setFlipping(boolean flip) {
        if (!flip) {
            sysNoticeView.stopFlipping();
        } else {
            sysNoticeView.startFlipping();
        }
    }
}
