package com.sydara.tech.service.verify.code;

/**
 * What an SMS code is sent for; its name is the checkCodeType of user/auth/checkCode/send.
 */
public enum VerificationCodeType {
    LOGIN,
    REGISTER
}
