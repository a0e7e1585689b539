/*
 * Draws a horizontal bar split at the order price into a stop-loss segment on the left and a
 * take-profit segment on the right, framed by the two limit prices as labels, with a current-price
 * marker and label that move with a signed point difference. Callers set slPrice, tpPrice,
 * slPoint, tpPoint, orderPrice and openDirector through the setters, then push prices with
 * updatePrice or setCurrentPrice, the only calls that invalidate. onDraw measures both limit
 * labels, derives barWidth from them and only then calls layoutBars, which fills the shared RectF
 * fields and markerX that the rest of onDraw paints. The setters must run before the first draw
 * because onDraw calls toPlainString on both limit prices.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sydara.tech.R;

import java.math.BigDecimal;

public class CustomProfitLossProgressView extends View {
    private int profitBarColor;
    private int lossBarColor;
    private int orderBarColor;
    private int trackColor;
    private float textSize;
    private int textColor;

    private Paint barPaint;
    private Paint priceTextPaint;

    /**
     * Prices appear only as text; bar geometry comes from the integer point counts below, which
     * are expected to be positive, since a zero slPoint + tpPoint makes every ratio NaN.
     */
    private BigDecimal currentPrice;
    private BigDecimal slPrice;
    private BigDecimal tpPrice;
    private BigDecimal orderPrice;
    private int slPoint;
    private int tpPoint;

    private float barLeft;
    private float barWidth;
    private float unitWidth;
    private float lowerLimitWidth;
    private float upperLimitWidth;
    /**
     * Value 1 sends a negative pointDiff left of the split and a positive one right of it; any
     * other value swaps the sides (see layoutBars).
     */
    private int openDirector;

    private float markerX;
    /**
     * Signed distance in points from the order price, set by updatePrice; layoutBars clamps
     * positive values in place to tpPoint or slPoint, so a clamped value stays until the next
     * update.
     */
    private int pointDiff;
    // 涨跌色
    private final int riseColor = getResources().getColor(R.color.color_rise);
    private final int fallColor = getResources().getColor(R.color.color_fall);

    // 各区域坐标
    private RectF profitRect = new RectF(0, 0, 0, 0);
    /**
     * These rects share the 30dp to 42dp band and are rewritten by layoutBars on every draw; an
     * unused one is collapsed to zero size, which draws nothing.
     */
    private RectF lossRect = new RectF(0, 0, 0, 0);
    private RectF orderRect = new RectF(0, 0, 0, 0);
    private RectF trackRect = new RectF(0, 0, 0, 0);
    private TextPaint upperLimitPaint;
    private TextPaint lowerLimitPaint;
    private Paint orderPricePaint;
    private Paint markerPaint;

    public CustomProfitLossProgressView(Context context) {
        this(context, null);
    }

    public CustomProfitLossProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomProfitLossProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    // 动态计算分割线位置和各区域
    private void layoutBars() {
        // Reads lowerLimitWidth, upperLimitWidth and barWidth, which onDraw sets just before
        // calling this, so it can't run earlier. The split sits at barLeft + barWidth *
        // slPoint/(slPoint+tpPoint); e.g. sl 100 and tp 300 on a 400px bar put it 100px in.
        barLeft = getPaddingLeft() + lowerLimitWidth + dpToPx(8);//条形图距离左侧下限的距离
        unitWidth = (barWidth - dpToPx(6f)) / (slPoint + tpPoint);//总长按止损点和止盈点平分成几块确定的单块点距离
        // 计算订购价分割线
        float orderX = barLeft + barWidth * getOrderRatio();
        // 止损区


        orderRect.left = barLeft;
        orderRect.top = dpToPx(30);
        orderRect.right = orderX - dpToPx(3);
        orderRect.bottom = dpToPx(42);

        // Both segment lengths scale barWidth minus 12dp by the sl and tp shares, so together they
        // are 12dp shorter than barWidth; marker positions use these lengths, not the rect widths.
        float slBarW = (barWidth - dpToPx(12)) * getOrderRatio();//确定止损点条的长度
        // 止盈区

        profitRect.left = orderRect.right + dpToPx(6);//在订购价分割线两侧各留出3dp间隙
        profitRect.top = dpToPx(30);
        // Expanding barWidth shows this equals barLeft + barWidth, so the take-profit segment ends
        // at the full bar's right edge, 8dp left of the upper label.
        profitRect.right = getWidth() - upperLimitWidth - getPaddingRight() - dpToPx(8);
        profitRect.bottom = dpToPx(42);
        float tpBarW = (barWidth - dpToPx(12)) * getTpRatio();
        // With openDirector 1 a negative pointDiff moves the marker left of the split and a
        // positive one right of it; the else branch swaps the sides.
        if (openDirector == 1) {
            //下跌
            if (pointDiff < 0) {
                int tmpDiff = Math.abs(pointDiff);
                // Clamping to slPoint makes trackRatio run from 1 at the split down to 0 at
                // barLeft; e.g. slPoint 100 and pointDiff -25 give 0.75, so the marker sits at
                // barLeft + 0.75 * slBarW and the track fills from there to the order segment's
                // end.
                int diff = tmpDiff > slPoint ? slPoint : tmpDiff;
                float trackRatio = 1 - (float) diff / slPoint;
                // 价格变动区
                trackRect.left = barLeft + slBarW * trackRatio;
                trackRect.top = dpToPx(30);
                trackRect.right = orderRect.right;
                trackRect.bottom = dpToPx(42);
                // Clearing the unused rect keeps a fill computed on an earlier draw from showing,
                // since the fields keep their old values otherwise.
                lossRect.left = 0;
                lossRect.top = 0;
                lossRect.right = 0;
                lossRect.bottom = 0;
                markerX = barLeft + slBarW * trackRatio;
            } else if (pointDiff > 0) {//上涨
                if (pointDiff > tpPoint) {
                    pointDiff = tpPoint;//避免点差过大越界
                }
                trackRect.left = 0;
                trackRect.top = 0;
                trackRect.right = 0;
                trackRect.bottom = 0;
                lossRect.left = profitRect.left;
                lossRect.top = dpToPx(30);
                // Fills the take-profit side from its start by pointDiff/tpPoint of tpBarW; e.g.
                // tpPoint 200 and pointDiff 50 cover a quarter, and markerX lands on the fill's
                // right end.
                lossRect.right = lossRect.left + (float) pointDiff / tpPoint * tpBarW;
                lossRect.bottom = dpToPx(42);
                markerX = lossRect.left + tpBarW * ((float) pointDiff / tpPoint);
            } else {
                trackRect.left = 0;
                trackRect.top = 0;
                trackRect.right = 0;
                trackRect.bottom = 0;
                lossRect.left = 0;
                lossRect.top = 0;
                lossRect.right = 0;
                lossRect.bottom = 0;
                // With no difference the marker sits at the start of the take-profit segment, 6dp
                // right of where the else branch parks it.
                markerX = profitRect.left;
            }
        } else {
            if (pointDiff < 0) {
                int tmpDiff = Math.abs(pointDiff);
                // Only the local copy is clamped here, so the field keeps a negative value larger
                // than tpPoint.
                int diff = tmpDiff > tpPoint ? tpPoint : tmpDiff;
                trackRect.left = 0;
                trackRect.top = 0;
                trackRect.right = 0;
                trackRect.bottom = 0;
                lossRect.left = profitRect.left;
                lossRect.top = dpToPx(30);
                lossRect.right = lossRect.left + (float) diff / tpPoint * tpBarW;
                lossRect.bottom = dpToPx(42);
                markerX = lossRect.left + tpBarW * ((float) diff / tpPoint);

            } else if (pointDiff > 0) {
                if (pointDiff > slPoint) {
                    pointDiff = slPoint;//避免点差过大越界
                }
                // 价格变动区
                float trackRatio = 1 - (float) pointDiff / slPoint;
                // Same mapping as the openDirector 1 negative case, measured from orderRect.left,
                // which equals barLeft.
                trackRect.left = orderRect.left + slBarW * trackRatio;
                trackRect.top = dpToPx(30);
                trackRect.right = orderRect.right;
                trackRect.bottom = dpToPx(42);
                markerX = orderRect.left + slBarW * (1-(float) pointDiff / slPoint);
                lossRect.left = 0;
                lossRect.top = 0;
                lossRect.right = 0;
                lossRect.bottom = 0;
            } else {
                trackRect.left = 0;
                trackRect.top = 0;
                trackRect.right = 0;
                trackRect.bottom = 0;
                lossRect.left = 0;
                lossRect.top = 0;
                lossRect.right = 0;
                lossRect.bottom = 0;
                markerX = orderRect.right;
            }
        }
    }

    private int dpToPx(float dp) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest whole pixel as an int, so 1.5dp at density 2.75 gives 4.125 + 0.5
        // truncated to 4.
        return (int) (dp * density + 0.5f);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by raw index into the styleable array. riseColor and fallColor are
        // field initializers, which have already run once super returns, so they can serve as
        // defaults here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FollowOrderProgressBar);
        profitBarColor = a.getColor(11, riseColor);
        orderBarColor = a.getColor(3, fallColor);
        lossBarColor = a.getColor(12, fallColor);
        trackColor = a.getColor(4, fallColor);
        // The fallback is a whole-pixel value from dpToPx, while a supplied dimension keeps its
        // fractional pixels.
        textSize = a.getDimension(2, dpToPx(11));
        textColor = a.getColor(1, getResources().getColor(R.color.white));
        a.recycle();
    }

    /**
     * Runs after readAttributes because the text paints copy textSize and textColor once, at
     * creation.
     */
    private void initPaints() {
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setAntiAlias(true);
        barPaint.setStrokeCap(Paint.Cap.ROUND);

        priceTextPaint = new Paint();
        priceTextPaint.setAntiAlias(true);
        priceTextPaint.setTextSize(textSize);
        priceTextPaint.setColor(textColor);

        orderPricePaint = new Paint();
        orderPricePaint.setAntiAlias(true);
        orderPricePaint.setTextSize(textSize);
        orderPricePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_666));

        // TextPaint rather than Paint because the StaticLayout built in onDraw takes a TextPaint.
        lowerLimitPaint = new TextPaint();
        lowerLimitPaint.setAntiAlias(true);
        lowerLimitPaint.setTextSize(textSize);
        lowerLimitPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_00C299));

        upperLimitPaint = new TextPaint();
        upperLimitPaint.setAntiAlias(true);
        upperLimitPaint.setTextSize(textSize);
        upperLimitPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_EB5455));

        // Its colour is set in onDraw from openDirector and the sign of pointDiff before the label
        // background is drawn.
        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Stores the label price and the signed difference that positions the marker, then schedules a
     * redraw; the other setters don't invalidate, so they should run before this.
     */
    public void updatePrice(BigDecimal latestPrice, int tmPointDiff) {
        this.currentPrice = latestPrice;
        this.pointDiff = tmPointDiff;
        invalidate();
    }

    /**
     * Share of the bar given to the stop-loss side; slPoint 100 and tpPoint 300 give 0.25.
     */
    public float getOrderRatio() {
        int total = slPoint + tpPoint;
        return (float) slPoint / total;
    }

    public float getTpRatio() {
        int total = slPoint + tpPoint;
        return (float) tpPoint / total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both limit labels are measured on every draw because their widths size the bar that
        // layoutBars lays out.
        String lowerTxt = slPrice.toPlainString();
        lowerLimitWidth = lowerLimitPaint.measureText(lowerTxt);//下限文字的宽度
        String upperTxt = tpPrice.toPlainString();
        upperLimitWidth = upperLimitPaint.measureText(upperTxt);//上限文字的宽度

        // The layout width is the measured width of the price alone, so the appended suffix can't
        // fit on that line and wraps below the price.
        StaticLayout staticLayout = new StaticLayout(lowerTxt + "下限", lowerLimitPaint,
                (int) Math.ceil(lowerLimitWidth), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        canvas.save();
        canvas.translate(getPaddingLeft(), dpToPx(25));
        staticLayout.draw(canvas);
        canvas.restore();

        staticLayout = new StaticLayout(upperTxt + "上限", upperLimitPaint
                , (int) Math.ceil(upperLimitWidth), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
        canvas.save();
        // Right-aligns the upper label against the right padding.
        canvas.translate(getWidth() - getPaddingRight() - upperLimitWidth, dpToPx(25));
        staticLayout.draw(canvas);
        canvas.restore();
        // The 16dp covers the 8dp gap between each label and the bar.
        barWidth = getWidth() - getPaddingRight() - getPaddingLeft() - lowerLimitWidth - upperLimitWidth - dpToPx(16);//条形图总长度
        // 1. 动态布局各区域
        layoutBars();

        // Draw order matters: the lossRect fill lands on top of profitRect and trackRect on top of
        // orderRect.
        barPaint.setColor(profitBarColor);//止盈
        canvas.drawRect(profitRect, barPaint);

        barPaint.setColor(lossBarColor);//止损
        canvas.drawRect(lossRect, barPaint);

        barPaint.setColor(orderBarColor);//订单价区间
        canvas.drawRect(orderRect, barPaint);

        barPaint.setColor(trackColor);//成交价变动区域
        canvas.drawRect(trackRect, barPaint);

        String orderText = "订购价" + orderPrice;//订单文字
        float orderTxtW = orderPricePaint.measureText(orderText);
        // Centres the order label under the split point, with its baseline at 60dp, below the bar.
        canvas.drawText(orderText, barLeft + barWidth * getOrderRatio() - orderTxtW / 2f, dpToPx(60), orderPricePaint);

        // 根据openDirector和pointDiff正负动态调整marker样式（以颜色主动变化为主）
        if (openDirector == 1) {
            // A 6dp rect clipped to the band 1.5dp to 4.5dp right of markerX leaves a 3dp tick
            // beside the marker; the negative case mirrors it to the left.
            if (pointDiff > 0) {
                barPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF5455));
                markerPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF5455));
                // 标记线右侧
                canvas.save();
                canvas.clipRect(markerX + dpToPx(1.5f), dpToPx(30), markerX + dpToPx(4.5f), dpToPx(42));
                canvas.drawRect(markerX, dpToPx(30), markerX + dpToPx(6), dpToPx(42), barPaint);
                canvas.restore();
            } else if (pointDiff < 0) {
                barPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_0AAB62));
                markerPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_0AAB62));
                // 标记线左侧
                canvas.save();
                canvas.clipRect(markerX - dpToPx(4.5f), dpToPx(30), markerX - dpToPx(1.5f), dpToPx(42));
                canvas.drawRect(markerX - dpToPx(6), dpToPx(30), markerX, dpToPx(42), barPaint);
                canvas.restore();
            } else {
                // 0点差用灰色
                markerPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_666));
            }
        } else {
            // Colours and tick sides are swapped relative to openDirector 1, matching the swapped
            // sides in layoutBars.
            if (pointDiff > 0) {
                barPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_0AAB62));
                markerPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_0AAB62));
                // 标记线左侧
                canvas.save();
                canvas.clipRect(markerX - dpToPx(4.5f), dpToPx(30), markerX - dpToPx(1.5f), dpToPx(42));
                canvas.drawRect(markerX - dpToPx(6), dpToPx(30), markerX, dpToPx(42), barPaint);
                canvas.restore();
            } else if (pointDiff < 0) {
                barPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF5455));
                markerPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FF5455));
                // 标记线右侧
                canvas.save();
                canvas.clipRect(markerX + dpToPx(1.5f), dpToPx(30), markerX + dpToPx(4.5f), dpToPx(42));
                canvas.drawRect(markerX, dpToPx(30), markerX + dpToPx(6), dpToPx(42), barPaint);
                canvas.restore();
            } else {
                // 0点差用灰色
                markerPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_666));
            }
        }

        // 绘制当前价标签
        String markerText = "当前价" + currentPrice;
        float textWidth = priceTextPaint.measureText(markerText);

        // 绘制圆角背景
        float marginLeftSize = dpToPx(25f);
        // The background reaches 6dp left of the text start and marginLeftSize past its end, so it
        // isn't centred on markerX; at density 1 with 100px of text it spans markerX - 68.5 to
        // markerX + 62.5 while the text spans markerX - 62.5 to markerX + 37.5.
        canvas.drawRoundRect(markerX - (textWidth+marginLeftSize) / 2f-dpToPx(6), dpToPx(5), markerX + (textWidth+marginLeftSize) / 2f, dpToPx(24), dpToPx(8), dpToPx(8), markerPaint);
        // 绘制当前价格文本
        canvas.drawText(markerText, markerX - (textWidth+marginLeftSize) / 2f, dpToPx(18), priceTextPaint);

        // 在订购价位置绘制一格宽度的颜色
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_666));
        // Painted last so the grey divider sits over every fill; the same clipping turns a 6dp
        // rect into a 3dp line centred on the split.
        canvas.save();
        canvas.clipRect(barLeft + barWidth * getOrderRatio() - dpToPx(1.5f), dpToPx(30), barLeft + barWidth * getOrderRatio() + dpToPx(1.5f), dpToPx(42));
        canvas.drawRect(barLeft + barWidth * getOrderRatio() - dpToPx(3), dpToPx(30), barLeft + barWidth * getOrderRatio() + dpToPx(3), dpToPx(42), barPaint);
        canvas.restore();
    }

    /**
     * Changes only the label text; the marker keeps its position until updatePrice supplies a new
     * pointDiff.
     */
    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
        invalidate();
    }

    /**
     * This and the setters below store the value without invalidating, so the change shows only on
     * the next redraw.
     */
    public void setOpenDirector(int openDirector) {
        this.openDirector = openDirector;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setSlPoint(int slPoint) {
        this.slPoint = slPoint;
    }

    public void setSlPrice(BigDecimal slPrice) {
        this.slPrice = slPrice;
    }

    public void setTpPoint(int tpPoint) {
        this.tpPoint = tpPoint;
    }

    public void setTpPrice(BigDecimal tpPrice) {
        this.tpPrice = tpPrice;
    }
}
