package com.landavo.base.common.phone;

import java.util.regex.Pattern;

/**
 * Mainland China mobile numbers.
 */
public class PhoneMasker {

    /** 11 digits: 1, then 3-9, then nine more digits. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private PhoneMasker() {
    }

    /** True for a mainland mobile number; false for null or any other text. */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /** The number with its middle four digits hidden (138****1234); null or a short text as it is. */
    public static String mask(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
