/*
 * Confirmation dialog shown before QuotationOrderFormDialog places an order again from a held
 * position. show creates it and attaches the caller's click callback. The content view supplies a
 * checkbox. Confirming with that box ticked stores the current time under add_order_week_prompt,
 * which QuotationOrderFormDialog reads to skip this dialog for a week. Either button dismisses the
 * dialog.
 */
package com.sydara.tech.modules.quotation.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import com.sydara.tech.R;
import com.sydara.tech.modules.base.BaseCommonDialog;
import com.landavo.base.common.prefs.PreferenceStore;

public class AddOrderDialog extends BaseCommonDialog {

    /**
     * Assigned in createContentView and read in onPositiveClick, so the content view must exist
     * before a positive click.
     */
    private CheckBox weekPromptCheckBox;

    /**
     * The callback is registered before show, so the base class already holds it by the time a
     * button can be pressed.
     */
    public static void show(FragmentManager fm, BaseCommonDialog.OnDialogClickListener callback) {
        AddOrderDialog dialog = new AddOrderDialog();
        dialog.setOnDialogClickListener(callback);
        dialog.show(fm, "ClosePositionDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored with a new screen, the dialog has lost the order it confirms: the user asks again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleTypeface(Typeface.DEFAULT_BOLD);
        setPositiveTextColor(getResources().getColor(R.color.color_rise));
        setNegativeTextColor(getResources().getColor(R.color.color_333));
        // Only the title, the custom content view and the two buttons are shown; the plain message
        // area is hidden.
        setMessageVisibility(View.GONE);
    }

    @Override
    protected View createContentView() {
        // Inflated with no parent.
        View contentView = getLayoutInflater().inflate(R.layout.layout_add_order_dialog_content, null);
        weekPromptCheckBox = contentView.findViewById(R.id.week_prompt_cb);
        return contentView;
    }

    @Override
    protected CharSequence getPositiveText() {
        return getString(R.string.now_add);
    }

    @Override
    protected CharSequence getNegativeText() {
        return getString(R.string.cancel);
    }

    @Override
    protected CharSequence getTitleText() {
        return "追加一笔与此订单相同的订单";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onPositiveClick() {
        // The time is stored only when the box is ticked. Left unticked, any earlier stored time
        // stays as it was, so an older skip period is neither extended nor cleared.
        if (weekPromptCheckBox.isChecked()) {
            PreferenceStore.putLong("add_order_week_prompt",System.currentTimeMillis());
        }
        dismiss();
    }

    @Override
    protected void onNegativeClick() {
        dismiss();
    }
}
