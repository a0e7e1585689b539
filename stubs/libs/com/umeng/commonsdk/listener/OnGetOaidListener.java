// Stand-in for Umeng's com.umeng.commonsdk.listener.OnGetOaidListener (com.umeng.umsdk:common),
// which the Maven registry does not serve. Written from this project's callers only.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {

    /** The device's OAID, or an empty string when there is none. */
    void onGetOaid(String oaid);
}
