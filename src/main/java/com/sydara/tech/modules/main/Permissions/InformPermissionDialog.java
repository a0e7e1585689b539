package com.sydara.tech.modules.main.Permissions;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells the user why a permission is asked while the platform's request is shown. One at a time:
 * showDialog replaces the one shown, dismissDialog closes it once the answer has come.
 */
public class InformPermissionDialog extends DialogFragment {

    private static final String TAG = "InformPermissionDialog";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    private static InformPermissionDialog shown;

    public static void showDialog(FragmentManager fragmentManager, String title, String content) {
        dismissDialog();
        InformPermissionDialog dialog = new InformPermissionDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
        shown = dialog;
    }

    public static void dismissDialog() {
        if (shown != null) {
            shown.dismissAllowingStateLoss();
            shown = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(KEY_TITLE))
                .setMessage(requireArguments().getString(KEY_CONTENT))
                .create();
    }
}
