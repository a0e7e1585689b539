// Stand-in for Geetest OneLogin's com.geetest.onelogin.config.ProtocolShakeStyle (see OneLoginHelper).
// Written from this project's callers only.
package com.geetest.onelogin.config;

public enum ProtocolShakeStyle {
    SHAKE_HORIZONTAL
}
