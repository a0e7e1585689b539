package com.sydara.tech.modules.quotation.detail.base;

import com.landavo.base.app.BaseFragment;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.enums.LineType;
import com.sydara.tech.modules.quotation.beans.KLineInfo;
import com.sydara.tech.modules.quotation.beans.TLineInfo;
import com.sydara.tech.quotation.beans.IPriceInfo;

import java.util.List;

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

    /** The bars of a K-line; lineType is the bar size they were asked for. */
    public abstract void showKLine(LineType lineType, List<KLineInfo> bars);
}
