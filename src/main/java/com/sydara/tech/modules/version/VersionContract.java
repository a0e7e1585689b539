/*
 * Pairs the screen that shows update results with the presenter that checks for an update and acts
 * on it; the presenter answers the screen only through View2.
 */
package com.sydara.tech.modules.version;

import android.content.Context;

import com.sydara.tech.modules.version.beans.VersionInfo;
import com.landavo.base.app.mvp.BaseView;

public interface VersionContract {
    interface View2 extends BaseView {

        void showNoUpdate();

        void showLoadError();

        void showUpdateInfo (VersionInfo versionInfo);

        void closeUpdate ();
    }

    interface Presenter {
        void checkUpdate();

        void handleUpdateInfo(Context context, VersionInfo versionInfo);
    }
}
