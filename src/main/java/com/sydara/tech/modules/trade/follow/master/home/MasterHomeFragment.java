/*
 * Shows one master's profile header above the list of trades that master holds. loadData ignores
 * the page and asks the presenter for the master info. On success the presenter fills the header
 * through showMasterInfo, then passes the trades to onLoadSuccess with no next page, and that
 * shows or hides the empty footer. Both the header holder and the empty view are created in
 * addHeaderViews, so those two callbacks rely on it having run first. The user id is put in the
 * arguments by newInstance and read back in onCreate.
 */
package com.sydara.tech.modules.trade.follow.master.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.business.trade.order.CreateOrderListener;
import com.sydara.tech.modules.square.GainSquareActivity;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.beans.FollowOrderInfo;
import com.sydara.tech.modules.trade.beans.MasterInfo;
import com.landavo.base.utils.glide.GlideCacheHelper;
import com.landavo.base.utils.glide.GlideRoundTransform;
import com.landavo.base.app.BaseRefreshListFragment;
import com.landavo.base.widgets.recycler.adapter.RecyclerAdapter;

import java.math.RoundingMode;
import java.util.List;

import javax.inject.Inject;

/**
 * 牛人信息页面的fragment
 */
public class MasterHomeFragment extends BaseRefreshListFragment<FollowOrderInfo> implements MasterHomeContract.View2,
        CreateOrderListener.CouponItemListener {

    /**
     * Argument key that newInstance writes and onCreate reads.
     */
    private static final String KEY_USER_ID = "key_user_id";
    private View emptyView;
    /**
     * Stays null when the fragment has no arguments, and loadData then sends null to the
     * presenter.
     */
    private String userId;
    private ViewHolder viewHolder;

    /**
     * Set by MasterHomeFragmentInjector, and it must be set before loadData first runs.
     */
    @Inject
    MasterHomePresenter presenter;

    /**
     * The id travels in the arguments bundle, so it survives when the system recreates the
     * fragment.
     */
    public static MasterHomeFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        MasterHomeFragment fragment = new MasterHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadSuccess(boolean hasNext, List<FollowOrderInfo> items) {
        // The base call runs first, so dataList already reflects the loaded items when emptiness
        // is tested. A master with no held trades makes the footer visible.
        super.onLoadSuccess(hasNext, items);
        boolean isEmpty = this.dataList.isEmpty();
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    public void onLoadingFinished() {
        hideLoading();
    }

    @Override
    public void showMasterInfo(MasterInfo masterInfo) {
        // viewHolder exists only after addHeaderViews has built the header.
        viewHolder.populate(masterInfo);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString(KEY_USER_ID);
            // Reported on every onCreate that has arguments, and so also after the fragment is
            // recreated.
            EventReporter.reportEventWithParam("牛人信息", "user_id", userId);
        }
    }

    /** The empty footer below the header tells an empty list (see onLoadSuccess), not the base's message. */
    @Override
    public void showEmptyView() {
    }

    /** The page acts for the order flow (MasterHomeModule): an action that may go on opens the order sheet. */
    @Override
    public void handleAction(CreateOrderListener.ActionEvent event, Object data) {
        // The event is not inspected: every call opens the dialog, and data must be a
        // CreateOrderDefaultParams, or the cast throws ClassCastException.
        CreateOrderDialog.start(getActivity(), (CreateOrderDefaultParams) data);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<FollowOrderInfo> data) {
        return new MasterHoldTradeAdapter(getContext(), data);
    }

    @Override
    protected boolean hasHeaderView() {
        return true;
    }

    @Override
    protected void addHeaderViews(RecyclerAdapter adapter) {
        // Inflating with a null parent drops the layout root's own params, so RecyclerView params
        // are set to make the header span the list width.
        View headerView = getLayoutInflater().inflate(R.layout.layout_master_home_header, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        viewHolder = new ViewHolder(headerView);
        adapter.addHeaderView(headerView);

        emptyView = getLayoutInflater().inflate(R.layout.layout_loading_view_no_data, null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        emptyView.findViewById(R.id.no_data_refresh_btn).setVisibility(View.GONE);
        TextView emptyTv = emptyView.findViewById(R.id.no_data_tv);
        emptyTv.setText(R.string.master_follow_order_available_empty);
        // Added after the header: with no rows below it, it sits where a footer would.
        adapter.addHeaderView(emptyView);
    }

    @Override
    protected void loadData(int page) {
        //不需要加载更多数据
        presenter.loadMasterInfo(userId);
    }

    /**
     * An inner class, not a static one, so populate can call the fragment's getContext and
     * getString.
     */
    class ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.level_iv)
        TextView levelIv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTv;
        @BindView(R.id.return_point_tv)
        TextView returnPointTv;
        @BindView(R.id.profit_rate_tv)
        TextView profitRateTv;
        @BindView(R.id.win_rate_tv)
        TextView winRateTv;
        @BindView(R.id.wins_tv)
        TextView winsTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void populate(MasterInfo masterInfo) {
            GlideCacheHelper.with(avatarIv)
                    .load(masterInfo.getProfilePhoto())
                    .placeholder(R.drawable.default_user)
                    .transform(new GlideRoundTransform(4, -1))
                    .into(avatarIv);
            // getContext and getString both need the fragment to be attached when populate runs.
            levelIv.setText(getContext().getResources().getString(R.string.order_level, masterInfo.getLevel()));
            nicknameTv.setText(masterInfo.getNickname());
            returnPointTv.setText(getString(R.string.master_total_return_point_value, masterInfo.getPointBack()));
            // RoundingMode.UP rounds away from zero to a whole number: 12.1 gives "13", -12.1
            // gives "-13", and 12.0 stays "12". The rate must not be null.
            profitRateTv.setText(getString(R.string.value_percentage_only, masterInfo.getWeekGainRate()
                    .setScale(0, RoundingMode.UP).toPlainString()));
            winRateTv.setText(getString(R.string.value_percentage_only, masterInfo.getWeekWinRate()
                    .setScale(0, RoundingMode.UP).toPlainString()));
            // String.valueOf makes the streak into text, so setText never takes the number as a
            // string resource id.
            winsTv.setText(String.valueOf(masterInfo.getWinStreak()));
        }

        @OnClick(R.id.gain_square_tv)
        public void onViewClicked(View view) {
            // Only gain_square_tv is bound to this method, so the check passes for every click
            // that reaches it.
            if (view.getId() == R.id.gain_square_tv) {
                GainSquareActivity.launch();
                UmengEventReporter.reportEvent(view.getContext(), "master_gain_square_click");
            }
        }
    }
}
