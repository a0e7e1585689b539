package com.sydara.tech.utils;

import com.sydara.tech.beans.InviteState;
import com.sydara.tech.data.ConfigManager;

/**
 * The features the server turns on or off in its front config.
 */
public class FeatureUtils {

    /** Whether the login and register forms ask for an invite code. */
    public static boolean isInviteCodeEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_INVITE_CODE);
    }

    /** Whether the user has bound an invite code (a null state counts as not invited). */
    public static boolean hasInvited(InviteState state) {
        return state != null && state.isInvited();
    }

    /** Whether the coupon popups count down the time left. */
    public static boolean isEnabled() {
        return ConfigManager.getInstance().isEnabled(ConfigManager.KEY_COUPON_COUNT_DOWN);
    }
}
