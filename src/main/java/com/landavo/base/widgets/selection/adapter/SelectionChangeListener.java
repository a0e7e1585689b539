/*
 * Callback that MultiSelectAdapter invokes after its selection changes.
 */
package com.landavo.base.widgets.selection.adapter;

public interface SelectionChangeListener {
    /**
     * 选中条目变化的回调
     */
    void onSelectionChanged();
}
