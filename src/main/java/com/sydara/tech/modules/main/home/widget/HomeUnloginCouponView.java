/*
 * Draws the logged-out coupon banner in one of two modes. In special-channel mode it shows a
 * single image. Otherwise it shows a background, a total line, a header pill and three coupon
 * cards laid out in a 1035 x 390 design space scaled to the view. The height follows the aspect
 * ratio of whichever background the mode uses, so switching mode triggers a relayout, while new
 * coupon data only triggers a redraw. Missing data shows "--" in every text slot.
 */
package com.sydara.tech.modules.main.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.sydara.tech.R;
import com.sydara.tech.beans.ThreeNewRegisterCouponBean;

public class HomeUnloginCouponView extends View {

    private static final float DESIGN_WIDTH = 1035f;
    private static final float DESIGN_HEIGHT = 390f;
    /**
     * Each card is 290 wide and spans y 178 to 348. The cards sit at x 49, 369 and 689, 320 apart,
     * which leaves a 30-unit gap, and the last one ends at 979.
     */
    private static final float ITEM_WIDTH = 290f;
    private static final float ITEM_TOP = 178f;
    private static final float ITEM_BOTTOM = 348f;
    private static final int ACCENT_COLOR = Color.rgb(0xff, 0x4e, 0x2b);
    private static final int DARK_TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);

    private final Drawable background;
    private final Drawable itemBackground;
    private final Drawable specialBackground;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    private boolean specialChannel;
    /**
     * Null until setCouponData is called. Until then, every amount, title and the total draw as
     * "--".
     */
    private ThreeNewRegisterCouponBean couponData;

    public HomeUnloginCouponView(Context context) {
        this(context, null);
    }

    public HomeUnloginCouponView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeUnloginCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background = loadDrawable(R.drawable.bg_home_coupon_unlogin);
        itemBackground = loadDrawable(R.drawable.bg_home_coupon_unlogin_item);
        specialBackground = loadDrawable(R.drawable.img_home_coupon_unlogin_self);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size follows the drawable of the current mode, which is why
        // setSpecialChannel requests a layout.
        Drawable drawable = specialChannel ? specialBackground : background;
        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        int measuredWidth = resolveSize(width, widthMeasureSpec);
        // A missing drawable gives 0 x 0. For example, a 1035 x 390 image at a width of 690
        // measures 690 x 260.
        int measuredHeight = width == 0 ? height : Math.round(height * (float) measuredWidth / width);
        setMeasuredDimension(measuredWidth, resolveSize(measuredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Special-channel mode draws only its image and returns, so couponData is ignored and no
        // scaling is applied.
        if (specialChannel) {
            drawDrawable(canvas, specialBackground, 0f, 0f, getWidth(), getHeight());
            return;
        }

        drawDrawable(canvas, background, 0f, 0f, getWidth(), getHeight());
        int save = canvas.save();
        canvas.scale(getWidth() / DESIGN_WIDTH, getHeight() / DESIGN_HEIGHT);
        drawTotal(canvas);
        drawHeader(canvas);
        // Cards 1 to 3 map to the first, second and third coupon, left to right.
        drawCouponItem(canvas, 49f, getCouponByIndex(1));
        drawCouponItem(canvas, 369f, getCouponByIndex(2));
        drawCouponItem(canvas, 689f, getCouponByIndex(3));
        canvas.restoreToCount(save);
    }

    public void setCouponData(ThreeNewRegisterCouponBean couponData) {
        this.couponData = couponData;
        invalidate();
    }

    public void setSpecialChannel(boolean specialChannel) {
        // Setting the same mode again returns early and avoids a needless layout pass.
        if (this.specialChannel == specialChannel) {
            return;
        }
        this.specialChannel = specialChannel;
        requestLayout();
        invalidate();
    }

    private void drawTotal(Canvas canvas) {
        setupPaint(51f, Color.WHITE, Typeface.BOLD_ITALIC);
        String prefix = "新用户注册送";
        canvas.drawText(prefix, 50f, 81f, paint);
        // The total line is three runs at different sizes. Each run's x advances by the previous
        // run's width, measured before the paint switches size.
        float valueX = 50f + paint.measureText(prefix);
        setupPaint(72f, Color.WHITE, Typeface.BOLD_ITALIC);
        // Without data, the total shows "--" while the prefix and 元 still draw.
        String total = couponData == null ? "--" : String.valueOf(couponData.getTotalCoupon());
        canvas.drawText(total, valueX, 81f, paint);
        float suffixX = valueX + paint.measureText(total);
        setupPaint(51f, Color.WHITE, Typeface.BOLD_ITALIC);
        canvas.drawText("元", suffixX, 81f, paint);
    }

    private void drawHeader(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The pill is 48 high with a corner radius of 24, so its ends are semicircles. Its center
        // x, (49 + 383) / 2 = 216, is where the pill text is centered.
        RectF pillRect = new RectF(49f, 101f, 383f, 149f);
        canvas.drawRoundRect(pillRect, 24f, 24f, paint);

        setupPaint(33f, ACCENT_COLOR, Typeface.BOLD);
        drawCentered(canvas, "注册免费送 0成本下单", 216f, 137f);

        setupPaint(34f, Color.WHITE, Typeface.BOLD);
        // The second header text starts at 401, 18 units right of the pill's edge.
        canvas.drawText("新人券不盈利继续送券", 401f, 137f, paint);
    }

    private void drawCouponItem(Canvas canvas, float left, @Nullable ThreeNewRegisterCouponBean.CouponInfo couponInfo) {
        float right = left + ITEM_WIDTH;
        drawDrawable(canvas, itemBackground, left, ITEM_TOP, right, ITEM_BOTTOM);

        String amount = orDefault(couponInfo == null ? null : couponInfo.getShowAmount());
        String amountPrefix = "¥";
        setupPaint(36f, ACCENT_COLOR, Typeface.BOLD);
        float amountPrefixWidth = paint.measureText(amountPrefix);
        setupPaint(65f, ACCENT_COLOR, Typeface.BOLD);
        float amountWidth = paint.measureText(amount);
        float amountTotalWidth = amountPrefixWidth + amountWidth;
        // This centers the ¥ and amount pair within the card's 290-unit width, starting from the
        // card's left edge.
        float amountStartX = left + (ITEM_WIDTH - amountTotalWidth) / 2f;
        float amountBaseLine = 255f;

        setupPaint(36f, ACCENT_COLOR, Typeface.BOLD);
        canvas.drawText(amountPrefix, amountStartX, amountBaseLine, paint);
        setupPaint(65f, ACCENT_COLOR, Typeface.BOLD);
        canvas.drawText(amount, amountStartX + amountPrefixWidth, amountBaseLine, paint);

        String rawTitle = couponInfo == null ? null : couponInfo.getCouponName();
        String title = formatCouponName(rawTitle);
        setupPaint(37f, DARK_TEXT_COLOR, Typeface.BOLD);
        float titleWidth = paint.measureText(title);
        // A title wider than 262 shrinks in proportion, leaving 14 units each side. It is drawn
        // centered at left + 145, the card's midpoint.
        float maxTitleWidth = 262f;
        if (titleWidth > maxTitleWidth) {
            setupPaint(37f * maxTitleWidth / titleWidth, DARK_TEXT_COLOR, Typeface.BOLD);
        }
        drawCentered(canvas, title, left + 145f, 316f);
    }

    private String formatCouponName(@Nullable String rawTitle) {
        String title = orDefault(rawTitle);
        // Names that don't already end in 券 get 代金券 appended; the placeholder is left as is.
        if (!title.endsWith("券") && !"--".equals(title)) {
            return title + "代金券";
        }
        return title;
    }

    /**
     * This relies on setupPaint having set LEFT alignment, so subtracting half the measured width
     * puts the text's center on centerX.
     */
    private void drawCentered(Canvas canvas, String text, float centerX, float baseline) {
        float width = paint.measureText(text);
        canvas.drawText(text, centerX - width / 2f, baseline, paint);
    }

    private void drawDrawable(Canvas canvas, @Nullable Drawable drawable, float left, float top, float right, float bottom) {
        if (drawable == null) {
            return;
        }
        // Bounds are rounded to whole pixels. When called inside the scaled section, they are in
        // design units and are scaled by the canvas.
        drawable.setBounds(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        drawable.draw(canvas);
    }

    @Nullable
    private Drawable loadDrawable(int resId) {
        return AppCompatResources.getDrawable(getContext(), resId);
    }

    @Nullable
    private ThreeNewRegisterCouponBean.CouponInfo getCouponByIndex(int index) {
        if (couponData == null) {
            return null;
        }
        if (index == 1) {
            return couponData.getFirstCoupon();
        }
        if (index == 2) {
            return couponData.getSecondCoupon();
        }
        return couponData.getThirdCoupon();
    }

    private String orDefault(@Nullable String value) {
        return value == null || value.length() == 0 ? "--" : value;
    }

    private void setupPaint(float textSize, int color, int style) {
        // The paint is fully reset on every call, because drawHeader leaves a white fill before
        // the text runs set their own colour.
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(color);
        paint.setTypeface(Typeface.create("sans-serif", style));
        paint.setTextAlign(Paint.Align.LEFT);
    }

}
