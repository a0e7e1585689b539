/*
 * Lists profit notices, each showing a nickname, a commodity and a gain amount, and reuses rows
 * through holders kept in view tags. A row tap is reported to two analytics reporters, and then
 * the app tries to open the order dialog for that commodity. A logged-out user is sent to login
 * instead. If the market is closed, a dialog offers the market-hours page; otherwise the order
 * dialog opens with the NORMAL option preset. Each holder also reads the contract list from
 * ContractManager when it is created.
 */
package com.sydara.tech.modules.main.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sydara.tech.R;
import com.sydara.tech.analytics.EventReporter;
import com.sydara.tech.analytics.UmengEventReporter;
import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.ProfitNoticeInfo;
import com.sydara.tech.manager.ContractManager;
import com.sydara.tech.manager.TradingStatusManager;
import com.sydara.tech.data.UserManager;
import com.sydara.tech.modules.browser.BrowserActivity;
import com.sydara.tech.modules.login.LoginActivity;
import com.sydara.tech.modules.trade.beans.CreateOrderDefaultParams;
import com.sydara.tech.modules.trade.order.create.CreateOrderDialog;
import com.landavo.base.common.span.SpanUtils;
import com.landavo.base.widgets.CommonDialog;

import java.util.HashMap;
import java.util.List;

public class ProfitNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<ProfitNoticeInfo> profitNotices;

    public ProfitNoticeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so rows are only requested after setProfitNotices.
        return profitNotices == null ? 0 : profitNotices.size();
    }

    @Override
    public ProfitNoticeInfo getItem(int position) {
        return profitNotices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The list is stored without a notification, so the caller must call notifyDataSetChanged for
     * the view to redraw.
     */
    public void setProfitNotices(List<ProfitNoticeInfo> profitNotices) {
        this.profitNotices = profitNotices;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfitNoticeViewHolder2 holder;
        // A row and its holder are made only when no recycled view is offered. A recycled view
        // brings back the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profit_notice, parent, false);
            holder = new ProfitNoticeViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProfitNoticeViewHolder2) convertView.getTag();
        }
        holder.bind(getItem(position));
        return convertView;
    }

    class ProfitNoticeViewHolder2 implements View.OnClickListener {

        private TextView nameView;

        private TextView profitView;

        private TextView commodityView;

        /**
         * This is the notice from the latest bind. onClick uses it, so a recycled row acts on the
         * notice it currently shows.
         */
        private ProfitNoticeInfo info;

        private final List<ContractInfo> contracts;

        public ProfitNoticeViewHolder2(View itemView) {
            nameView = itemView.findViewById(R.id.name_tv);
            profitView = itemView.findViewById(R.id.profit_tv);
            commodityView = itemView.findViewById(R.id.commodity_name_tv);
            contracts = ContractManager.getInstance().getContracts();

            itemView.setOnClickListener(this);
        }

        /**
         * The checks run in a fixed order: login first, so a logged-out user goes to login even
         * when the notice is null. Then the null check, then market status.
         */
        private void createOrder(Context context, ProfitNoticeInfo info) {
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.openLoginRoute("首页-盈利播报");
                return;
            }
            if (info == null) {
                return;
            }

            // A false result means trading for this commodity is closed, and no order dialog is
            // opened.
            final boolean isUnlocked = TradingStatusManager.getInstance().isMarketOpen(info.getCommodityId());
            if (!isUnlocked) {
                new CommonDialog.Builder(context)
                        .setTitle("休市提示")
                        .setMessage("该商品已经休市，暂不能操作")
                        .setPositiveButton(R.string.i_know, (dialog, which) -> dialog.dismiss())
                        .setNegativeButton(R.string.market_time, (dialog, which) -> {
                            BrowserActivity.open(ApiConfig.AppLinks.MARKET_TIME_URL, null, true);
                            dialog.dismiss();
                        })
                        .show();
                return;
            }

            //打开订购界面
            CreateOrderDefaultParams params = CreateOrderDefaultParams.builder()
                    .option(CreateOrderDefaultParams.Option.NORMAL)
                    .commodityId(info.getCommodityId())
                    .build();
            CreateOrderDialog.start(context, params);
        }

        void bind(ProfitNoticeInfo info) {
            this.info = info;

            nameView.setText(info.getNickname());
            // The commodity name is wrapped in brackets after a fixed prefix.
            commodityView.setText("订购[" + info.getCommodityName() + "]");

            // The text is built as a fixed prefix, then the amount appended in red via SpanUtils,
            // then a fixed suffix. toPlainString writes the amount without exponent notation, and
            // a null gain throws here.
            SpannableStringBuilder sb = new SpannableStringBuilder("盈利");
            SpanUtils.appendColored(context, sb, info.getGainMoney().toPlainString(), R.color.color_red);
            sb.append("元");
            profitView.setText(sb);
        }

        @Override
        public void onClick(View v) {
            // The anonymous HashMap subclass fills a one-entry map in its instance initializer. It
            // reads info at click time.
            UmengEventReporter.reportEventWithParams(v.getContext(), "index_profit_notice_click", new HashMap<String, String>() {
                {
                    put("commodityName", info.getCommodityName());
                }
            });

            // createOrder returns without throwing in every branch, so the second report below
            // runs whether login, the closed-market dialog or the order dialog was shown.
            createOrder(v.getContext(), info);

            //上报事件-盈利播报
            EventReporter.reportEventWithParam("盈利播报", "commodityName", info.getCommodityName());
        }
    }
}
