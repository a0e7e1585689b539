/*
 * Sorts a list of contract prices in place by change amount or change rate, ascending or
 * descending, using four shared stateless comparators. Each sort method returns the very list it
 * was given, so callers see the new order on their own reference. The list passed in must support
 * element replacement for Collections.sort.
 */
package com.sydara.tech.utils;

import com.sydara.tech.beans.ContractPriceInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 根据用户列表排序选项进行合约类排序
 */

public class ContractComparators {

    private static Comparator<ContractPriceInfo> changeAmountDescending =
            new Comparator<ContractPriceInfo>() {
                @Override
                public int compare(ContractPriceInfo o1, ContractPriceInfo o2) {
                    // The arguments are swapped so larger amounts come first; for example, 5, -2,
                    // 3 sorts to 5, 3, -2.
                    return o2.getChangeAmount().compareTo(o1.getChangeAmount());
                }

    };

    private static Comparator<ContractPriceInfo> changeAmountAscending =
            new Comparator<ContractPriceInfo>() {
                @Override
                public int compare(ContractPriceInfo o1, ContractPriceInfo o2) {
                    // An amount is placed after the other when it is larger.
                    return o1.getChangeAmount().compareTo(o2.getChangeAmount());
                }

    };

    private static Comparator<ContractPriceInfo> changeRateDescending =
            new Comparator<ContractPriceInfo>() {
                @Override
                public int compare(ContractPriceInfo o1, ContractPriceInfo o2) {
                    // The same swap applied to the rate, so the highest rate leads.
                    return o2.getChangeRate().compareTo(o1.getChangeRate());
                }
    };

    private static Comparator<ContractPriceInfo> changeRateAscending =
            new Comparator<ContractPriceInfo>() {
                @Override
                public int compare(ContractPriceInfo o1, ContractPriceInfo o2) {
                    return o1.getChangeRate().compareTo(o2.getChangeRate());
                }
            };

    public static List<ContractPriceInfo> sortByChangeAmountDesc(List<ContractPriceInfo> contracts) {
        // Collections.sort is stable, so contracts with equal amounts keep their input order.
        Collections.sort(contracts, changeAmountDescending);
        return contracts;
    }

    public static List<ContractPriceInfo> sortByChangeAmountAsc(List<ContractPriceInfo> contracts) {
        Collections.sort(contracts, changeAmountAscending);
        return contracts;
    }

    public static List<ContractPriceInfo> sortByChangeRateDesc(List<ContractPriceInfo> contracts) {
        Collections.sort(contracts, changeRateDescending);
        return contracts;
    }

    public static List<ContractPriceInfo> sortByChangeRateAsc(List<ContractPriceInfo> contracts) {
        // Reorders and returns the caller's list rather than a copy, unlike
        // ContractSorter.sortContracts.
        Collections.sort(contracts, changeRateAscending);
        return contracts;
    }

}
