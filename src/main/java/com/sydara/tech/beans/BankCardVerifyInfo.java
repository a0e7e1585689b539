/*
 * Carries the bank details tied to a card check as plain values with no validation. bankId is an
 * Integer, so unlike the int in BankInfo it stays null when absent rather than becoming 0.
 */
package com.sydara.tech.beans;

public class BankCardVerifyInfo {
    private String bankCode;
    private Integer bankId;
    private String bankName;
    private String businessCode;

    public String getBankCode() {
        return bankCode;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }
}
