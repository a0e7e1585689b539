package com.sydara.tech.manager;

import com.sydara.tech.beans.ContractInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The contracts (commodities) by commodity id: getContract answers those it holds, null for any other.
 */
public class ContractManager {

    private static final ContractManager INSTANCE = new ContractManager();

    private final Map<String, ContractInfo> contracts = new ConcurrentHashMap<>();

    public static ContractManager getInstance() {
        return INSTANCE;
    }

    public ContractInfo getContract(String commodityId) {
        return commodityId == null ? null : contracts.get(commodityId);
    }
}
