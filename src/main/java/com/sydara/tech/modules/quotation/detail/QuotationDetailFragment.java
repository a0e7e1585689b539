/*
 * Renders one contract's quote screen on top of the base quotation fragment. The show overrides
 * receive the quote, the SKUs, and the time-line and K-line data. Price pushes for the same
 * contract arriving over EventBus also go to showPrice. initView builds one tab per LineType.
 * Checking a tab switches which chart is visible and loads that line type when it differs from the
 * current one. The SKU group keeps selectedSkuIndex in step with the checked button. The EventBus
 * registration made in initView is undone in onDestroyView.
 */
package com.sydara.tech.modules.quotation.detail;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.landavo.chart.bean.KLineBean;
import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator2.IndicatorType;
import com.landavo.chart.util.ChartStyler;
import com.landavo.chart.util.IndicatorFactory;
import com.sydara.tech.R;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.enums.LineType;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.modules.quotation.detail.base.BaseQuotationFragment;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One contract's quotation: its quote (updated by the price pushes), its SKUs to pick from, and a
 * tab per line type over the time-line chart and the K-line chart (candles with MA lines).
 */
public class QuotationDetailFragment extends BaseQuotationFragment {

    /**
     * The ButterKnife binding class fills these fields and its unbind sets them back to null, so
     * they hold views only between binding and unbind.
     */
    @BindView(R.id.top_bar)
    View topBar;
    @BindView(R.id.contract_name_tv)
    TextView contractNameTv;
    @BindView(R.id.latest_price_tv)
    TextView latestPriceTv;
    @BindView(R.id.change_amount_tv)
    TextView changeAmountTv;
    @BindView(R.id.change_rate_tv)
    TextView changeRateTv;
    @BindView(R.id.open_price_tv)
    TextView openPriceTv;
    @BindView(R.id.high_price_tv)
    TextView highPriceTv;
    @BindView(R.id.low_price_tv)
    TextView lowPriceTv;
    @BindView(R.id.pre_close_price_tv)
    TextView preClosePriceTv;
    @BindView(R.id.sku_group)
    RadioGroup skuGroup;
    @BindView(R.id.open_time_remind_tv)
    TextView openTimeRemindTv;
    @BindView(R.id.line_type_group)
    RadioGroup lineTypeGroup;
    @BindView(R.id.time_line_chart)
    CombinedChart timeLineChart;
    @BindView(R.id.k_line_chart)
    CombinedChart kLineChart;

    /** The SKUs of the commodity shown, in the server's order. */
    public List<SkuInfo> skuList = Collections.emptyList();
    /** The SKU picked, an index in skuList. */
    public int selectedSkuIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_quotation_detail;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);
        ChartStyler.setupChart(getContext(), timeLineChart, true, false);
        ChartStyler.setupChart(getContext(), kLineChart, true, false);
        // Titles are looked up by each enum constant's ordinal. The array must therefore list at
        // least as many entries as LineType has constants, in the same order; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        String[] titles = getResources().getStringArray(R.array.quotation_detail_line_types);
        for (LineType type : LineType.values()) {
            RadioButton tab = new RadioButton(getContext());
            // RadioGroup tracks the checked child by id, so every tab needs a unique one. The tag
            // carries the LineType back to the change listener.
            tab.setId(View.generateViewId());
            tab.setTag(type);
            tab.setButtonDrawable(null);
            tab.setGravity(Gravity.CENTER);
            tab.setText(titles[type.ordinal()]);
            tab.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.quotation_detail_tab_text));
            // A width of 0 with weight 1 splits the group's width evenly among the tabs.
            lineTypeGroup.addView(tab, new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        lineTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            LineType type = (LineType) group.findViewById(checkedId).getTag();
            timeLineChart.setVisibility(type == LineType.TIME_LINE ? View.VISIBLE : View.GONE);
            kLineChart.setVisibility(type == LineType.TIME_LINE ? View.GONE : View.VISIBLE);
            // Checking the tab that is already shown only sets visibility. A load happens only for
            // a type different from the current lineType.
            if (type != lineType) {
                loadLine(type);
            }
        });
        skuGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A cleared selection reports View.NO_ID, which has no view to read, so the previous
            // index is kept.
            if (checkedId != View.NO_ID) {
                selectedSkuIndex = (int) group.findViewById(checkedId).getTag();
            }
        });
    }

    @Override
    protected void loadData() {
        // The tab tagged with the current lineType must exist, otherwise findViewWithTag returns
        // null and this throws. On the first check the listener sets the chart visibility but
        // skips loading, because the type equals lineType, which leaves the loading to
        // super.loadData.
        lineTypeGroup.check(lineTypeGroup.findViewWithTag(lineType).getId());
        super.loadData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick(R.id.back_tv)
    void onBackClick() {
        // Back closes the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    /** The next-open reminder, which the host shows while the contract's market is closed. */
    public TextView getOpenTimeRemindView() {
        return openTimeRemindTv;
    }

    public View getTopBar() {
        return topBar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder priceInfoHolder) {
        // Only pushes whose contract code equals contractCode update the display.
        if (priceInfoHolder.getPriceInfo().getContractCode().equals(contractCode)) {
            showPrice(priceInfoHolder.getPriceInfo());
        }
    }

    @Override
    public void showPrice(IPriceInfo priceInfo) {
        contractNameTv.setText(priceInfo.getContractName());
        latestPriceTv.setText(priceInfo.getLatestPriceDisplay());
        changeAmountTv.setText(priceInfo.getChangeAmountDisplay());
        changeRateTv.setText(priceInfo.getChangeRateDisplay());
        // One colour, chosen by isRise, is applied to the latest price, the change amount and the
        // change rate.
        int color = ContextCompat.getColor(getContext(), priceInfo.isRise() ? R.color.color_rise : R.color.color_fall);
        latestPriceTv.setTextColor(color);
        changeAmountTv.setTextColor(color);
        changeRateTv.setTextColor(color);
        openPriceTv.setText(getString(R.string.quotation_detail_open, priceInfo.getOpenPriceDisplay()));
        highPriceTv.setText(getString(R.string.quotation_detail_high, priceInfo.getHighestPriceDisplay()));
        lowPriceTv.setText(getString(R.string.quotation_detail_low, priceInfo.getLowestPriceDisplay()));
        preClosePriceTv.setText(getString(R.string.quotation_detail_pre_close, priceInfo.getPreClosePriceDisplay()));
    }

    @Override
    public void showSkus(List<SkuInfo> skus) {
        // The buttons are rebuilt from scratch, each tagged with its index so the SKU listener can
        // recover it.
        skuList = skus;
        skuGroup.removeAllViews();
        for (int i = 0; i < skus.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(i);
            button.setText(skus.get(i).getName());
            skuGroup.addView(button);
        }
        // A preset index is checked only when it is below the count. For example, selectedSkuIndex
        // 2 with two SKUs leaves nothing checked, and the index stays 2.
        if (selectedSkuIndex < skus.size()) {
            skuGroup.check(skuGroup.getChildAt(selectedSkuIndex).getId());
        }
    }

    @Override
    public void showTimeLine(List<TLineInfo> points) {
        timeLineChart.setData(timeLineData(getContext(), points));
    }

    @Override
    public void showKLine(LineType lineType, List<KLineInfo> bars) {
        // A K-line asked for before the user picked another tab is not shown.
        if (lineType != this.lineType) {
            return;
        }
        // Day bars are labelled month-day and shorter periods hour:minute. DateFormat.format
        // accepts the long epoch milliseconds as a Number.
        SimpleDateFormat format = new SimpleDateFormat(lineType == LineType.DAY ? "MM-dd" : "HH:mm", Locale.CHINA);
        List<KLineBean> beans = new ArrayList<>();
        for (KLineInfo bar : bars) {
            KLineBean bean = new KLineBean();
            bean.date = format.format(bar.getTime());
            // The BigDecimal prices are narrowed to float for the chart, and a null price throws
            // NullPointerException.
            bean.open = bar.getOpenPrice().floatValue();
            bean.high = bar.getHighPrice().floatValue();
            bean.low = bar.getLowPrice().floatValue();
            bean.close = bar.getClosePrice().floatValue();
            beans.add(bean);
        }
        KLineData data = new KLineData();
        data.setKLines(beans);
        // The K-line chart gets candles with an MA indicator built over the converted bars.
        kLineChart.setData(IndicatorFactory.create(getContext(), IndicatorType.MA, data).build());
    }
}
