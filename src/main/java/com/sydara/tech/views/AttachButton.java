/*
 * A draggable floating text button that shows the summed profit or loss of the held positions in
 * one contract. setContractCode binds the contract and hides the button unless HoldPositionManager
 * holds a position in it. updateProfit adds up the amount for each matching position, tints the
 * left drawable with the rise or fall colour and sets the text. While the button is attached,
 * EventBus price events for the bound contract run the calculation again. onTouchEvent drags the
 * button inside its parent and, on release, animates it to just past the nearer side edge; a
 * gesture that turned into a drag is not passed on as a click.
 */
package com.sydara.tech.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.sydara.tech.R;
import com.sydara.tech.beans.HoldPositionInfo;
import com.sydara.tech.beans.SkuInfo;
import com.sydara.tech.manager.HoldPositionManager;
import com.sydara.tech.manager.PriceManager;
import com.sydara.tech.manager.SkuManager;
import com.sydara.tech.quotation.beans.IPriceInfo;
import com.sydara.tech.quotation.holder.PriceInfoHolder;
import com.sydara.tech.utils.PriceFormatter;
import com.landavo.base.device.DisplayUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 悬浮按钮
 * 在android进行触摸移动时，首先会判断该控件的 dispatchTouchEvent(TouchEvent ev)方法是否消费了该事件，
 * 若是，则接下来的Move,Up事件会继续传递。
 */
@SuppressLint("AppCompatCustomView")
public class AttachButton extends TextView {

    private final String TAG = "AttachButton";

    // 开始触摸x坐标
    private float mTouchStartX;
    // 开始触摸y坐标
    private float mTouchStartY;

    /**
     * Holds the commodity id this button reports on; it stays null until setContractCode runs, and
     * onPriceChange ignores every event until then.
     */
    private String mContractCode;

    // 是否在拖动
    private boolean mIsDragging = false;
    // 可移动范围 宽
    private int mParentWidth = 0;
    // 可移动范围 高
    private int mParentHeight = 0;
    //最高处尺寸
    private int mParentTop = 0;

    //是否有吸边
    private boolean snapToEdge = true;

    private boolean draggable = true;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绑定数据
     */
    public void setContractCode(@NonNull String contractCode) {
        // The code is stored before the visibility checks, so later price events can still match
        // it even while the button is hidden.
        mContractCode = contractCode;

        List<HoldPositionInfo> holdPositionList = HoldPositionManager.getInstance().getHoldPositions();
        // When there are no positions at all, the button hides without recomputing, so the text
        // and tint keep whatever they last showed.
        if (holdPositionList == null || holdPositionList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        //没有对应的合约持仓，隐藏
        boolean hasContract = false;
        for (HoldPositionInfo holdPositionInfo : holdPositionList) {
            if (holdPositionInfo.getCommodityId().equals(mContractCode)) {
                hasContract = true;
            }
        }
        if (!hasContract) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
            // updateProfit scans the whole list again and filters on mContractCode itself.
            updateProfit(holdPositionList);
        }
    }

    /**
     * 计算某个合约持仓盈亏
     */
    private void updateProfit(@NonNull List<HoldPositionInfo> holdPositionList) {

        // Accumulates an amount for each matching position. A position is skipped when its price
        // or SKU info is not loaded, so the total can be partial. With no usable position the
        // total stays zero.
        BigDecimal totalPl = BigDecimal.ZERO;

        for (HoldPositionInfo holdPositionInfo : holdPositionList) {
            boolean rightContract = holdPositionInfo.getCommodityId().equals(mContractCode);
            if (!rightContract) continue;

            IPriceInfo priceInfoHolder = PriceManager.getInstance().getPriceInfo(holdPositionInfo.getCommodityId());
            SkuInfo skuInfo = SkuManager.getInstance().getSkuInfo(holdPositionInfo.getSkuId());

            if (priceInfoHolder == null || skuInfo == null) continue;

            //盈亏
            BigDecimal pl = PriceFormatter.calcProfitLoss(holdPositionInfo.getOpenDirector(),
                    holdPositionInfo.getHoldPositionPrice(), priceInfoHolder.getLatestPrice());

            BigDecimal tempPl;
            //优惠券持仓，盈亏调整为负数时，按照0显示
            if (holdPositionInfo.isCoupon() && pl.signum() < 0) {
                // Coupon positions are floored at zero. For example, a coupon position with pl of
                // -3.5 adds 0.00, while a normal position adds calcAmount(pl, num, weight).
                tempPl = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);
            } else {
                //数量
                int num = holdPositionInfo.getNum();
                //规格
                BigDecimal weight = skuInfo.getWeight();
                //总盈亏
                tempPl = PriceFormatter.calcAmount(pl, num, weight);
            }
            totalPl = totalPl.add(tempPl);
        }

        //盈亏 颜色
        int plColor;
        // Zero counts as a rise, so a flat total is shown in color_rise.
        if (totalPl.signum() >= 0) {
            plColor = R.color.color_rise;
        } else {
            plColor = R.color.color_fall;
        }

        // On API 23 and later the TextView tints all its compound drawables. Earlier versions tint
        // only the left drawable, using a mutated copy that keeps the original bounds, because
        // setCompoundDrawables uses whatever bounds the drawables already have. That older path
        // also sets the top, right and bottom drawables to null.
        if (Build.VERSION.SDK_INT >= 23) {
            setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), plColor)));
        } else {
            Drawable drawable = getCompoundDrawables()[0];
            if (drawable != null) {
                Drawable tintDrawable = tintDrawable(drawable, ContextCompat.getColorStateList(getContext(), plColor));// 改变后的颜色
                tintDrawable.setBounds(drawable.getBounds());
                setCompoundDrawables(tintDrawable, null, null, null);
            }
        }

        //盈亏
        setText(PriceFormatter.formatSignedColoredPrice(getContext(), totalPl));
    }

    @NonNull
    private Drawable mutateDrawable(@NonNull Drawable drawable) {
        // Takes a fresh instance from the constant state when one exists, so that mutate() and the
        // tint do not change other drawables that share that state.
        Drawable.ConstantState state = drawable.getConstantState();
        return DrawableCompat.wrap(state != null ? state.newDrawable() : drawable).mutate();
    }

    /**
     * Recomputes only when the update's contract code matches this button's contract. With no
     * positions it returns without touching the display.
     */
    private void refreshProfitForPrice(@Nullable IPriceInfo contractPriceInfo) {
        List<HoldPositionInfo> holdPositionList = HoldPositionManager.getInstance().getHoldPositions();
        if (holdPositionList == null || holdPositionList.isEmpty()) {
            return;
        }
        if (mContractCode.equals(contractPriceInfo.getContractCode())) {
            updateProfit(holdPositionList);
        }
    }

    /**
     * Tints the copy made by mutateDrawable and returns it; the caller must install the copy on
     * the view.
     */
    public Drawable tintDrawable(@NonNull Drawable drawable, ColorStateList colorStateList) {
        Drawable wrappedDrawable = mutateDrawable(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    /**
     * super still runs, so onTouchEvent sees every event. Returning true in every case keeps this
     * view as the target for the rest of the gesture, even when super did not consume DOWN.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        return true;
    }

    public String getmContractCode() {
        return mContractCode;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceChange(PriceInfoHolder contractPriceInfoHolder) {
        // Events can arrive before a contract is bound; those events are dropped.
        if (contractPriceInfoHolder == null || mContractCode == null) {
            return;
        }

        refreshProfitForPrice(contractPriceInfoHolder.getPriceInfo());
    }

    /**
     * Dragging uses raw screen coordinates. Each move shifts the view by the change since the
     * previous accepted event and then clamps it inside the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggable) {
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN dims the button and reads the parent's size and top edge again, because
                    // the parent may have changed since the last drag. It also clears the drag
                    // flag, so a fresh gesture can become a click again.
                    setAlpha(0.6f);
                    mIsDragging = false;
                    mTouchStartX = x;
                    mTouchStartY = y;
                    // 获取可移动范围
                    ViewGroup parentView = (ViewGroup) this.getParent();
                    if (parentView != null) {
                        int[] locations = new int[2];
                        parentView.getLocationInWindow(locations);
                        mParentHeight = parentView.getMeasuredHeight();
                        mParentWidth = parentView.getMeasuredWidth();
                        mParentTop = locations[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 边界判断, 不可移除手机屏幕外
                    if (x < 0 || x > mParentWidth || y < mParentTop || y > mParentTop + mParentHeight) {
                        break;
                    }

                    float mMoveStartX = x - mTouchStartX;
                    float mMoveStartY = y - mTouchStartY;
                    // Once a move is 2 pixels or more from the last point, the gesture counts as a
                    // drag until the next DOWN. For example, a 1.5px jitter leaves it a click
                    // candidate, while a move of (3, 4) gives a distance of 5 and starts a drag.
                    // Small moves still shift the view.
                    if (!mIsDragging) {
                        // 防止抖动
                        double distance = Math.sqrt(mMoveStartX * mMoveStartX + mMoveStartY * mMoveStartY);
                        if (distance < 2) {
                            mIsDragging = false;
                        } else {
                            mIsDragging = true;
                        }
                    }
                    // 移动后的位置
                    float mX = this.getX() + mMoveStartX;
                    float mY = this.getY() + mMoveStartY;
                    // 边界判断左顶点, 不可移除手机屏幕外
                    if (mX < 0) {
                        mX = 0;
                    }
                    // 边界判断右侧, 不可移除手机屏幕外
                    else if (mX > mParentWidth - getWidth()) {
                        mX = mParentWidth - getWidth();
                    }
                    // 边界判断最顶部, 不可移除头部
                    if (mY < 0) {
                        mY = 0;
                    }
                    // 边界判断最底部, 不可移除尾部
                    else if (mY > mParentHeight - getHeight()) {
                        mY = mParentHeight - getHeight();
                    }
                    this.setX(mX);
                    this.setY(mY);
                    // The start point moves to this event, so the next move applies only its own
                    // change and deltas do not pile up.
                    mTouchStartX = x;
                    mTouchStartY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    setAlpha(0.9f);
                    if (snapToEdge) {
                        // The side comes from the last touch x compared with half the parent
                        // width. The 16dp offset leaves the button partly past the edge on either
                        // side, and only x is animated, so y stays where the button was dropped.
                        if (mTouchStartX <= mParentWidth / 2) {
                            this.animate().x(-DisplayUtils.dpToPx(16.0f)).start();
                        } else {
                            this.animate().x(mParentWidth - getWidth() + DisplayUtils.dpToPx(16.0f)).start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // 处理点击事件, 移动中不处理
        if (mIsDragging) {
            return mIsDragging;
        }
        return super.onTouchEvent(event);
    }
}
