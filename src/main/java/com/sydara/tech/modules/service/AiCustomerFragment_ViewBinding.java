/*
 * Binds the chat fragment's views and clicks. The constructor looks up the input field and the
 * list, and it wires the send button and the human-service row to onViewClicked; unbind reverses
 * each of these steps. Both click listeners are debouncing listeners, so rapid repeat taps are
 * filtered before they reach the fragment.
 */
package com.sydara.tech.modules.service;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydara.tech.R;

public class AiCustomerFragment_ViewBinding implements Unbinder {
    private AiCustomerFragment target;
    /**
     * Kept so that unbind can remove the listeners set here.
     */
    private View sendButton;
    private View jumpLayout;

    @UiThread
    public AiCustomerFragment_ViewBinding(AiCustomerFragment target, View source) {
        this.target = target;
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // 查找并绑定btnSend
        sendButton = Utils.findRequiredView(source, R.id.btnSend, "method 'onViewClicked'");
        sendButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // 查找并绑定jump_to_human_customer_service_layout
        jumpLayout = Utils.findRequiredView(source, R.id.jump_to_human_customer_service_layout, "method 'onViewClicked'");
        jumpLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AiCustomerFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing the fields and listeners breaks the links between the views and the fragment
        // once the view is torn down.
        target.etMessage = null;
        target.recyclerView = null;
        sendButton.setOnClickListener(null);
        sendButton = null;
        jumpLayout.setOnClickListener(null);
        jumpLayout = null;
    }
}
