package com.sydara.tech.modules.quotation.detail.base;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.landavo.base.app.BaseFragment;
import com.landavo.chart.bean.TLineBean;
import com.landavo.chart.data.TLineData;
import com.sydara.tech.R;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.enums.LineType;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.quotation.beans.IPriceInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A fragment that shows one contract's quotation: the contract (a commodity, or a contract of a
 * market channel) and the line it is shown with are given by the host; the presenter loads them
 * and hands them to the show* methods.
 */
public abstract class BaseQuotationFragment extends BaseFragment {

    @Inject
    QuotationPresenter presenter;

    protected String contractCode;

    /** The contract's market channel; null for a commodity. */
    protected String channel;

    protected LineType lineType = LineType.TIME_LINE;

    /** Shows a commodity with the chart of the line type (the time line when null). */
    public void loadContract(String contractCode, LineType lineType) {
        setContract(contractCode, null, lineType);
    }

    /** Shows a contract of a market channel with the chart of the line type (the time line when null). */
    public void loadChannelContract(String contractCode, String channel, LineType lineType) {
        setContract(contractCode, channel, lineType);
    }

    private void setContract(String contractCode, String channel, LineType lineType) {
        this.contractCode = contractCode;
        this.channel = channel;
        if (lineType != null) {
            this.lineType = lineType;
        }
        // A host may give the contract before the view is made; initData loads it then.
        if (getView() != null) {
            loadData();
        }
    }

    @Override
    protected void initData() {
        if (contractCode != null) {
            loadData();
        }
    }

    protected void loadData() {
        if (channel == null) {
            presenter.loadContract(contractCode, lineType);
        } else {
            presenter.loadChannelContract(contractCode, channel, lineType);
        }
    }

    /** Shows the chart of another line type of the same contract. */
    protected void loadLine(LineType lineType) {
        this.lineType = lineType;
        presenter.loadLine(contractCode, channel, lineType);
    }

    public abstract void showPrice(IPriceInfo priceInfo);

    public abstract void showSkus(List<SkuInfo> skus);

    public abstract void showTimeLine(List<TLineInfo> points);

    /** The time line's chart data: the price at each minute, labelled HH:mm. */
    protected static CombinedData timeLineData(Context context, List<TLineInfo> points) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        List<TLineBean> beans = new ArrayList<>();
        List<Entry> prices = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            TLineBean bean = new TLineBean();
            bean.date = format.format(points.get(i).getTime());
            beans.add(bean);
            prices.add(new Entry(points.get(i).getPrice().floatValue(), i));
        }
        TLineData data = new TLineData();
        data.setTLines(beans);
        LineDataSet priceSet = new LineDataSet(prices, "");
        priceSet.setColor(ContextCompat.getColor(context, R.color.quotation_detail_time_line));
        priceSet.setLineWidth(1f);
        priceSet.setDrawCircles(false);
        priceSet.setDrawValues(false);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(priceSet);
        CombinedData chartData = new CombinedData(data.getDates());
        chartData.setData(new LineData(data.getDates(), sets));
        return chartData;
    }

    /** The bars of a K-line; lineType is the bar size they were asked for. */
    public abstract void showKLine(LineType lineType, List<KLineInfo> bars);
}
