package com.sydara.tech.modules.account.capital.recharge.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.landavo.base.app.BaseDialogFragment;
import com.sydara.tech.R;

/**
 * A dialog of the recharge page in the common dialog layout: a title, a message and one or two
 * buttons. Either button closes it; the positive one then runs its action.
 */
public abstract class MessageDialog extends BaseDialogFragment {

    /** Shows the dialog with its arguments, tagged with its class name. */
    protected static void open(MessageDialog dialog, FragmentManager fragmentManager, @Nullable Bundle args) {
        dialog.setArguments(args);
        dialog.show(fragmentManager, dialog.getClass().getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog;
    }

    /** Without a negative text only the positive button shows. */
    protected void fill(View view, CharSequence title, CharSequence message, @Nullable CharSequence negative,
                        CharSequence positive, @Nullable Runnable onPositive) {
        ((TextView) view.findViewById(R.id.title_tv)).setText(title);
        ((TextView) view.findViewById(R.id.message_tv)).setText(message);
        TextView negativeBtn = view.findViewById(R.id.negative_btn);
        if (negative == null) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            negativeBtn.setText(negative);
            negativeBtn.setOnClickListener(v -> dismiss());
        }
        TextView positiveBtn = view.findViewById(R.id.positive_btn);
        positiveBtn.setText(positive);
        positiveBtn.setOnClickListener(v -> {
            dismiss();
            if (onPositive != null) {
                onPositive.run();
            }
        });
    }
}
