/*
 * Detects the soft keyboard appearing or disappearing from how the height of the window's visible
 * display frame changes on each global layout of the activity's decor view. The constructor
 * registers the layout listener at once and attach sets the callback afterwards, so earlier
 * layouts only move the baseline. Only a jump of more than 200 pixels from the stored height
 * counts as a change.
 */
package com.sydara.tech.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher {
    private View        rootView;
    /**
     * Zero means no baseline yet: the first layout stores the height and reports nothing.
     */
    int                 lastHeight;
    private SoftKeyboardListener listener;

    public interface SoftKeyboardListener {

        void onKeyboardShown(int heightOffset);

        void onKeyboardHidden(int heightOffset);
    }

    public SoftKeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int afterHeight = rect.height();
                if (lastHeight == 0) {
                    lastHeight = afterHeight;
                    return;
                }
                if (lastHeight == afterHeight) {
                    return;
                }
                // Example: baseline 1920, frame shrinks to 1100: 820 > 200, so
                // onKeyboardShown(820) fires and the baseline becomes 1100, and growing back to
                // 1920 reports onKeyboardHidden(820). A change of 200 or less updates nothing, so
                // small changes keep being measured against the older baseline.
                if (lastHeight - afterHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastHeight - afterHeight);
                    }
                    lastHeight = afterHeight;
                } else if (afterHeight - lastHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(afterHeight - lastHeight);
                    }
                    lastHeight = afterHeight;
                }
            }
        });
    }

    /**
     * The watcher isn't returned; the layout listener it registered keeps it reachable from the
     * decor view's observer.
     */
    public static void attach(Activity activity, SoftKeyboardListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }

    private void setListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

}
