/*
 * Adds multi-selection to the list adapter by keeping the positions of the selected rows in a
 * list. Toggle, select-all and clear update that list, refresh the RecyclerView, then call the
 * optional SelectionChangeListener. Subclasses decide how isSelected is drawn. The stored values
 * are plain indices, and setItems does not clear them.
 */
package com.landavo.base.widgets.selection.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选Adapter
 *
 */
public abstract class MultiSelectAdapter<T, VH extends RecyclerView.ViewHolder>
        extends BaseListAdapter<T, VH> {
    /**
     * 选中项在列表中的位置
     */
    protected List<Integer> selectedPositions = new ArrayList<>();
    /**
     * This flag only records the mode for callers and subclasses; toggleSelection works whether or
     * not it is set.
     */
    private boolean multiSelect = false;
    protected SelectionChangeListener selectionListener;

    public MultiSelectAdapter(Context context) {
        super(context);
    }

    public MultiSelectAdapter(Context context, List<? extends T> items) {
        super(context, items);
    }

    public void setMultiSelect(boolean multi) {
        multiSelect = multi;
        if (!multi) {
            // Turning multi-select off drops every selection and notifies the listener. Turning it
            // on keeps existing selections and only redraws.
            clearSelection();
        } else {
            notifyDataSetChanged();
        }
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * 清空已选条目
     */
    public void clearSelection() {
        clearPositions();
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * 清空已选定条目的位置列表信息
     */
    protected void clearPositions() {
        selectedPositions.clear();
    }

    /**
     * 获取已选条数
     *
     * @return 已选条数
     */
    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * 获取已选位置列表信息
     *
     * @return 已选位置列表信息
     */
    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * 是否已有选中项
     *
     * @return true表示已有选中项
     */
    public boolean hasSelection() {
        return !selectedPositions.isEmpty();
    }

    /**
     * 当前选中的是否是所有项
     *
     * @return true表示是
     */
    public boolean isAllSelected() {
        // The non-empty check stops an empty list from counting as all selected, since size 0
        // would equal count 0. Example: with 3 items and positions [0, 2], the sizes 2 and 3
        // differ, so the result is false.
        return selectedPositions.size() == getItemCount() && !selectedPositions.isEmpty();
    }

    /**
     * 是否选中
     *
     * @param position 条目在列表中的位置
     * @return true表示已选中指定项
     */
    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * 全选
     */
    protected void selectAllPositions() {
        // Clearing first avoids duplicate entries for rows that were already selected.
        selectedPositions.clear();
        for (int i = 0; i < getItemCount(); i++) {
            selectedPositions.add(i);
        }
    }

    /**
     * 设置选中事件监听器
     */
    public void setSelectionListener(SelectionChangeListener listener) {
        selectionListener = listener;
    }

    /**
     * 选中或不选中指定项
     *
     * @param position 条目在列表中的位置
     */
    public void toggleSelection(int position) {
        if (isSelected(position)) {
            // The cast makes remove(Object) delete the value rather than the entry at that index.
            // Example: with [5, 2], toggling 2 leaves [5], whereas remove(int 2) would throw.
            selectedPositions.remove((Integer) position);
        } else {
            selectedPositions.add(position);
        }
        notifyItemChanged(position);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * 全选与全不选切换
     */
    public void toggleSelectAll() {
        // Example: with 4 items and 2 selected, the call selects all 4; a second call clears them.
        if (isAllSelected()) {
            clearPositions();
        } else {
            selectAllPositions();
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
