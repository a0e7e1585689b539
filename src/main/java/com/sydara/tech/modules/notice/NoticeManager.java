package com.sydara.tech.modules.notice;

import android.app.Activity;

import com.landavo.base.common.prefs.PreferenceStore;
import com.landavo.base.widgets.CommonDialog;
import com.sydara.tech.R;
import com.sydara.tech.modules.message.beans.MessageInfo;
import com.sydara.tech.route.RouteNavigator;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The system notices (notice/list): the newest one the user has not seen is shown once, in a
 * dialog on the screen in front (the one last attached), with a button that opens its page. The id
 * of the last notice shown is kept ("notice_shown_id"), newer notices having higher ids.
 */
public class NoticeManager {

    private static final String KEY_SHOWN_ID = "notice_shown_id";

    private static final NoticeManager INSTANCE = new NoticeManager();

    private WeakReference<Activity> front = new WeakReference<>(null);

    private MessageInfo pending;

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    /** The screen now in front; a notice waiting to be shown is shown on it. */
    public void attach(Activity activity) {
        front = new WeakReference<>(activity);
        showPending();
    }

    /** The notices the server gave; the newest unseen one is shown on the screen in front. */
    public void setNotices(List<MessageInfo> notices) {
        if (notices == null) {
            return;
        }
        int shownId = PreferenceStore.getInt(KEY_SHOWN_ID);
        for (MessageInfo notice : notices) {
            if (notice.getId() > shownId && (pending == null || notice.getId() > pending.getId())) {
                pending = notice;
            }
        }
        showPending();
    }

    private void showPending() {
        Activity activity = front.get();
        if (pending == null || activity == null || activity.isFinishing()) {
            return;
        }
        MessageInfo notice = pending;
        pending = null;
        PreferenceStore.putInt(KEY_SHOWN_ID, notice.getId());
        new CommonDialog.Builder(activity)
                .setMessage(notice.getTitle())
                .setPositiveButton(R.string.going, (dialog, which) -> {
                    RouteNavigator.navigatePath(notice.getLink());
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
