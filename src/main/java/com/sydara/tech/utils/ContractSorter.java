/*
 * Returns a sorted copy of a contract list in three tiers: contracts now trading first, then
 * ascending sort key, then descending amplitude. Only CommodityPriceInfo instances supply a
 * trade-time flag and a sort key. Other contracts count as trading and have key 0.
 */
package com.sydara.tech.utils;

import com.sydara.tech.beans.CommodityPriceInfo;
import com.sydara.tech.beans.ContractPriceInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContractSorter {

    private static BigDecimal getSafeAmplitude(ContractPriceInfo info) {
        // A missing high, low or open price, or a zero open, ranks the contract as zero amplitude
        // without calling getAmplitude.
        if (info.getHighestPrice() == null || info.getLowestPrice() == null
                || info.getOpenPrice() == null || info.getOpenPrice().compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        }
        return info.getAmplitude();
    }

    private static int getSortKey(ContractPriceInfo info) {
        return info instanceof CommodityPriceInfo ? ((CommodityPriceInfo) info).getSort() : 0;
    }

    private static boolean isActiveTrade(ContractPriceInfo info) {
        return !(info instanceof CommodityPriceInfo) || ((CommodityPriceInfo) info).isInTradeTime();
    }

    public static List<ContractPriceInfo> sortContracts(List<? extends ContractPriceInfo> list) {
        // The copy leaves the input list untouched and lets a list of any subtype be sorted as
        // ContractPriceInfo.
        ArrayList<ContractPriceInfo> sorted = new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<ContractPriceInfo>() {
            @Override
            public int compare(ContractPriceInfo a, ContractPriceInfo b) {
                // 交易时间的品种排前面
                int tradeCompare = Boolean.compare(isActiveTrade(b), isActiveTrade(a));
                if (tradeCompare != 0) return tradeCompare;
                // 按 sort 升序
                int sortA = getSortKey(a);
                int sortB = getSortKey(b);
                int sortCompare = Integer.compare(sortA, sortB);
                if (sortCompare != 0) return sortCompare;
                // 同一 sort 组内按振幅降序
                return getSafeAmplitude(b).compareTo(getSafeAmplitude(a));
            }
        });
        return sorted;
    }
}
