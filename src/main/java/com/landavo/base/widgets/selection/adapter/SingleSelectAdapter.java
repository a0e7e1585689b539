/*
 * Adds single selection to the list adapter. It keeps one selected index, -1 when none, and sets
 * it through selectPosition. Item clicks reach the same method through onItemClick, since the
 * adapter implements ItemClickListener. A change redraws every row and then notifies the optional
 * OnItemSelectListener.
 */
package com.landavo.base.widgets.selection.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

/**
 * 单选Adapter
 *
 */
public abstract class SingleSelectAdapter<T, VH extends RecyclerView.ViewHolder>
        extends BaseListAdapter<T, VH> implements ItemClickListener {
    private int selectedPosition = -1;
    private OnItemSelectListener selectListener;
    private boolean selectable = true;

    public SingleSelectAdapter(Context context) {
        super(context);
    }

    public SingleSelectAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public void selectPosition(int position) {
        // When selection is disabled, or the position is already selected, the call does nothing
        // and the listener is not told.
        if (!selectable) {
            return;
        }
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        // The whole list is refreshed so the previously selected row is redrawn as unselected too.
        notifyDataSetChanged();
        if (selectListener != null) {
            selectListener.onItemSelected(position);
        }
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void onItemClick(View view, int position) {
        selectPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int selectedPosition);
    }
}
