package com.sydara.tech.beans;

import com.sydara.tech.quotation.beans.AbPriceInfo;

/**
 * 合约 最新报价
 */
public abstract class ContractPriceInfo extends AbPriceInfo implements IContract {

}
