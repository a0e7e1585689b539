package com.sydara.tech.modules.information.data.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.R;
import com.sydara.tech.modules.base.TextRowAdapter;
import com.sydara.tech.app.App;
import com.sydara.tech.modules.base.SingleFragActivity;
import com.sydara.tech.modules.information.data.beans.DataDetailInfo;
import com.sydara.tech.net.beans.Result;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The releases of one financial data category: of the data list (app/news/finDataList), the
 * details (app/news/finDataDetail) of that category, each with its previous, predicted and actual
 * values and its time.
 */
@Route(path = "/app/data/detail")
public class DataDetailActivity extends SingleFragActivity {

    private static final String EXTRA_CATEGORY = "category";

    public static void start(String category) {
        ARouter.getInstance().build("/app/data/detail").withString(EXTRA_CATEGORY, category).navigation();
    }

    @Override
    protected Fragment createFragment() {
        DataReleasesFragment fragment = new DataReleasesFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CATEGORY, getIntent().getStringExtra(EXTRA_CATEGORY));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        setTitle(R.string.home_data_detail_title);
    }

    /** The category's releases, in the data list's order, on one page. */
    public static class DataReleasesFragment extends BaseListFragment<DataDetailInfo> {

        @Override
        protected void loadData(int page) {
            String category = getArguments() == null ? null : getArguments().getString(EXTRA_CATEGORY);
            App.getAppComponent().getApiService().getFinDataList()
                    .map(Result::getData)
                    .flatMapIterable(list -> list)
                    .concatMap(data -> App.getAppComponent().getApiService().getFinDataDetail(data.getId()))
                    .filter(result -> result.getData() != null && category != null
                            && category.equals(result.getData().getCategory()))
                    .map(Result::getData)
                    .toList()
                    .toObservable()
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> onLoadSuccess(false, list), e -> onLoadFailed(e.getMessage()));
        }

        @Override
        protected RecyclerView.Adapter createAdapter(List<DataDetailInfo> data) {
            return new TextRowAdapter<>(data, info -> getString(R.string.home_data_release,
                    info.getCategoryName(),
                    android.text.format.DateFormat.format("yyyy/MM/dd HH:mm", info.getPublicationTime()),
                    display(info.getPreviousValue()), display(info.getPredictiveValue()),
                    display(info.getActualValue())));
        }

        private static String display(DataDetailInfo.ValueInfo value) {
            return value == null || value.getValueDisplay() == null ? "--" : value.getValueDisplay();
        }
    }
}
