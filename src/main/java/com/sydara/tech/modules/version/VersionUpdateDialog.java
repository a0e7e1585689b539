/*
 * Shows the version and release notes in a centred dialog with a confirm button and a refuse
 * button, and reports the choice through Callback. show packs version, content and forceUpdate
 * into the fragment arguments so they survive recreation, while the callback lives only in a
 * field. The binding fills the view fields before bindViewData reads the arguments, and onStart
 * then sizes the window.
 */
package com.sydara.tech.modules.version;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.landavo.base.app.BaseDialogFragment;

public class VersionUpdateDialog extends BaseDialogFragment {
    interface Callback {
        void onConfirm();
        void onCancel();
    }

    public static void show (String version, String content, boolean forceUpdate, FragmentManager fragmentManager, Callback callback) {
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putString("version", version);
        bundle.putString("content", content);
        bundle.putBoolean("forceUpdate", forceUpdate);
        versionUpdateDialog.setArguments(bundle);
        // The callback is set directly rather than put in the bundle, so a dialog recreated by the
        // system has none.
        versionUpdateDialog.setCallback(callback);
        versionUpdateDialog.showAllowingStateLoss(fragmentManager, VersionUpdateDialog.class.getName());
    }

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv) TextView contentTv;
    @BindView(R.id.positive_btn) Button positiveBtn;
    @BindView(R.id.negative_tv) TextView negativeBtn;

    private Callback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version_update;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored with a new screen, the dialog has lost its callback: that screen checks again
        // and shows its own.
        if (savedInstanceState != null && callback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void bindViewData() {
        // Missing strings default to empty and a missing forceUpdate to false.
        String version = getArguments().getString("version", "");
        String content = getArguments().getString("content", "");
        boolean forceUpdate = getArguments().getBoolean("forceUpdate");
        titleTv.setText(getResources().getString(R.string.version_update_title, version));
        contentTv.setText(content);
        if (forceUpdate) {
            negativeBtn.setText("退出应用");
        } else {
            negativeBtn.setText("暂不升级");
        }
        // For a forced update, back press and outside touch cannot dismiss the dialog; only the
        // buttons can.
        setCancelable(!forceUpdate);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // With no window there is nothing to size, so the method returns early.
        if (window == null) {
            return;
        }
        // Clearing the window background leaves only the layout visible; the window is then
        // centred and wraps its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick({R.id.positive_btn, R.id.negative_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.positive_btn:
                // With no callback, as after recreation, the click still dismisses the dialog; the
                // callback runs before dismiss, so presenter work such as starting a download
                // happens first.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            case R.id.negative_tv:
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
