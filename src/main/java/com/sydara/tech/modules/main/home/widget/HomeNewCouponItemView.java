/*
 * Draws one new-user coupon card: a background image, a price on the left and two lines of text on
 * the right. The view's height follows the background's aspect ratio. Text is placed in a fixed
 * 918 x 291 design space that onDraw scales to the real size. The two setters fill the same three
 * strings, from either a recharge award or a register coupon, replace missing values with "--" and
 * invalidate so the next draw shows them.
 */
package com.sydara.tech.modules.main.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.sydara.tech.R;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;
import com.sydara.tech.beans.ThreeRechargeAwardsBean;

public class HomeNewCouponItemView extends View {

    /**
     * These are design-space units. Every coordinate in drawPrice and drawDescription is expressed
     * in them.
     */
    private static final float DESIGN_WIDTH = 918f;
    private static final float DESIGN_HEIGHT = 291f;
    private static final int TEXT_COLOR = Color.rgb(0x5b, 0x39, 0x17);

    private final Drawable background;
    /**
     * One paint is shared by all text runs, so each draw step calls setupPaint first to reset its
     * size, colour and typeface.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    private String amountText = "--";
    private String titleText = "--";
    private String subtitleText = "--";

    public HomeNewCouponItemView(Context context) {
        this(context, null);
    }

    public HomeNewCouponItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewCouponItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = AppCompatResources.getDrawable(context, R.drawable.img_home_new_coupon_one);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A missing background gives 0 x 0. The width resolves against the spec and the height
        // scales to keep the aspect ratio. For example, a 918 x 291 image at a width of 459 gives
        // round(145.5) = 146.
        int width = background == null ? 0 : background.getIntrinsicWidth();
        int height = background == null ? 0 : background.getIntrinsicHeight();
        int measuredWidth = resolveSize(width, widthMeasureSpec);
        int measuredHeight = width == 0 ? height : Math.round(height * (float) measuredWidth / width);
        setMeasuredDimension(measuredWidth, resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (background != null) {
            background.setBounds(0, 0, getWidth(), getHeight());
            background.draw(canvas);
        }

        int save = canvas.save();
        // The scale can differ per axis when the measured size doesn't keep the background's
        // ratio. In that case the text stretches with it.
        canvas.scale(getWidth() / DESIGN_WIDTH, getHeight() / DESIGN_HEIGHT);
        drawPrice(canvas);
        drawDescription(canvas);
        // Restoring to the saved count undoes the scale, so later drawing uses real pixels.
        canvas.restoreToCount(save);
    }

    public void setRechargeAward(@Nullable ThreeRechargeAwardsBean.AwardBean awardBean) {
        String pay = orDefault(awardBean == null ? null : awardBean.getPay());
        amountText = orDefault(awardBean == null ? null : awardBean.getGift());
        // Pay 100 and gift 20 give the title 首充100送20元福利. A missing value shows as "--" inside the
        // sentence.
        titleText = "首充" + pay + "送" + amountText + "元福利";
        subtitleText = "新人专享首充福利";
        invalidate();
    }

    public void setRegisterCoupon(@Nullable ThreeNewRegisterCouponBean.CouponInfo couponInfo) {
        amountText = orDefault(couponInfo == null ? null : couponInfo.getShowAmount());
        titleText = orDefault(couponInfo == null ? null : couponInfo.getCouponName());
        // The suffix is added only when the name neither ends in 券 nor is the placeholder. For
        // example, 新人 becomes 新人订购券 and 体验券 stays unchanged.
        if (!titleText.endsWith("券") && !"--".equals(titleText)) {
            titleText += "订购券";
        }
        subtitleText = "新人福利券 收益可提现";
        invalidate();
    }

    private void drawPrice(Canvas canvas) {
        String prefix = "¥";
        // Each part is measured at its own size: the ¥ at 45 and the amount at 70. The pair is
        // then centered within the left 300 units; a 30-wide prefix and a 120-wide amount start at
        // (300 - 150) / 2 = 75.
        setupPaint(45f, TEXT_COLOR, Typeface.BOLD);
        float prefixWidth = paint.measureText(prefix);
        setupPaint(70f, TEXT_COLOR, Typeface.BOLD);
        float valueWidth = paint.measureText(amountText);
        float priceWidth = prefixWidth + valueWidth;
        float priceStartX = (300f - priceWidth) / 2f;
        float baseLine = 159f;

        // The paint is reset to each size again before drawing, because it was left at 70 after
        // measuring.
        setupPaint(45f, TEXT_COLOR, Typeface.BOLD);
        canvas.drawText(prefix, priceStartX, baseLine, paint);
        setupPaint(70f, TEXT_COLOR, Typeface.BOLD);
        canvas.drawText(amountText, priceStartX + prefixWidth, baseLine, paint);
    }

    private void drawDescription(Canvas canvas) {
        float x = 366f;
        float maxTextWidth = 520f;

        setupPaint(45f, TEXT_COLOR, Typeface.BOLD);
        // The paint must already be at 45 for the measurement inside fitTextSize to match the size
        // being scaled.
        fitTextSize(titleText, 45f, maxTextWidth, Typeface.BOLD);
        canvas.drawText(titleText, x, 117f, paint);

        setupPaint(38f, TEXT_COLOR, Typeface.NORMAL);
        fitTextSize(subtitleText, 38f, maxTextWidth, Typeface.NORMAL);
        canvas.drawText(subtitleText, x, 180f, paint);
    }

    /**
     * Scales the size down in proportion when the text is too wide, and never enlarges it. For
     * example, a 650-wide title at 45 becomes 45 * 520 / 650 = 36.
     */
    private void fitTextSize(String text, float maxTextSize, float maxWidth, int style) {
        float textWidth = paint.measureText(text);
        if (textWidth > maxWidth) {
            setupPaint(maxTextSize * maxWidth / textWidth, TEXT_COLOR, style);
        }
    }

    private String orDefault(@Nullable String value) {
        // Both null and an empty string map to the "--" placeholder.
        return value == null || value.length() == 0 ? "--" : value;
    }

    private void setupPaint(float textSize, int color, int style) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(color);
        // A typeface is created on every call, so style switches between text runs take effect.
        paint.setTypeface(Typeface.create("sans-serif", style));
        paint.setTextAlign(Paint.Align.LEFT);
    }

}
