// Stand-in for Geetest OneLogin's com.geetest.onelogin.config.UserInterfaceStyle (see OneLoginHelper).
// Written from this project's callers only.
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    UNSPECIFIED
}
