/*
 * Builds its message from a single argument, the maximum as text, and closes on its only button
 * without any further action.
 */
package com.sydara.tech.modules.account.capital.recharge.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;

/**
 * Tells the user the bank channel cannot take the amount: at most maxAmount per payment. The pay
 * token is not shown.
 */
public class BankUnavailableDialog extends MessageDialog {

    private static final String ARG_MAX_AMOUNT = "maxAmount";

    /**
     * Only maxAmount goes into the arguments, which is what the message reads back when the view
     * is created.
     */
    public static void show(FragmentManager fragmentManager, String maxAmount, String payToken) {
        Bundle args = new Bundle();
        args.putString(ARG_MAX_AMOUNT, maxAmount);
        open(new BankUnavailableDialog(), fragmentManager, args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null negative text hides the second button, and a null action means the button only
        // closes the dialog.
        fill(view, getString(R.string.recharge_bank_unavailable_title),
                getString(R.string.recharge_bank_unavailable_message, requireArguments().getString(ARG_MAX_AMOUNT)),
                null, getString(R.string.i_know), null);
    }
}
