/*
 * A MessageDialog preset with the withdrawal retain texts: show() opens it with no arguments, and
 * onViewCreated fills the title, message and two button labels from string resources, passing fill
 * a callback that finishes the host activity.
 */
package com.sydara.tech.modules.account.capital.withdraw.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;
import com.sydara.tech.modules.account.capital.recharge.dialog.MessageDialog;

/** Asks the user leaving the withdrawal form to stay: staying closes the dialog, leaving closes the form. */
public class WithdrawRetainDialog extends MessageDialog {

    /**
     * Null arguments are enough because every text is read from resources when the view is
     * created.
     */
    public static void show(FragmentManager fragmentManager) {
        open(new WithdrawRetainDialog(), fragmentManager, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super.onViewCreated runs first so the base dialog's view is ready before fill sets it;
        // requireActivity throws if the dialog is no longer attached when the callback runs.
        fill(view, getString(R.string.capital_withdraw_retain_title), getString(R.string.capital_withdraw_retain_message),
                getString(R.string.capital_withdraw_retain_stay), getString(R.string.capital_withdraw_retain_leave),
                () -> requireActivity().finish());
    }
}
