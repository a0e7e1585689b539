/*
 * Shows a fixed title and message with a single button, labelled with the i_know string, that only
 * closes the dialog.
 */
package com.sydara.tech.modules.account.capital.recharge.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;

/**
 * Guides the user to finish the payment in Alipay.
 */
public class GoToAlipayDialog extends MessageDialog {

    public static void show(FragmentManager fragmentManager) {
        // The dialog needs no arguments, so none are set.
        open(new GoToAlipayDialog(), fragmentManager, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There is no negative text and no action, so there is one button that just closes.
        fill(view, getString(R.string.recharge_alipay_guide_title), getString(R.string.recharge_alipay_guide_message),
                null, getString(R.string.i_know), null);
    }
}
