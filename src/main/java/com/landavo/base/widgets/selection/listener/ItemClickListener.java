package com.landavo.base.widgets.selection.listener;

import android.view.View;

/**
 * Callback for a click on a list item.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
