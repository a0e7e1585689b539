package com.sydara.tech.config;

/**
 * Umeng keys, passed to UMConfigure.init and preInit.
 */
public class UmengConfig {
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    /** The same secret as MESSAGE_SECRET, under the name MainActivity uses. */
    public static final String PUSH_SECRET = MESSAGE_SECRET;
}
