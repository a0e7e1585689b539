package com.sydara.tech.modules.main.quotation;

import com.sydara.tech.beans.MarketChannel;
import com.landavo.base.app.mvp.IPresenter;
import com.landavo.base.app.mvp.IView;

import java.util.List;

/**
 * View and presenter contracts for screens that list market channels.
 */
public interface QuotationContract2 {
    interface View2 extends IView {
        void showMarketChannels(List<MarketChannel> channelBeans);
    }

    interface Presenter extends IPresenter {

    }
}
