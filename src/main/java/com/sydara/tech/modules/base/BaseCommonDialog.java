/*
 * Gives subclasses a ready dialog body. onViewCreated finds the title, message and button views,
 * fills them from the overridable getters, adds any content view and wires the buttons, then runs
 * initData. The styling setters act on the found views, so they only work once the view exists.
 */
package com.sydara.tech.modules.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landavo.base.app.BaseDialogFragment;
import com.sydara.tech.R;

/**
 * A plain dialog: a title, a message, the subclass's own content (createContentView) and a
 * negative and a positive button. A button tap runs onNegativeClick / onPositiveClick (both
 * dismiss unless overridden), then tells the OnDialogClickListener (onCancel / onConfirm). The
 * message is hidden when there is none.
 */
public abstract class BaseCommonDialog extends BaseDialogFragment {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Optional; with none set, a tap only runs the subclass hook.
     */
    private OnDialogClickListener onDialogClickListener;

    private TextView titleTv;
    private TextView messageTv;
    private TextView positiveTv;
    private TextView negativeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_common;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before initData, so initData can rely on the text views being found
        // and filled.
        initViews();
        initData();
    }

    /** Fills the title, message, content and buttons; subclasses style them after calling this. */
    protected void initViews() {
        titleTv = findView(R.id.base_dialog_title_tv);
        messageTv = findView(R.id.base_dialog_message_tv);
        positiveTv = findView(R.id.base_dialog_positive_tv);
        negativeTv = findView(R.id.base_dialog_negative_tv);
        titleTv.setText(getTitleText());
        CharSequence message = getMessageText();
        messageTv.setText(message);
        // A null or an empty message both hide the view, so the default null getter leaves only
        // the title and the buttons.
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        positiveTv.setText(getPositiveText());
        negativeTv.setText(getNegativeText());
        View content = createContentView();
        // A null content view adds nothing, leaving the content frame empty.
        if (content != null) {
            FrameLayout contentLayout = findView(R.id.base_dialog_content_layout);
            contentLayout.addView(content);
        }
        // The hook runs first, so with the default hooks the dialog is already dismissed when
        // onConfirm or onCancel runs.
        positiveTv.setOnClickListener(v -> {
            onPositiveClick();
            if (onDialogClickListener != null) {
                onDialogClickListener.onConfirm();
            }
        });
        negativeTv.setOnClickListener(v -> {
            onNegativeClick();
            if (onDialogClickListener != null) {
                onDialogClickListener.onCancel();
            }
        });
    }

    protected void initData() {
    }

    /** The view laid between the message and the buttons, none unless overridden. */
    protected View createContentView() {
        return null;
    }

    protected CharSequence getTitleText() {
        return getString(R.string.quotation_base_dialog_tips);
    }

    protected CharSequence getMessageText() {
        return null;
    }

    protected CharSequence getPositiveText() {
        return getString(R.string.ok);
    }

    protected CharSequence getNegativeText() {
        return getString(R.string.cancel);
    }

    protected void onPositiveClick() {
        dismiss();
    }

    protected void onNegativeClick() {
        dismiss();
    }

    /**
     * Needs initViews to have run: before the view is created, titleTv is null and this throws.
     * The other setters share this rule.
     */
    public void setTitleTypeface(Typeface typeface) {
        titleTv.setTypeface(typeface);
    }

    public void setPositiveTextColor(int color) {
        positiveTv.setTextColor(color);
    }

    public void setNegativeTextColor(int color) {
        negativeTv.setTextColor(color);
    }

    /**
     * Overrides the visibility that initViews chose from the message.
     */
    public void setMessageVisibility(int visibility) {
        messageTv.setVisibility(visibility);
    }

    private <V extends View> V findView(int id) {
        // getView is null until the fragment's view exists, so lookups made before onViewCreated
        // fail.
        return getView().findViewById(id);
    }
}
