package com.sydara.tech.modules.account.capital.withdraw.beans;

public class WithdrawFeeInfo {
}
