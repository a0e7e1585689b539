package com.sydara.tech.beans;

/**
 * The user's follow-order settings: one-click follow on or off, follow push on or off.
 */
public class FollowOrderSettingInfo {
    public boolean followStatus;
    public boolean followPushStatus;
}
