// Stand-in for Umeng push's com.umeng.message.api.UPushRegisterCallback (com.umeng.umsdk:push),
// which the Maven registry does not serve. Written from this project's callers only.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
