/*
 * Paged list of a day's profit ranking with a header card for the current user. newInstance stores
 * isFragment and date as arguments, initView reads them and shows or hides the header by login
 * state, and loadData asks DayProfitPresenter for the list. The answer arrives in showDayProfit,
 * which keeps the entries in profitList, fills the header through showMyProfit and then hands the
 * entries to the base class to display. showMyProfit's gap text reads profitList, so the list must
 * be stored before it runs. Tapping a row opens that user's MasterHomeActivity.
 */
package com.sydara.tech.modules.main.chance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydara.tech.R;
import com.sydara.tech.beans.DayProfitInfo;
import com.sydara.tech.beans.DayProfitListInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.trade.follow.master.home.MasterHomeActivity;
import com.sydara.tech.modules.trade.follow.master.list.MasterListContract;
import com.landavo.base.app.BaseRefreshListFragment;
import com.landavo.base.device.DisplayUtils;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.widgets.selection.listener.ItemClickListener;
import com.landavo.base.widgets.selection.decoration.divider.DividerDecorationBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DayProfitFragment extends BaseRefreshListFragment<DayProfitListInfo> implements
        MasterListContract.DayProfitView, ItemClickListener {

    /**
     * Injected; its results come back through showDayProfit.
     */
    @Inject
    DayProfitPresenter presenter;

    @BindView(R.id.user_avatar_iv)
    ImageView userAvatarIv;
    @BindView(R.id.nickname_tv)
    TextView nicknameTv;
    @BindView(R.id.my_profit_tv)
    TextView myProfitTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.difference_tv)
    TextView differenceTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.rank_tv)
    TextView rankTv;

    @BindView(R.id.user_info_layout)
    ConstraintLayout userInfoLayout;
    /**
     * Sent with requests only when isFragment is false.
     */
    private String date;

    private Disposable disposable;
    /**
     * Entries of the latest response; getProfitDifference reads them, so it stays null until a
     * response with a non-null list arrives.
     */
    private List<DayProfitListInfo> profitList;

    /**
     * Stays true when no arguments are given; false makes each request carry the date argument.
     */
    private boolean isFragment = true;

    public static DayProfitFragment newInstance(boolean isFragment, String date) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFragment", isFragment);
        bundle.putString("date", date);
        DayProfitFragment fragment = new DayProfitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_day_profit_layout;
    }

    @Override
    public void showDayProfit(DayProfitInfo dayProfitInfo) {
        // A null response or a null entry list returns before onLoadSuccess, so the load is not
        // ended here.
        if (dayProfitInfo == null) {
            return;
        }
        profitList = dayProfitInfo.getProfitList();
        if (null == profitList) {
            return;
        }
        showMyProfit(dayProfitInfo);
        // An empty list ends the load too, with the empty message.
        onLoadSuccess(false, profitList);

        if (isFragment) {
            afterProfitLoaded(dayProfitInfo);
        }
    }

    private void afterProfitLoaded(DayProfitInfo dayProfitInfo) {
    }

    private void fillProfitRow(DayProfitListInfo info, ImageView imageView, TextView nicknameTv, TextView profitTv) {
        if (info != null) {
            GlideCacheHelper.with(getContext()).load(info.getProfilePhoto()).into(imageView);
            nicknameTv.setText(info.getNickname());
            BigDecimal profitAmount = info.getProfitAmount();
            // stripTrailingZeros with toPlainString writes 20.50 as 20.5 and 20.00 as 20 rather
            // than 2E+1.
            profitTv.setText(profitAmount.stripTrailingZeros().toPlainString());
        }
    }

    private void showMyProfit(DayProfitInfo dayProfitInfo) {
        nicknameTv.setText(dayProfitInfo.getNickname());
        GlideCacheHelper.with(getContext()).load(dayProfitInfo.getProfilePhoto())
                .placeholder(R.drawable.default_user)
                .transform(new CircleCrop())
                .into(userAvatarIv);
        // rank arrives as a string; the branches below choose the header texts and which entry to
        // compare against.
        String rank = dayProfitInfo.getRank();

        myProfitTv.setVisibility(View.VISIBLE);
        // Shown for every rank except 1, whose branch hides it again.
        myProfitTv.setText(getString(R.string.master_my_profit, dayProfitInfo.getProfitAmount()));
        if (!TextUtils.isEmpty(rank)) {
            tagTv.setVisibility(View.VISIBLE);
            rankTv.setText(rank);
            // First place shows its own amount instead of a gap, since no entry is above it.
            if ("1".equals(rank)) {
                myProfitTv.setVisibility(View.GONE);
                tagTv.setText("今日的运气王");
                differenceTv.setText(getString(R.string.my_profit));
                accountTv.setText("￥" + dayProfitInfo.getProfitAmount().stripTrailingZeros().toPlainString());
            } else if ("2".equals(rank)) {
                tagTv.setText("继续努力");
                differenceTv.setText(getString(R.string.master_difference_amount, "第一名"));
                // Rank 2 compares against entry 0 and rank 3 against entry 1.
                accountTv.setText(getProfitDifference(dayProfitInfo, 0));
            } else if ("3".equals(rank)) {
                tagTv.setText("再接再励");
                differenceTv.setText(getString(R.string.master_difference_amount, "第二名"));
                accountTv.setText(getProfitDifference(dayProfitInfo, 1));
            } else {
                tagTv.setVisibility(View.GONE);
                differenceTv.setText(getString(R.string.master_difference_amount, "上一名"));
                // Other ranks use position rank minus 1, so rank 5 gives position 4; if that entry
                // is the user's own row, getProfitDifference steps back to entry 3.
                accountTv.setText(getProfitDifference(dayProfitInfo, Integer.valueOf(rank) - 1));
            }
        } else {
            tagTv.setVisibility(View.GONE);
            // No rank means the user is not on the list, and the gap is measured to the last
            // entry.
            differenceTv.setText(getString(R.string.on_the_list));
            rankTv.setText("-");
            accountTv.setText(getProfitDifference(dayProfitInfo, -1));
        }
    }

    // position -1 compares against the last entry of the list
    private String getProfitDifference(DayProfitInfo dayProfitInfo, int position) {
        // Returns an empty string when the list is null or empty, when position is past its end,
        // or when either amount is null; otherwise the other entry's amount minus the user's, so
        // 120.50 minus 100.00 gives ￥20.5.
        String profitDifference = "";
        if (null != profitList && profitList.size() > 0) {
            if (position >= profitList.size()) {
                return profitDifference;
            }
            if (position == -1) {
                position = profitList.size() - 1;
            }
            DayProfitListInfo info = profitList.get(position);
            // When the chosen entry is the user's own row, the entry just above it is used
            // instead.
            if (info.isMyself()) {
                info = profitList.get(position - 1);
            }
            BigDecimal previousProfitAmount = info.getProfitAmount();

            BigDecimal myProfitAmount = dayProfitInfo.getProfitAmount();
            if (previousProfitAmount != null && myProfitAmount != null) {
                profitDifference = "￥" + previousProfitAmount.subtract(myProfitAmount).stripTrailingZeros().toPlainString();
            }
        }
        return profitDifference;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<DayProfitListInfo> list) {
        // Rows go to MasterDayAdapter with this fragment as click listener, which routes taps to
        // onItemClick.
        MasterDayAdapter adapter = new MasterDayAdapter(getContext(), list);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        // Every request asks for page 1 with 20 entries, whatever page is passed in.
        Map<String, Object> params = new HashMap<>();
        if (!isFragment) {
            params.put("date", date);
        }
        params.put("pageSize", "20");
        params.put("pageNo", "1");
        presenter.loadData(params);
    }

    @Override
    public void onItemClick(View view, int position) {
        // dataList is the base class's list behind the adapter, so the tapped position indexes it
        // directly.
        MasterHomeActivity.launch(dataList.get(position).getUserId());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments are read here, and loadData relies on isFragment and date being set.
        if (getArguments() != null) {
            isFragment = getArguments().getBoolean("isFragment");
            date = getArguments().getString("date");
        }
        if (UserManager.getInstance().isLogin()) {
            userInfoLayout.setVisibility(View.VISIBLE);
            // Logged-in users see the header card and get 50dp of bottom padding; everyone else
            // gets 10dp with the card hidden.
            recyclerView.setPadding(0, DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(50.0F));
        } else {
            recyclerView.setPadding(0, DisplayUtils.dpToPx(5.0F), 0, DisplayUtils.dpToPx(10.0F));
            userInfoLayout.setVisibility(View.GONE);
        }

        recyclerView.addItemDecoration(new DividerDecorationBuilder(getContext())
                .sizeResId(R.dimen.divider_height)
                .colorResId(R.color.color_F7F8FB)
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscription, if one is held and still active, when the fragment is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
