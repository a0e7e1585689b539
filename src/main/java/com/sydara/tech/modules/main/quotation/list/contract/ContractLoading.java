package com.sydara.tech.modules.main.quotation.list.contract;

/**
 * Declares the one call that starts loading the contract prices of a given channel.
 */
public interface ContractLoading {

    interface Loader {
        void load(String channel);
    }
}
