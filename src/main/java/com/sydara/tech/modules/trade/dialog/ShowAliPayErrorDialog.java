/*
 * Dialog fragment that the user cannot cancel with the back key, an outside touch or a cancel
 * call; its OK button dismisses it and finishes the hosting activity.
 */
package com.sydara.tech.modules.trade.dialog;

import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.sydara.tech.R;
import com.landavo.base.app.BaseDialogFragment;

public class ShowAliPayErrorDialog extends BaseDialogFragment {

    public static void show2(FragmentManager fragmentManager) {
        ShowAliPayErrorDialog fragment = new ShowAliPayErrorDialog();
        fragment.show(fragmentManager, ShowAliPayErrorDialog.class.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alipay_error;
    }

    @Override
    protected void initListeners() {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
       // Returning true for the back key consumes it, so back neither closes the dialog nor
       // reaches the activity; other keys are not consumed.
       getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    protected void bindViewData() {

    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked() {
        dismiss();
        // getActivity is called after dismiss, so the fragment must still be attached to its
        // activity at this point.
        getActivity().finish();
    }
}
