package com.sydara.tech.beans;

/**
 * The user's real-name record as account/realName/info answers it: name and ID card number, the
 * bound bank card and the Alipay payee account. All null before the real name is verified.
 */
public class RealNameInfo {
    private String realName;
    private String idCard;
    private String bankName;
    private String bankCardNum;
    private String alipayAccount;

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
