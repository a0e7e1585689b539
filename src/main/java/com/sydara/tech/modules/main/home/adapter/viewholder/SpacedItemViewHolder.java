/*
 * Holds a clickable 50dp-high, full-width item whose bottom margin depends on login state: 10dp
 * when logged in and 100dp when not.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.data.UserManager;
import com.landavo.base.device.DisplayUtils;

public class SpacedItemViewHolder extends RecyclerView.ViewHolder {

    public SpacedItemViewHolder(@NonNull View itemView, View.OnClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(listener);

        applyLayoutParams();
    }

    /**
     * Login state is read only at call time. The margin stays as set until this public method is
     * called again, for example after the user logs in or out.
     */
    public void applyLayoutParams() {
        if (UserManager.getInstance().isLogin()) {
            // The height is the same in both branches; only the bottom margin differs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(50f));
            params.setMargins(0, 0, 0, DisplayUtils.dpToPx(10f));

            itemView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(50f));
            params.setMargins(0, 0, 0, DisplayUtils.dpToPx(100f));

            itemView.setLayoutParams(params);
        }
    }

}
