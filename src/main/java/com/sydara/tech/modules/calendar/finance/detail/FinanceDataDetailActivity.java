/*
 * Shows one finance calendar data release, fetched by the id that start puts into the routed
 * intent. initView sets up the toolbar with an up arrow and finds the single text view. loadData
 * shows the loading state, requests the detail on an io thread and fills that text view on the
 * main thread. onSuccess writes to detailTv from initView, so that view must exist before any
 * result arrives. A failure shows the load-error state, and onReload sends the whole request
 * again.
 */
package com.sydara.tech.modules.calendar.finance.detail;

import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.app.BaseActivity;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.calendar.beans.FinanceDataDetailInfo;
import com.sydara.tech.route.RoutePaths;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static com.sydara.tech.modules.calendar.finance.data.FinanceDataFragment.display;

/** One data release of the finance calendar (app/rili/info): its values, time and what it means. */
@Route(path = RoutePaths.FINANCE_DATA_DETAIL)
public class FinanceDataDetailActivity extends BaseActivity {

    /**
     * start writes this key and loadData reads it; an intent without it asks for id 0.
     */
    private static final String EXTRA_ID = "id";

    private TextView detailTv;

    public static void start(int id) {
        // This path must match the one in the @Route annotation, or navigation finds no screen.
        ARouter.getInstance().build(RoutePaths.FINANCE_DATA_DETAIL).withInt(EXTRA_ID, id).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.finance_activity_data_detail;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.finance_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle(R.string.home_data_detail_title);
        detailTv = findViewById(R.id.finance_detail_tv);
    }

    @Override
    protected void loadData() {
        showLoading();
        // The subscription follows the activity's lifecycle through bindToLifecycle. The request
        // runs on an io thread, and results come back on the main thread because the callbacks
        // touch views.
        App.getAppComponent().getApiService().getFinanceDataDetail(getIntent().getIntExtra(EXTRA_ID, 0))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<FinanceDataDetailInfo>() {
                    @Override
                    public void onSuccess(FinanceDataDetailInfo info) {
                        hideLoading();
                        // The detail string takes seven arguments: name, country, time as
                        // year/month/day hour:minute in the device zone, then previous, predicted,
                        // actual and explanation. Each of the last four shows "--" when null.
                        detailTv.setText(getString(R.string.finance_data_detail, info.getName(), info.getCountry(),
                                DateFormat.format("yyyy/MM/dd HH:mm", info.getPublicationTime()),
                                display(info.getPreviousValue()), display(info.getPredictiveValue()),
                                display(info.getActualValue()), display(info.getExplanation())));
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Only the load-error state is shown; the error code and message are not
                        // displayed.
                        showLoadError();
                    }
                });
    }

    @Override
    protected void onReload() {
        loadData();
    }
}
