package com.sydara.tech.beans;

/**
 * The home tab's notice of the trade task (/app/general/tradeTask/tips): tipsType "ORDER_TYPE"
 * asks the user to look at his closed orders.
 */
public class HomeTipsInfo {

    public String tipsType;
}
