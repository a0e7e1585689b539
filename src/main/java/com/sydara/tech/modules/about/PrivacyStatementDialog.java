/*
 * Shows the start-up privacy dialog and records the user's answer. showIfNeeded returns at once if
 * the stored agreement flag is set; otherwise it asks the API service and adds the dialog only on
 * a true answer while the activity is still alive. The base dialog takes the title, message, link
 * view and button labels from the overrides below. Agreeing sets the flag that makes later
 * showIfNeeded calls stop early. Disagreeing leaves the flag unset and finishes the host activity.
 */
package com.sydara.tech.modules.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.util.rx.SchedulerUtils;
import com.sydara.tech.R;
import com.sydara.tech.analytics.ClickEventNames;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.BaseCommonDialog;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.utils.PreferenceKeys;

/**
 * The start-up privacy statement: shown until the user agrees, when the server's privacy status
 * (app/general/private/info) says it is to be shown. Agreeing is kept on the device; disagreeing
 * closes the screen that opened it.
 */
public class PrivacyStatementDialog extends BaseCommonDialog {

    /** Asks the server, then shows the statement over the activity unless the user agreed before. */
    public static void showIfNeeded(FragmentActivity activity) {
        // Only onPositiveClick sets this flag, so after the user agrees no request is made again.
        if (PreferenceStore.getBoolean(PreferenceKeys.hasShowPrivacyStatement)) {
            return;
        }
        App.getAppComponent().getApiService().getPrivateInfoStatus()
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean show) {
                        // Boolean.TRUE.equals treats a null answer as "don't show". The answer
                        // arrives later than the call, so the activity checks keep the dialog from
                        // being added to an activity that is closing or gone.
                        if (Boolean.TRUE.equals(show) && !activity.isFinishing() && !activity.isDestroyed()) {
                            // The class name is the fragment tag.
                            new PrivacyStatementDialog().showAllowingStateLoss(activity.getSupportFragmentManager(),
                                    PrivacyStatementDialog.class.getName());
                        }
                    }

                    // A failed request shows nothing and leaves the flag unset, so the next call
                    // asks the server again.
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside the dialog do not close it, so the user has to choose
        // one of the two buttons.
        setCancelable(false);
    }

    @Override
    protected void initData() {
        UmengEventReporter.reportEvent(getContext(), ClickEventNames.PRIVACY_BOUNCE_EVENT);
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.privacy_statement);
    }

    @Override
    protected CharSequence getMessageText() {
        return getString(R.string.land_privacy_statement_content);
    }

    /** The link to the whole privacy policy. */
    @Override
    protected View createContentView() {
        // Inflated without a parent, so its layout params are applied only when the caller adds
        // the view.
        TextView link = (TextView) getLayoutInflater().inflate(R.layout.land_view_privacy_link, null);
        link.setOnClickListener(v -> {
            UmengEventReporter.reportEvent(getContext(), ClickEventNames.PRIVACY_STATEMENT_CLICK);
            // The dialog stays open under the browser, so the user returns to the same choice.
            BrowserActivity.openUrl(ApiConfig.AppLinks.PRIVACY_POLICY_URL, getString(R.string.privacy_statement), false);
        });
        return link;
    }

    @Override
    protected CharSequence getPositiveText() {
        return getString(R.string.land_privacy_agree);
    }

    @Override
    protected CharSequence getNegativeText() {
        return getString(R.string.login_disagree);
    }

    @Override
    protected void onPositiveClick() {
        // The flag is stored before dismissing, so a failure later in the flow cannot undo the
        // agreement.
        PreferenceStore.putBoolean(PreferenceKeys.hasShowPrivacyStatement, true);
        dismiss();
    }

    @Override
    protected void onNegativeClick() {
        dismiss();
        // The dialog is dismissed first, then the host activity is finished. The flag stays unset,
        // so the statement is shown again on the next start.
        requireActivity().finish();
    }
}
