/*
 * Fetches the analysis flag from ApiService and reports the outcome to ChanceFragment. The request
 * is bound to the fragment lifecycle and moved across threads by SchedulerUtils.ioToMain. A
 * success passes the received item to showAnalysisFlag, and a failure passes null.
 */
package com.sydara.tech.modules.main.chance;

import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService;
import com.sydara.tech.beans.AnalysisFlagInfo;
import com.landavo.base.util.rx.SchedulerUtils;

import javax.inject.Inject;

public class ChancePresenter implements ChanceContract.Presenter {
    private ApiService apiService;
    private ChanceFragment fragment;

    @Inject
    public ChancePresenter(ApiService apiService, ChanceFragment fragment) {
        this.apiService = apiService;
        this.fragment = fragment;
    }

    @Override
    public void requestAnalysisFlag() {
        apiService.getNewPubExpertViewFlag()
                .compose(fragment.bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<AnalysisFlagInfo>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Failure is reported as null, so showAnalysisFlag must treat null as "no
                        // flag" rather than dereference it.
                        fragment.showAnalysisFlag(null);
                    }

                    @Override
                    public void onSuccess(AnalysisFlagInfo item) {
                        fragment.showAnalysisFlag(item);
                    }
                });
    }
}
