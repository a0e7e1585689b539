package com.sydara.tech.modules.account.capital.recharge.beans;

public class RechargeResultInfo {
}
