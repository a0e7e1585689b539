/*
 * Expandable list of commodities in which each commodity is a group and its SKUs are the children.
 * The SKU rows are not stored here: every count, child lookup and child bind asks SkuManager again
 * using the group's contract code. So the rows always reflect the manager's current contents, and
 * the counts and bound rows can shift if the manager changes between calls. Group and child rows
 * reuse recycled views through holders stored in each view's tag.
 */
package com.sydara.tech.modules.main.quotation.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.core.content.ContextCompat;

import com.sydara.tech.R;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.ContractPriceInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.views.BarProductView;
import com.sydara.tech.views.QuotationExpandSkuView;
import com.landavo.base.widgets.selection.listener.ItemClickListener;

import java.util.List;

public class CommodityExpandableAdapter extends BaseExpandableListAdapter implements ItemClickListener {

    /**
     * Backing group list, indexed by group position; setCommodities replaces it without notifying
     * the list.
     */
    private List<CommodityPriceInfo> commodities;
    private Context context;

    public void setCommodities(List<CommodityPriceInfo> commodities) {
        this.commodities = commodities;
    }

    /**
     * The cast is unchecked, so callers must pass a list whose elements are CommodityPriceInfo.
     */
    public CommodityExpandableAdapter(Context context, List<? extends ContractPriceInfo> commodities) {
        this.commodities = (List<CommodityPriceInfo>) commodities;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return commodities.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the size of the SKU list SkuManager returns for this group's contract
        // code, with the two other filters passed as null.
        return SkuManager.getInstance().getSkus(commodities.get(groupPosition).getContractCode(), null, null).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commodities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same lookup as the count, indexed by childPosition, so both must see the same SKU list.
        return SkuManager.getInstance().getSkus(commodities.get(groupPosition).getContractCode(), null, null).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0; with hasStableIds false the list does not rely on them.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The view is inflated only when there is no recycled view; the white background is set
        // once here, and a reused view keeps it.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_bar, parent, false);
            holder.barView = (BarProductView) convertView.findViewById(R.id.bar_product_view);
            holder.barView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.bindGroup(commodities.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SkuViewHolder holder;
        if (convertView == null) {
            holder = new SkuViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sku_detail, parent, false);
            holder.skuView = (QuotationExpandSkuView) convertView.findViewById(R.id.quotation_expand_sku_view);
            // Row shading is chosen when the row is inflated: even positions such as 0 and 2 get
            // color_F5F6F7, odd ones such as 1 and 3 get color_FAFBFC.
            if (childPosition % 2 == 0) {
                holder.skuView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F5F6F7));
            } else {
                holder.skuView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FAFBFC));
            }
            convertView.setTag(holder);
        } else {
            holder = (SkuViewHolder) convertView.getTag();
        }
        // The SKU list is fetched a third time and its element cast to SkuInfo, then bound
        // together with the group's contract code and commodity.
        holder.bindSku((SkuInfo) (SkuManager.getInstance().getSkus(commodities.get(groupPosition).getContractCode(), null, null).get(childPosition)), commodities.get(groupPosition).getContractCode(), commodities.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on SKU rows.
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * Stored in the group view's tag so a recycled group view skips findViewById.
     */
    class GroupViewHolder {
        BarProductView barView;

        void bindGroup(ContractPriceInfo contract) {
            barView.bindContract(contract);
        }

    }

    /**
     * Stored in the child view's tag; it only forwards the SKU, contract code and commodity to the
     * SKU view.
     */
    class SkuViewHolder {
        QuotationExpandSkuView skuView;

        void bindSku(SkuInfo sku, String contractId, ContractPriceInfo pricContractPriceInfoInfo) {
            skuView.bindSku(sku, contractId, pricContractPriceInfoInfo);
        }
    }
}
