/*
 * Binds ChatFragment's view fields to views found by id in the inflated layout and connects the
 * send button to onSendClicked. Every lookup is required, so a missing id or a wrong view type
 * fails at bind time with a message naming the field. unbind() undoes this: it nulls each bound
 * field, removes the click listener it kept a reference to, and throws if it is called twice.
 */
package com.landavo.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.landavo.chat.R;

public class ChatFragment_ViewBinding implements Unbinder {
    private ChatFragment target;

    private View sendBtnView;

    @UiThread
    public ChatFragment_ViewBinding(final ChatFragment target, View source) {
        this.target = target;

        target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
        target.messageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit, "field 'messageEdit'", EditText.class);
        target.panelSwitchIv = Utils.findRequiredViewAsType(source, R.id.panel_switch_iv, "field 'panelSwitchIv'", ImageView.class);
        target.emojiRv = Utils.findRequiredViewAsType(source, R.id.emoji_rv, "field 'emojiRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onSendClicked'");
        target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", TextView.class);
        // Kept so that unbind can remove the click listener later.
        sendBtnView = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread's next
        // pass, which cuts down double sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClicked();
            }
        });
        target.sendPb = Utils.findRequiredViewAsType(source, R.id.send_pb, "field 'sendPb'", ContentLoadingProgressBar.class);
        target.panelRoot = Utils.findRequiredViewAsType(source, R.id.panel_root, "field 'panelRoot'", KPSwitchPanelLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the IllegalStateException above.
        this.target = null;

        target.messageRv = null;
        target.messageEdit = null;
        target.panelSwitchIv = null;
        target.emojiRv = null;
        target.sendBtn = null;
        target.sendPb = null;
        target.panelRoot = null;

        // Removing the listener stops a late click from calling onSendClicked on a fragment whose
        // views are now null.
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;

    }
}
