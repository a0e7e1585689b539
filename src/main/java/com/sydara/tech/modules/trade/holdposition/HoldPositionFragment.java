/*
 * Keeps its own copy of the positions held by HoldPositionManager and redraws it whenever a
 * HoldPositionChangeEvent arrives. A reload is asked for each time the page comes into sight and
 * after each successful close or deferral. initView must run before initData, since showPositions
 * uses the adapter and empty text made there. The EventBus registration in initView is paired with
 * the unregistration in onDestroyView.
 */
package com.sydara.tech.modules.trade.holdposition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.app.BaseFragment;
import com.landavo.base.common.toast.ToastUtils;
import com.landavo.base.util.rx.SchedulerUtils;
import com.landavo.base.widgets.CommonDialog;
import com.sydara.tech.R;
import com.sydara.tech.api.ApiCallback;
import com.sydara.tech.api.ApiService2;
import com.sydara.tech.app.App;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.event.HoldPositionChangeEvent;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.modules.trade.profitloss.StopProfitLossSettingDialog;
import com.sydara.tech.net.beans.Result;
import com.sydara.tech.views.TradeHoldPositionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 持仓: the user's open positions (HoldPositionManager), one card each. A card closes its position
 * (trade/cancel, after a confirm), changes its stop-profit/stop-loss (StopProfitLossSettingDialog)
 * or defers it past the night (trade/cancel/overNight); each of these loads the positions again.
 */
public class HoldPositionFragment extends BaseFragment implements TradeHoldPositionView.PositionActionListener {

    /**
     * A copy filled by showPositions, so the adapter never reads the manager's list directly. It
     * is protected so subclasses can read the count.
     */
    protected final List<HoldPositionInfo> positions = new ArrayList<>();

    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView emptyTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_hold_position;
    }

    @Override
    protected void initView() {
        super.initView();
        emptyTv = rootView.findViewById(R.id.hold_position_empty_tv);
        RecyclerView recyclerView = rootView.findViewById(R.id.hold_position_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each card is made in code with a fixed full-width layout, and the listener is
                // attached here once per card rather than on every bind.
                TradeHoldPositionView card = new TradeHoldPositionView(parent.getContext());
                card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                card.setOnActionListener(HoldPositionFragment.this);
                return new RecyclerView.ViewHolder(card) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TradeHoldPositionView) holder.itemView).bindHoldPosition(positions.get(position));
            }

            @Override
            public int getItemCount() {
                return positions.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows what the manager already holds straight away, before any reload is asked for.
        showPositions(HoldPositionManager.getInstance().getHoldPositions());
    }

    /** Each time the page comes into sight the positions are loaded anew. */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Only requests a reload and does not redraw anything itself. ToastUtils::show is handed
        // over so any message the reload reports is toasted.
        HoldPositionManager.getInstance().reload(ToastUtils::show);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view goes, because the handler calls showPositions, which
        // touches the view's adapter and empty text.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHoldPositionChangeEvent(HoldPositionChangeEvent event) {
        // Rereads the whole list from the manager; the event's own contents are not used.
        showPositions(HoldPositionManager.getInstance().getHoldPositions());
    }

    /** Shows the given positions, or the empty text when there are none. */
    protected void showPositions(List<HoldPositionInfo> list) {
        // Replaces all rows and redraws them in full. With an empty list the empty text becomes
        // visible; otherwise it is gone.
        positions.clear();
        positions.addAll(list);
        adapter.notifyDataSetChanged();
        emptyTv.setVisibility(positions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClosePosition(HoldPositionInfo holdPositionInfo) {
        // Nothing is sent until the user taps OK; the cancel button has no action of its own.
        new CommonDialog.Builder(getContext())
                .setMessage(R.string.trade_close_position_confirm)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        afterAction(api().cancelTrade(holdPositionInfo.getHoldPositionId()), R.string.trade_close_position_success))
                .show();
    }

    @Override
    public void onModifyOrder(HoldPositionInfo holdPositionInfo) {
        // Shown in the child fragment manager, so the dialog belongs to this fragment.
        StopProfitLossSettingDialog.show(getChildFragmentManager(), holdPositionInfo);
    }

    @Override
    public void onDelayRequested(HoldPositionInfo positionInfo) {
        // A success resource of 0 means no toast on success.
        afterAction(api().cancelOvernightTrade(positionInfo.getHoldPositionId()), 0);
    }

    /** Runs the action; on success toasts the message (if any), loads positions and balance again. */
    private void afterAction(Observable<Result<Object>> action, int successResId) {
        // The request is bound to this fragment's lifecycle before subscribing, and ApiCallback
        // then splits the outcome into onSuccess or onFailure.
        action.compose(bindToLifecycle())
                .compose(SchedulerUtils.ioToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (successResId != 0) {
                            ToastUtils.show(successResId);
                        }
                        // The positions and the account info are both asked for again, and any
                        // message from the position reload is toasted.
                        HoldPositionManager.getInstance().reload(ToastUtils::show);
                        UserManager.getInstance().refreshAccountInfo();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // A failure shows the server's message and reloads nothing.
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * Looked up on the app component at each call, since this fragment has no injected fields.
     */
    private static ApiService2 api() {
        return App.getAppComponent().getApiService2();
    }
}
