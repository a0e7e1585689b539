package com.sydara.tech.modules.trade.holdposition;

import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.modules.main.trade.TradeFragment;

import java.util.List;

/**
 * 持仓订单, the first page of the trade tab: the positions of HoldPositionFragment, whose count
 * the trade tab shows in its title.
 */
public class HoldPositionListFragment extends HoldPositionFragment {

    private TradeFragment tradeFragment;

    public static HoldPositionListFragment newInstance() {
        return new HoldPositionListFragment();
    }

    public void setTradeFragment(TradeFragment tradeFragment) {
        this.tradeFragment = tradeFragment;
    }

    @Override
    protected void showPositions(List<HoldPositionInfo> list) {
        super.showPositions(list);
        if (tradeFragment != null && tradeFragment.getView() != null) {
            tradeFragment.updateOrderTitle(positions.size());
        }
    }
}
