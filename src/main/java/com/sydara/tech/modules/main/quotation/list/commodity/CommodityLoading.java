/*
 * Declares the one call a presenter offers to start loading the commodity quotation list.
 */
package com.sydara.tech.modules.main.quotation.list.commodity;

public interface CommodityLoading {

    interface Loader {
        void load();
    }
}
