/*
 * Declares the tab screen's contract: a view that receives the market channel list and a presenter
 * that loads it.
 */
package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.beans.MarketChannel;
import com.landavo.base.app.mvp.BaseView;

import java.util.List;

public interface QuotationContract2 {
    interface View2 extends BaseView {
        void showMarketChannels(List<MarketChannel> channelBeans);
    }

    interface Presenter {
        void loadMarketChannels();
    }
}
