/*
 * Wraps a SeekBar with minus and add buttons and a percent label to pick a stop-profit or
 * stop-loss ratio in fixed percent steps taken from a DefaultPLInfo. setDefaultPLInfo turns the
 * info's limits and default into step counts and moves the bar; the bar's listener routes each
 * progress change through setProgressValue, which enforces the minimum step and updates the label
 * and button states, and getProgress turns the current step back into a fraction. The stopProfit
 * flag, from a layout attribute or setStopProfit, picks profit or loss limits and must be set
 * before setDefaultPLInfo.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydara.tech.R;
import com.sydara.tech.beans.DefaultPLInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DefaultProfitLossSeekBarView extends ConstraintLayout {
    @BindView(R.id.percent_tv)
    TextView percentTv;//中间进度 百分比文本
    @BindView(R.id.default_tv)
    TextView defaultTv;//默认值
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.minus_btn)
    View minusBtn;
    @BindView(R.id.add_btn)
    View addBtn;

    private DefaultPLInfo plInfo;

    private boolean stopProfit = true;
    /**
     * Progress in steps of stepSize percent; stays 0 until setProgressValue runs with a non-null
     * plInfo.
     */
    private int currentStep;
    private int minStep;
    private int stepSize;
    private BigDecimal hundred = new BigDecimal(100);

    public DefaultProfitLossSeekBarView(Context ctx) {
        this(ctx, null);
    }

    public DefaultProfitLossSeekBarView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public DefaultProfitLossSeekBarView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.StopProfitLossSeekBarView);
            stopProfit = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }
        initViews();
    }

    private void initViews() {
        // Inflates into this view itself, so ButterKnife binds against this view as the root.
        ViewGroup.inflate(getContext(), R.layout.view_default_profit_loss_seek_bar, this);
        ButterKnife.bind(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                setProgressValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setProgressValue(int progress) {
        // Until plInfo is set, SeekBar callbacks leave currentStep and the label untouched.
        if (plInfo == null) return;
        // The SeekBar can go down to 0, so anything below minStep is pushed back; the nested
        // setProgress call fires this listener again with minStep.
        if (progress < minStep) {
            seekBar.setProgress(minStep);
            progress = minStep;
        }

        // Selected marks a button that can still move the bar: minus turns off at minStep, add at
        // the bar's max.
        minusBtn.setSelected(progress != minStep);
        addBtn.setSelected(progress != seekBar.getMax());

        if(progress == minStep) {
            percentTv.setText(minStep * stepSize + "%");
        } else {
            percentTv.setText(stepSize * progress + "%");
        }

        currentStep = progress;
    }

    public BigDecimal getProgress() {
        // Converts steps back to a fraction: 16 steps of 5 give 80, divided by 100 to 0.80, then
        // stripped to 0.8.
        return new BigDecimal(currentStep * stepSize).divide(hundred, 2, RoundingMode.HALF_DOWN).stripTrailingZeros();
    }

    @OnClick({R.id.add_btn, R.id.minus_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                // The SeekBar keeps these within its own range, and a step below minStep is
                // corrected in setProgressValue.
                seekBar.setProgress(currentStep + 1);
                break;
            case R.id.minus_btn:
                seekBar.setProgress(currentStep - 1);
                break;
        }
    }

    public void setDefaultPLInfo(DefaultPLInfo plInfo) {
        // plInfo is stored before any setProgress call so the null guard in setProgressValue lets
        // the new default through.
        this.plInfo = plInfo;
        try {
            // addRatio 0.05 gives stepSize 5, and a limit of 0.8 becomes 80 / 5 = 16 steps. setMax
            // runs before setProgress so the default is not clamped to the old max. minStep is
            // assigned before setProgress, so the callback from setProgress compares against the
            // new minStep. Any exception, including division by a zero stepSize, leaves the
            // state partly updated.
            stepSize = plInfo.getAddRatio().multiply(hundred).intValue();
            if (stopProfit) {
                seekBar.setMax(plInfo.getMaxProfitLimit().multiply(hundred).intValue() / stepSize);
                minStep = plInfo.getMinProfitLimit().multiply(hundred).intValue() / stepSize;
                seekBar.setProgress(plInfo.getDefaultProfit().multiply(hundred).intValue() / stepSize);
            } else {
                seekBar.setMax(plInfo.getMaxLossLimit().multiply(hundred).intValue() / stepSize);
                minStep = plInfo.getMinLossLimit().multiply(hundred).intValue() / stepSize;
                seekBar.setProgress(plInfo.getDefaultLoss().multiply(hundred).intValue() / stepSize);
            }
        } catch (Exception ignored) {
        }
    }

    public void setStopProfit(boolean bool) {
        stopProfit = bool;
    }

    public void applyFallStyle() {
        percentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fall));
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_progress_drawable_green));
    }

    public void applyRiseStyle() {
        percentTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_rise));
        seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.seekbar_progress_drawable_red));
    }
}
