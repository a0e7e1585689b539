// Stand-in for the guoqi action sheet, com.guoqi.actionsheet.ActionSheet (JitPack, not served by the
// Maven registry): a sheet at the bottom of the screen offering the album or the camera for a photo.
package com.guoqi.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {

    public static final int CHOOSE_PICTURE = 100;
    public static final int TAKE_PICTURE = 200;
    public static final int CANCEL = 300;

    /** Told which row was tapped: CHOOSE_PICTURE, TAKE_PICTURE or CANCEL. */
    public interface OnActionSheetSelected {
        void onClick(int whichButton);
    }

    private ActionSheet() {
    }

    public static Dialog showSheet(Activity context, OnActionSheetSelected actionSheetSelected,
                                   DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.addView(row(context, dialog, "从相册选择", CHOOSE_PICTURE, actionSheetSelected));
        sheet.addView(row(context, dialog, "拍照", TAKE_PICTURE, actionSheetSelected));
        sheet.addView(row(context, dialog, "取消", CANCEL, actionSheetSelected));
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    private static TextView row(Activity context, Dialog dialog, String text, int which,
                                OnActionSheetSelected listener) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextSize(17);
        row.setTextColor(which == CANCEL ? Color.GRAY : Color.BLACK);
        row.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(which);
        });
        return row;
    }
}
