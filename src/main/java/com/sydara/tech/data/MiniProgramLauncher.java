// Stands in for opening a WeChat mini program through the WeChat SDK (an outside service): here it only
// tells the user that WeChat mini programs are not available.
package com.sydara.tech.data;

import android.content.Context;

import com.landavo.base.common.toast.ToastUtils;
import com.sydara.tech.beans.MiniProgramInfo;

public class MiniProgramLauncher {

    private static final MiniProgramLauncher INSTANCE = new MiniProgramLauncher();

    public static MiniProgramLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Context context, MiniProgramInfo info) {
        ToastUtils.show("暂不支持打开微信小程序");
    }
}
