/*
 * Defines the two roles of the chance screen: the presenter requests the analysis flag and the
 * view receives it.
 */
package com.sydara.tech.modules.main.chance;

import com.sydara.tech.beans.AnalysisFlagInfo;
import com.landavo.base.app.mvp.BaseView;

public interface ChanceContract {
    interface ChanceView extends BaseView {
        void showAnalysisFlag(AnalysisFlagInfo analysisFlagInfo);
    }

    interface Presenter {
        void requestAnalysisFlag();
    }
}
