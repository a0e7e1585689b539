/*
 * Shows a dialog whose title and button both read the share string and whose message is the text
 * to share. The button sends that text to the system share chooser and then closes the dialog. The
 * text is kept only in the fragment's arguments, so the dialog has to be opened through start.
 */
package com.sydara.tech.modules.share;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseCommonDialog;

/**
 * 分享弹窗: shows the text to share; the share button hands it to the system share sheet (the app
 * has no share SDK).
 */
public class ShareDialog extends BaseCommonDialog {

    private static final String KEY_TEXT = "key_share_text";

    /**
     * The text goes into the arguments rather than a field, so it is still there if the dialog is
     * recreated. The class name serves as the fragment tag.
     */
    public static ShareDialog start(FragmentManager fragmentManager, String text) {
        Bundle args = new Bundle();
        args.putString(KEY_TEXT, text);
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, ShareDialog.class.getName());
        return dialog;
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.web_share);
    }

    @Override
    protected CharSequence getMessageText() {
        return requireArguments().getString(KEY_TEXT);
    }

    @Override
    protected CharSequence getPositiveText() {
        return getString(R.string.web_share);
    }

    @Override
    protected void onPositiveClick() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, requireArguments().getString(KEY_TEXT));
        startActivity(Intent.createChooser(send, getString(R.string.web_share)));
        dismiss();
    }
}
