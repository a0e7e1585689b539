/*
 * Shows usable coupons when its boolean argument is true, and used or expired ones when it is
 * false. The flag sets the adapter's mode and picks which request the injected presenter sends for
 * each page the base list asks for.
 */
package com.sydara.tech.modules.trade.coupon.list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseListFragment;
import com.sydara.tech.modules.trade.beans.CouponInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One tab of the coupon centre: the coupons the user can use, or those used or expired, page by
 * page.
 */
public class CouponListFragment extends BaseListFragment<CouponInfo> implements CouponListContract.View {

    private static final String KEY_USABLE = "usable";

    @Inject
    CouponListPresenter presenter;

    private boolean usable;

    /**
     * Build through this so the flag is kept in the arguments bundle, which the framework restores
     * when the fragment is recreated.
     */
    public static CouponListFragment newInstance(boolean usable) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_USABLE, usable);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to false, the used/expired list. The flag is read before
        // super.onCreate, so it is already set when the base class's onCreate runs.
        usable = getArguments() != null && getArguments().getBoolean(KEY_USABLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<CouponInfo> data) {
        return new CouponListAdapter(data, usable);
    }

    @Override
    protected void loadData(int page) {
        // Page 2 with a page size of 20 sends pageNo=2 and pageSize=20, both as strings.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(getPageSize()));
        presenter.loadCoupons(usable, params);
    }
}
