/*
 * Builds an AlertDialog from a custom layout through a fluent builder. Setter calls fill an
 * AlertParams holder; create inflates the layout and shows or hides the title, message, spacer and
 * two buttons depending on which texts were set. show also applies a window animation and a width.
 * The builder itself handles clicks on both buttons and forwards them to the stored
 * DialogInterface listeners, passing the dialog built last. Setters must be called before create,
 * because create reads params only at that point.
 */
package com.landavo.base.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import android.widget.Space;

import com.landavo.base.R;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.device.ScreenMetrics;

/**
 * 公用对话框
 *
 */
public class CommonDialog {

    private CommonDialog() {
    }

    /**
     * Holds the values the Builder collects until create reads them. A null text means its view is
     * hidden, message gravity defaults to centred, and the dialog is cancelable unless told
     * otherwise.
     */
    private static class AlertParams {
        public Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;
    }

    /**
     * 对话框的构造器
     *
     */
    public static class Builder implements View.OnClickListener {
        private AlertParams params;
        private AlertDialog dialog;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            params = new AlertParams();
            params.context = context;
        }

        /**
         * 创建对话框
         *
         * @return 对话框
         */
        public AlertDialog create() {
            // The layout is inflated with a null root because the AlertDialog supplies the
            // container through setView.
            View layout = LayoutInflater.from(params.context).inflate(R.layout.layout_dialog, null);
            TextView titleTv = (TextView) layout.findViewById(R.id.title_tv);
            TextView messageTv = (TextView) layout.findViewById(R.id.message_tv);
            Space marginSpace = (Space) layout.findViewById(R.id.margin_space);
            TextView positiveBtn = (TextView) layout.findViewById(R.id.positive_btn);
            TextView negativeBtn = (TextView) layout.findViewById(R.id.negative_btn);
            // The spacer between title and message is kept only when both are present.
            if (params.title == null || params.message == null) {
                marginSpace.setVisibility(View.GONE);
            }
            // With only a message, its text moves into the title view at size 16 and the message
            // view is hidden. For example, setMessage("Saved") alone shows "Saved" as the title.
            // This rewrites params, so a second create on the same builder treats the text as a
            // plain title without the size change.
            if (params.title == null) {
                params.title = params.message;
                params.message = null;
                titleTv.setTextSize(16);
            }
            // The title can still be null here only when both title and message were null, in
            // which case both text views are hidden.
            if (params.title == null) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(params.title);
            }
            if (params.message == null) {
                messageTv.setVisibility(View.GONE);
            } else {
                messageTv.setText(params.message);
            }
            // Gravity applies to the message view only; the title keeps the layout's own
            // alignment.
            messageTv.setGravity(params.gravity);

            if (params.positiveText == null) {
                positiveBtn.setVisibility(View.GONE);
            } else {
                positiveBtn.setText(params.positiveText);
            }
            if (params.negativeText == null) {
                negativeBtn.setVisibility(View.GONE);
            } else {
                negativeBtn.setText(params.negativeText);
            }
            // Both buttons get this listener even when hidden; onClick picks the action by view
            // id.
            positiveBtn.setOnClickListener(this);
            negativeBtn.setOnClickListener(this);
            // The dialog is kept in a field so onClick can pass it to the listeners.
            dialog = new AlertDialog.Builder(params.context).setView(layout).create();
            dialog.setCancelable(params.cancelable);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.params.cancelable = cancelable;
            return this;
        }

        /**
         * 设置消息
         *
         * @param resId 字符资源ID
         * @return 构造器
         */
        public Builder setMessage(@StringRes int resId) {
            // The resource is resolved at once against the builder's context, so a later language
            // change does not update it.
            setMessage(params.context.getString(resId));
            return this;
        }

        /**
         * 设置消息内容
         *
         * @param text 消息字符串
         * @return 构造器
         */
        public Builder setMessage(CharSequence text) {
            this.params.message = text;
            return this;
        }

        /**
         * 设置消息的内容对齐方式
         *
         * @param gravity Gravity
         * @return 构造器
         */
        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param textResId 字符资源ID
         * @param listener  点击监听器
         * @return 构造器
         */
        public Builder setNegativeButton(@StringRes int textResId, OnClickListener listener) {
            return setNegativeButton(this.params.context.getString(textResId), listener);
        }

        /**
         * 设置取消按钮及其监听器
         *
         * @param text     字符串
         * @param listener 点击监听器
         * @return 构造器
         */
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            this.params.negativeText = text;
            this.params.negativeListener = listener;
            return this;
        }

        /**
         * 设置确定按钮
         *
         * @param textResId 字符资源ID
         * @param listener  点击监听器
         * @return 构造器
         */
        public Builder setPositiveButton(@StringRes int textResId, OnClickListener listener) {
            return setPositiveButton(params.context.getString(textResId), listener);
        }

        /**
         * 设置确定按钮
         *
         * @param text     字符串
         * @param listener 点击监听器
         * @return 构造器
         */
        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        /**
         * 设置标题
         *
         * @param resId 字符资源ID
         * @return 构造器
         */
        public Builder setTitle(@StringRes int resId) {
            setTitle(params.context.getString(resId));
            return this;
        }

        /**
         * 设置标题
         *
         * @param text 字符串
         * @return 构造器
         */
        public Builder setTitle(CharSequence text) {
            params.title = text;
            return this;
        }

        /**
         * 根据传入的数据创建对话框，并显示
         *
         * @return 对话框
         */
        public AlertDialog show() {
            AlertDialog alertDialog = create();
            alertDialog.show();
            // Uses the dialog field, which create has just set, so it refers to the same object as
            // alertDialog.
            dialog.getWindow().setWindowAnimations(R.style.DialogAnim);
            // The width is the smaller of DisplayUtils.dpToPx(340F) and ScreenMetrics.width minus
            // dpToPx(24F). If those calls give 1020 and 72 on a screen 1080 wide, the dialog is
            // 1008 wide. The height wraps the content.
            int width = Math.min(DisplayUtils.dpToPx(340F),
                    ScreenMetrics.width - DisplayUtils.dpToPx(24F));
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return alertDialog;
        }

        /**
         * 处理确定、取消按钮的点击事件
         *
         * @param v 调用此方法的View
         */
        @Override
        public void onClick(View v) {
            // This method never dismisses the dialog; a listener that wants the dialog closed must
            // dismiss it itself. A click with no listener set does nothing.
            if (v.getId() == R.id.positive_btn) {
                if (params.positiveListener != null) {
                    params.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            } else if (v.getId() == R.id.negative_btn) {
                if (params.negativeListener != null) {
                    params.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        }
    }
}
