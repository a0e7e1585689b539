// Stand-in for Umeng push's com.umeng.message.entity.UMessage (com.umeng.umsdk:push), which the
// Maven registry does not serve. Written from this project's callers only.
package com.umeng.message.entity;

import org.json.JSONObject;

/** One push message, as the JSON it arrived in. */
public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
