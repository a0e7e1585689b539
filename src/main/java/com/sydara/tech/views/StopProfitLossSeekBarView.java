/*
 * Lets the user pick a stop-profit or stop-loss distance, counted in price ticks, with a SeekBar
 * and plus/minus buttons. Each change shows the distance as a percent of prepay, as a money amount
 * for the chosen lots, and as a tick count. applyStopRange turns prices into ticks using the
 * contract's minimum price unit. It sets the SeekBar max to maxTicks - minTicks, so a progress
 * value stands for progress + minTicks ticks. setContractInfo must come before setSkuInfo or
 * applyStopPrice, because applyStopRange does nothing without contract info. getStopPrice turns
 * the current ticks back into a price.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.ContractInfo;
import com.sydara.tech.beans.SkuInfo;
import com.landavo.base.common.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nullable;

/**
 * 止盈止损 Seek Bar View
 */
public class StopProfitLossSeekBarView extends ConstraintLayout {

    /**
     * 当前最小刻度，seekbar 的 progress 需要映射到具体
     * 的 minTicks 上
     */
    private int minTicks;
    /** 当前最大刻度，与上相似 */
    private int maxTicks;
    /** 限价 */
    private BigDecimal limitPrice;

    @BindView(R.id.percent_tv)
    TextView percentTv; // 止盈/止损百分比
    @BindView(R.id.default_tv)
    TextView defaultTv;
    @BindView(R.id.point_tv)
    TextView pointTv; // 止盈/止损点数
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.minus_btn)
    View minusBtn; // 减少止盈止损的按钮
    @BindView(R.id.add_btn)
    View addBtn; // 增加止盈止损的按钮
    @BindView(R.id.monkey_tv)
    TextView monkeyTv; // 代表这个止盈止损能赚/亏多少钱

    private SkuInfo skuInfo;
    private ContractInfo contractInfo;
    private int lots; // 购买的份数
    private int progress; // 当前进度

    /**
     * 是否是止盈
     */
    private boolean stopProfit = true;
    /**
     * 是否可编辑，例如代金券下单是不可编辑的
     */
    private boolean editable = true;

    public StopProfitLossSeekBarView(Context context) {
        this(context, null);
    }

    public StopProfitLossSeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StopProfitLossSeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.StopProfitLossSeekBarView);
            // Reads index 0 of the styleable array. When the attribute is absent, the view acts as
            // stop profit.
            stopProfit = ta.getBoolean(0, true);
            ta.recycle();
        }
        initViews();
    }


    private void initViews() {
        inflate(getContext(), R.layout.view_stop_profit_loss_seek_bar, this);
        ButterKnife.bind(this);
        // Contract and sku info are still null here, so this only clears the three value texts.
        setProgressValue(0);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls also arrive here when the value changes. This
                // keeps the progress field and texts in step with the bar.
                setProgressValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // 根布局的点击，用于提示代金券无法编辑信息
        getRootView().setOnClickListener(this::showEditUnsupportedToast);
    }

    private void setProgressValue(int progress) {
        this.progress = progress;
        if (contractInfo == null || skuInfo == null) {
            // 此时清空
            percentTv.setText(null);
            pointTv.setText(null);
            monkeyTv.setText(null);
            return;
        }

        // Progress is an offset from minTicks. For example, with minTicks 3 and progress 2 the
        // distance is 5 ticks.
        final int ticks = progress + minTicks;
        // The selected state marks whether each button can still move the bar: minus at 0, plus at
        // max.
        minusBtn.setSelected(progress != 0);
        addBtn.setSelected(progress != seekBar.getMax());
        // 这里 ticks == 0 说明没有设置 止盈/止损 的位置
        if (ticks == 0) {
            defaultTv.setVisibility(VISIBLE);
            refreshPriceTexts();
        } else {
            defaultTv.setVisibility(GONE);
            // Amount is unit × ticks × weight. For example, unit 0.01, 50 ticks and weight 10 give
            // 5.
            BigDecimal amount = contractInfo.getMinPriceUnit()
                    .multiply(BigDecimal.valueOf(ticks))
                    .multiply(skuInfo.getWeight());
            // Dividing at 4 decimals before multiplying by 100 keeps at most 2 decimals in the
            // percent. With prepay 100, the 5 above becomes 0.0500, then 5.00, shown as "5".
            percentTv.setText(getResources().getString(R.string.value_parentheses,
                    amount.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                            .multiply(BigDecimal.valueOf(100))
                            .stripTrailingZeros()
                            .toPlainString()));
            // The money text is amount × lots, rounded to cents. Trailing zeros are stripped, so
            // 10.00 is shown as "10".
            monkeyTv.setText(getResources().getString(R.string.order_stop_profit_monkey,
                    amount.multiply(BigDecimal.valueOf(lots))
                            .setScale(2, RoundingMode.HALF_UP)
                            .stripTrailingZeros()
                            .toPlainString()));
            pointTv.setText(getResources().getString(R.string.order_stop_loss_profit_point, ticks));
        }
    }

    @OnClick({R.id.add_btn, R.id.minus_btn})
    public void onViewClicked(View view) {
        // Each button moves the bar by one step. The listener then updates progress and the texts,
        // and the guards stop the bar at 0 and max.
        switch (view.getId()) {
            case R.id.minus_btn:
                if (skuInfo != null && progress > 0) {
                    seekBar.setProgress(progress - 1);
                }
                break;
            case R.id.add_btn:
                if (skuInfo != null && progress < seekBar.getMax()) {
                    seekBar.setProgress(progress + 1);
                }
                break;
        }
    }

    /**
     * @param contractInfo 合约信息
     */
    public void setContractInfo(ContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    /**
     * 设置可编辑状态
     *
     * @param editable 止盈止损设置是否支持编辑
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // Disabling only blocks the bar and buttons. The root click listener shows the toast while
        // editable is false.
        seekBar.setEnabled(editable);
        minusBtn.setEnabled(editable);
        addBtn.setEnabled(editable);
    }

    public void setLots(int lots) {
        this.lots = lots;
        // Recomputes the money text for the new lot count at the current position.
        setProgressValue(seekBar.getProgress());
    }

    public void setSkuInfo(SkuInfo skuInfo) {
        this.skuInfo = skuInfo;
        // Applies the sku's range and default at once. If contractInfo is not yet set,
        // applyStopRange ignores the call.
        resetFromSku();
    }

    public void setStopPoint(int progress) {
        // The argument is a tick count, not a progress. For example, with minTicks 3, an input of
        // 10 becomes progress 7. Inputs below minTicks become 0, and values above the bar's max
        // are capped at max.
        progress = Math.max(0, progress - minTicks);
        seekBar.setProgress(Math.min(progress, seekBar.getMax()));
    }

    public void setStopProfit(boolean stopProfit) {
        // Only stored. It takes effect at the next resetFromSku, not immediately.
        this.stopProfit = stopProfit;
    }

    public void resetFromSku() {
        if (skuInfo == null) {
            return;
        }
        // Chooses which limit/default pair from the sku defines the range.
        if (stopProfit) {
            applyStopPrice(skuInfo.getProfitLimit(), skuInfo.getDefaultProfit());
        } else {
            applyStopPrice(skuInfo.getLossLimit(), skuInfo.getDefaultLoss());
        }
    }

    /**
     * 根据限价，刷新百分比、点数与金额的文本内容
     */
    public void refreshPriceTexts() {
        if (skuInfo == null || limitPrice == null || contractInfo == null) {
            percentTv.setText("未设置");
            pointTv.setText(null);
            monkeyTv.setText(null);
            return;
        }

        // The limit price is floored to whole ticks first. For example, 0.057 with unit 0.01
        // counts as 5 ticks, that is 0.05 × weight.
        BigDecimal amount = contractInfo.getMinPriceUnit()
                .multiply(limitPrice
                        .divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN))
                .multiply(skuInfo.getWeight());
        percentTv.setText(getResources().getString(R.string.value_parentheses,
                amount.divide(skuInfo.getPrePay(), 4, RoundingMode.HALF_UP)
                        .multiply(BigDecimal.valueOf(100))
                        .stripTrailingZeros()
                        .toPlainString()));
        monkeyTv.setText(getResources().getString(R.string.order_stop_profit_monkey,
                amount.multiply(BigDecimal.valueOf(lots))
                        .setScale(2, RoundingMode.HALF_UP)
                        .stripTrailingZeros()
                        .toPlainString()));
        // The point count uses the same floored tick count as the amount above.
        pointTv.setText(getResources().getString(R.string.order_stop_loss_profit_point,
                limitPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue()));
    }

    public void useGreenProgress() {
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_progress_drawable_green));
    }

    public void useRedProgress() {
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_progress_drawable_red));
    }

    private void showEditUnsupportedToast(View v) {
        if (!editable) {
            ToastUtils.show("暂不支持代金券下单修改止盈止损");
        }
    }

    /**
     * 初始化止盈/止损的限价以及默认价格
     *
     * @param limitPrice 限价，修改止盈止损后需要根据合约的
     *                   minPriceUnit 进行刻度的向下取整
     */
    public void applyStopPrice(@NonNull BigDecimal limitPrice, @Nullable BigDecimal defPrice) {
        // No minimum price is given, so minTicks becomes 0 and the range starts at zero ticks.
        applyStopRange(limitPrice, null, defPrice);
    }

    /**
     * 设置止盈/止损的价格范围与当前价格
     *
     * @param limitPrice      限价，本 View 的最大刻度
     * @param minPrice        最小价格，本 View 的最小刻度
     * @param customStopPrice 设置后的具体价格，为 null 时进度归零
     */
    public void applyStopRange(@Nullable BigDecimal limitPrice, @Nullable BigDecimal minPrice,
                               @Nullable BigDecimal customStopPrice) {
        if (contractInfo == null) {
            return;
        }
        this.limitPrice = limitPrice;
        // Minimum rounds up and limit rounds down, so both ends stay inside the given prices. For
        // example, with unit 0.01, min 0.025 gives 3 ticks and limit 0.057 gives 5, so the bar max
        // is 2.
        this.minTicks = minPrice == null ? 0
                : minPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.UP).intValue();
        this.maxTicks = limitPrice == null ? 0
                : limitPrice.divide(contractInfo.getMinPriceUnit(), 0, RoundingMode.DOWN).intValue();
        // 当传过来奇奇怪怪的数据，对比之后进行错误更正
        this.minTicks = this.minTicks < 0 ? 0 : this.minTicks;
        this.maxTicks = this.maxTicks < this.minTicks ? this.minTicks : this.maxTicks;
        seekBar.setMax(this.maxTicks - this.minTicks);

        if (customStopPrice == null) {
            seekBar.setProgress(0);
            // The listener is not notified when the progress was already 0, so the texts are
            // refreshed directly.
            if (seekBar.getProgress() == 0) {
                setProgressValue(0);
            }
        } else {
            // The custom price is floored to ticks and clamped to the range. For example, 0.068
            // gives 6, which is capped at 5, so the progress is 2.
            int val = customStopPrice.divide(contractInfo.getMinPriceUnit(), 0,
                    RoundingMode.DOWN).intValue();
            if (val < this.minTicks) {
                val = this.minTicks;
            } else if (val > this.maxTicks) {
                val = this.maxTicks;
            }
            seekBar.setProgress(val - this.minTicks);
            // Refreshes by hand for the case where setProgress left the value unchanged and no
            // callback fired.
            if (seekBar.getMax() == this.maxTicks - this.minTicks
                    && seekBar.getProgress() == val - this.minTicks) {
                // 进度未变化时不会触发回调，这里手动刷新
                setProgressValue(seekBar.getProgress());
            }
        }
    }

    /**
     * 获取实际上的价格
     */
    @Nullable
    public BigDecimal getStopPrice() {
        // Converts the current position back to a price; for example, 5 ticks × 0.01 gives 0.05.
        // Zero ticks means no stop is set, so null is returned.
        final int ticks = progress + minTicks;
        // 这里 ticks == 0 说明没有设置 止盈/止损 的位置
        if (contractInfo == null || skuInfo == null || ticks == 0) {
            return null;
        }
        return contractInfo.getMinPriceUnit().multiply(BigDecimal.valueOf(ticks));
    }
}
