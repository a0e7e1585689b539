package com.sydara.tech.service.account.phone;

/**
 * What a phone verification is for; its name is the checkCodeType the code is sent and checked
 * under.
 */
public enum PhoneVerifyType {
    RESET_PASSWORD
}
