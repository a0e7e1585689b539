/*
 * Shows held positions as QuotationOrderView rows, with multi-selection tracked by the base
 * adapter. Each row is bound with its item and current selected state. When a row reports a
 * selection, it comes back through onPositionSelected, which toggles that position. setData
 * replaces the items and clears selection; refresh flips between all rows selected and none.
 */
package com.sydara.tech.modules.quotation.detail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.views.QuotationOrderView;
import com.landavo.base.widgets.selection.adapter.MultiSelectAdapter;

import java.util.List;

public class QuotationOrderAdapter
        extends MultiSelectAdapter<HoldPositionInfo, QuotationOrderAdapter.OrderViewHolder>
        implements QuotationOrderView.PositionSelectListener {

    private Context context;
    private QuotationOrderView.AddOrderListener orderListener;
    private FragmentManager fragmentManager;

    public QuotationOrderAdapter(Context context){
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bind(getItem(position), position);
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listeners and fragment manager are copied into each view as it is created, so
        // setOrderListener and setFragmentManager must be called before rows are built; later
        // calls do not reach rows that already exist.
        QuotationOrderView view = new QuotationOrderView(context);
        ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins here are in pixels; the 20 px bottom margin separates consecutive rows.
        lp.setMargins(0, 0, 0, 20);
        view.setLayoutParams(lp);
        view.setListeners(this, orderListener);
        view.setChildFragmentManager(fragmentManager);
        return new OrderViewHolder(view);
    }

    public void setOrderListener(QuotationOrderView.AddOrderListener orderListener) {
        this.orderListener = orderListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onPositionSelected(int position) {
        // This adapter is passed to every row as its selection listener, so the position a row
        // reports is toggled in the shared selection state.
        toggleSelection(position);
    }

    @Override
    protected void clearPositions() {
        super.clearPositions();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder{

        private QuotationOrderView view;

        public OrderViewHolder(QuotationOrderView view) {
            super(view);
            this.view = view;
        }

        void bind(HoldPositionInfo item, int position){
            view.bindPosition(item, isSelected(position), position);
        }
    }


    public void setData(List<HoldPositionInfo> list) {
        // Selection is cleared before the new items are set, so positions selected in the old list
        // don't mark rows of the new one.
        clearPositions();
        setItems(list);
        notifyDataSetChanged();
    }

    public void refresh(){
        // If every row is selected, selection is cleared. Otherwise, including when only some rows
        // are selected, all rows become selected. A full rebind follows so each row redraws its
        // state.
        if (isAllSelected()){
            clearPositions();
        } else {
            selectAllPositions();
        }
        notifyDataSetChanged();
    }
}
