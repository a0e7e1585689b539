/*
 * Lists the mine tab's menu rows. Each row is tied to the string resource for the name it
 * displays, which getNameResId returns.
 */
package com.sydara.tech.enums;

import androidx.annotation.StringRes;

import com.sydara.tech.R;

/**
 * The rows of the mine tab's menu, each with its name.
 */
public enum MenuType {
    MESSAGE_CENTER(R.string.menu_message_center),
    VERSION_UPDATE(R.string.menu_version_update),
    MEMBERSHIP_BENEFITS(R.string.menu_membership_benefits),
    MALL_PHONE(R.string.menu_mall_phone),
    ONLINE_SERVICE(R.string.menu_online_service),
    BE_INVITE(R.string.menu_be_invite),
    SETTING(R.string.menu_setting),
    /**
     * NEW_SETTING reuses SETTING's string, so the two rows display the same name and only the
     * constant tells them apart.
     */
    NEW_SETTING(R.string.menu_setting),
    HELP_CENTER(R.string.menu_help_center),
    ABOUT(R.string.menu_about),
    FEEDBACK(R.string.menu_feedback),
    USER_AGREEMENT(R.string.user_agreement),
    USER_PRIVACY_POLICY(R.string.privacy_statement),
    DISCLAIMER(R.string.disclaimer),
    DELIVER_ORDER(R.string.menu_deliver_order),
    DELIVER_PREORDER(R.string.menu_deliver_preorder);

    @StringRes
    private final int nameResId;

    MenuType(@StringRes int nameResId) {
        this.nameResId = nameResId;
    }

    @StringRes
    public int getNameResId() {
        return nameResId;
    }
}
