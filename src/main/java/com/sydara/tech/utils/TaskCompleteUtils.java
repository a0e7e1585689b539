/*
 * Returns the task-complete mall label from the app's string resources, resolved through the given
 * context so it follows its locale.
 */
package com.sydara.tech.utils;

import android.content.Context;

import com.sydara.tech.R;
import com.sydara.tech.data.ConfigManager;

public class TaskCompleteUtils {
    public static String getTaskCompleteMallText(Context context) {
        ConfigManager.getInstance().getSupplierConfig();
        String mallName = context.getResources().getString(R.string.task_complete_go_mall);
        return mallName;
    }
}
