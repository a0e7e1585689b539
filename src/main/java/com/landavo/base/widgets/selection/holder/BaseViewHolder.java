package com.landavo.base.widgets.selection.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.widgets.selection.listener.ItemClickListener;

import butterknife.ButterKnife;

/**
 * A row holder: binds its views and hands a click on the row to the listener with its position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        if (listener != null) {
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            });
        }
    }
}
