/*
 * Header above a follow-order list, with three radio buttons for sort order and a button that
 * opens a product filter popup. A product pick unchecks the sort radios and marks the filter
 * active. Checking a sort radio clears the filter highlight and resets the popup to its first row
 * without reporting it. Both paths report to an OnSortFilterChangeListener if one is set. The
 * popup is built on the first tap, from the product list held at that moment.
 */
package com.sydara.tech.modules.trade.follow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.model.entity.cattle.sort.CattleSelectType;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowOrderListHeaderView extends LinearLayout {

    @BindView(R.id.sort_rg)
    RadioGroup sortRg;

    @BindView(R.id.product_arrow_iv)
    ImageView productArrowIv;

    @BindView(R.id.filter_product_btn)
    LinearLayout filterProductBtn;

    @BindView(R.id.filter_product_tv)
    TextView filterProductTv;

    private OnSortFilterChangeListener sortListener;

    private List<CommodityPriceInfo> productList;

    private FollowOrderFilterPopup productPopup;

    /**
     * Snapshot of the list the popup labels were built from, so a picked row maps to the same
     * product even if setProductList later stores another list.
     */
    private List<CommodityPriceInfo> popupProductList;

    private List<Integer> sortOptions = Arrays.asList(2, 3, 4, 5);
    /**
     * True while a product row has been picked since the last sort radio was checked.
     */
    private boolean productFilterActive;
    private FollowOrderFilterPopup sortPopup;

    public FollowOrderListHeaderView(Context context) {
        this(context, null);
    }

    private void initView() {
        inflate(getContext(), R.layout.view_follow_order_list_header, this);
        ButterKnife.bind(this);
    }

    private void onProductSelected(final List<String> products, int index) {
        // Clearing the group unchecks the current radio; onRadioCheck then gets isChecked false
        // and returns, so no sort change is reported.
        sortRg.clearCheck();
        productFilterActive = true;
        filterProductTv.setSelected(true);
        filterProductBtn.setSelected(true);
        if (index == 0) {
            filterProductTv.setText(R.string.follow_order_filter_by_product);
        } else {
            filterProductTv.setText(products.get(index));
        }

        productPopup.dismiss();
        // Example: row 2 maps to popupProductList.get(1).
        if (sortListener != null) {
            // index 0 is the "all" entry, so product items are shifted by one
            sortListener.onCommodityFilterChanged(index == 0 ? null : popupProductList.get(index - 1)
                    .getCommodityId());
        }
    }

    private void showProductPopup() {
        // Built only once; until a non-empty list has been supplied, a tap does nothing.
        if (productPopup == null) {
            if (productList == null) {
                return;
            }

            productPopup = new FollowOrderFilterPopup(getContext());
            popupProductList = productList;
            // Runs synchronously on this thread: it maps each product to its contract name, puts
            // the leading entry first and collects the result. For example, two products give
            // three labels.
            final List<String> products = Observable.fromIterable(popupProductList)
                    .map(CommodityPriceInfo::getContractName)
                    .startWith("全部")
                    .toList()
                    .blockingGet();

            // Three columns, with -1 as the starting selection, a value equal to no row position.
            productPopup.setData(products, 3, -1);
            productPopup.setOnItemClickListener(position -> onProductSelected(products, position));
        }

        productPopup.showAt(this, 0, 10);
    }

    @OnCheckedChanged({R.id.sort_overall_rb, R.id.sort_time_rb, R.id.sort_wins_rb})
    public void onRadioCheck(CompoundButton cb, boolean isChecked) {
        // Unchecks also arrive here when a radio loses its check; only the newly checked radio is
        // handled.
        if (!isChecked) {
            return;
        }
        CattleSelectType type = null;
        switch (cb.getId()) {
            case R.id.sort_overall_rb:
                type = CattleSelectType.OVERALL;
                break;
            case R.id.sort_time_rb:
                type = CattleSelectType.TIME;
                break;
            case R.id.sort_wins_rb:
                type = CattleSelectType.WINS;
                break;
            default:
                break;
        }

        if (type != null && sortListener != null) {
            sortListener.onSortChanged(type);
        }

        // The product filter is reset silently: setSelectedIndex(0) keeps the popup listener from
        // firing, so no commodity change is reported.
        if (productFilterActive) {
            if (productPopup != null) {
                productPopup.setSelectedIndex(0);
            }
            filterProductTv.setSelected(false);
            filterProductBtn.setSelected(false);
            productFilterActive = false;
        }
    }

    @OnClick(R.id.filter_product_btn)
    public void onViewClicked() {
        showProductPopup();
    }

    public void setOnSortFilterChangeListener(OnSortFilterChangeListener sizeListener) {
        this.sortListener = sizeListener;
    }

    public void setProductList(List<CommodityPriceInfo> productList) {
        // Null or empty lists are ignored, and the earlier list is kept.
        if (productList != null) {
            if (productList.size() > 0) {
                this.productList = productList;
            }
        }
    }

    public void setSort(CattleSelectType type) {
        final Map<String, String> params = new HashMap<String, String>() {
        };
        switch (type) {
            case OVERALL:
                // When the radio was not already checked, check fires onRadioCheck, which reports
                // the sort to the listener.
                sortRg.check(R.id.sort_overall_rb);
                params.put("type", getContext().getString(R.string.follow_order_sort_by_overall));
                break;
            case WINS:
                sortRg.check(R.id.sort_wins_rb);
                params.put("type", getContext().getString(R.string.follow_order_sort_by_wins));
                break;
            case TIME:
                sortRg.check(R.id.sort_time_rb);
                params.put("type", getContext().getString(R.string.follow_order_sort_by_time));
                break;
        }

        // The analytics event carries the chosen sort's localized label under the key type, and it
        // is sent on every call, even when that sort was already checked.
        UmengEventReporter.reportEventWithParams(getContext(),
                "follow_order_sort_click",
                params);
    }

    public FollowOrderListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowOrderListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each constructor ends here, so inflation and binding happen once per instance.
        initView();
    }

    public interface OnSortFilterChangeListener {
        /**
         * commodityId is null when the leading row, the one for all products, is picked.
         */
        void onCommodityFilterChanged(String commodityId);

        void onSortChanged(@NonNull CattleSelectType type);

        void onSizeChanged(Integer size);
    }
}
