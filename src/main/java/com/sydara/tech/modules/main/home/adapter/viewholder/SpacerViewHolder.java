/*
 * Turns the given view into a full-width strip 8dp tall, painted bg_color, which separates
 * neighboring rows.
 */
package com.sydara.tech.modules.main.home.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.R;
import com.landavo.base.device.DisplayUtils;

public class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(@NonNull View itemView) {
        super(itemView);
        // The height is fixed here, so any height from the inflated layout is replaced.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(8)));
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bg_color));
    }
}
