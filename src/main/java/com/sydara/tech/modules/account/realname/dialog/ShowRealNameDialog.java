/*
 * show() packs hint, amount and title into the fragment arguments, which the framework keeps when
 * the dialog is recreated, and onViewCreated reads them back to fill the MessageDialog. The
 * confirming action is a method reference to RealNameAuthenticationActivity.launch, which routes
 * without a Context.
 */
package com.sydara.tech.modules.account.realname.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;
import com.sydara.tech.modules.account.capital.recharge.dialog.MessageDialog;
import com.sydara.tech.modules.account.realname.authentication.RealNameAuthenticationActivity;

/**
 * 实名认证弹窗: the title, the server's hint and the amount that needs the verification; "go" opens
 * the real-name screen.
 */
public class ShowRealNameDialog extends MessageDialog {

    /**
     * Argument keys; show() and onViewCreated must use the same constants.
     */
    private static final String ARG_HINT = "hint";
    private static final String ARG_AMOUNT = "amount";
    private static final String ARG_TITLE = "title";

    public static void show(FragmentManager fragmentManager, String hint, String amount, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_HINT, hint);
        args.putString(ARG_AMOUNT, amount);
        args.putString(ARG_TITLE, title);
        open(new ShowRealNameDialog(), fragmentManager, args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the dialog was built without arguments, and only show() sets
        // them.
        Bundle args = requireArguments();
        // A null hint becomes "" before formatting so the message never reads "null"; amount and
        // title are used as given. Example: hint null, amount "5000" formats
        // real_name_dialog_message with "5000" and "".
        fill(view, args.getString(ARG_TITLE),
                getString(R.string.real_name_dialog_message, args.getString(ARG_AMOUNT),
                        args.getString(ARG_HINT) == null ? "" : args.getString(ARG_HINT)),
                getString(R.string.cancel), getString(R.string.real_name_dialog_go),
                RealNameAuthenticationActivity::launch);
    }
}
