/*
 * Formats prices, percentage changes, money amounts and tick counts as strings or color-spanned
 * text, and maps a trade direction to text, color and index. Direction 1 means rise, and every
 * other value is treated as fall. A null price becomes the funds_default_text string, while a null
 * or zero target becomes trade_profit_loss_not_setting. The tick helpers measure an absolute price
 * gap in whole minimum steps, rounding down.
 */
package com.sydara.tech.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.sydara.tech.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 价格格式化工具类
 */
public class PriceFormatter {

    /**
     * 计算最新价与开盘价之间的tick点数
     */
    public static int calcPriceTicks(BigDecimal curPrice, BigDecimal openPrice, BigDecimal minTickPrice) {
        // A null or zero current price gives 0 ticks. For example, current 105.5, open 100 and
        // tick 2 give 5.5 / 2 = 2.75, which rounds down to 2.
        if(curPrice == null || curPrice.compareTo(BigDecimal.ZERO) == 0) {
            return 0;
        }
        return curPrice.subtract(openPrice).abs().divide(minTickPrice, 0, RoundingMode.DOWN).intValue();
    }


    public static String formatPrice(Context context, BigDecimal price) {
        return formatPriceOption(context, price, false);
    }

    /**
     * 数值格式化方法
     *
     * @param clearZero 是否舍去小数点后面为0的数位，比如默认保留两位的，3.00 将显示成3
     */
    public static String formatPriceOption(Context context, BigDecimal price, boolean clearZero) {
        if (price == null) {
            return context.getString(R.string.funds_default_text);
        }
        if (clearZero) {
            // stripTrailingZeros with toPlainString turns 3.00 into "3" and 100.0 into "100"
            // without scientific notation.
            return price.stripTrailingZeros().toPlainString();
        }
        return price.toPlainString();
    }

    /**
     * 计算涨跌幅百分比
     */
    public static String formatChangeRate(BigDecimal changeRate) {
        if (changeRate == null) {
            return "";
        }
        final DecimalFormat fmt;
        // Zero and positive rates get an explicit plus, while negatives already print their minus.
        // The % pattern multiplies by 100 and keeps at most two decimals, so 0.01234 becomes
        // "+1.23%".
        if (changeRate.signum() >= 0) {
            fmt = new DecimalFormat("+0.##%");
        } else {
            fmt = new DecimalFormat("0.##%");
        }
        return fmt.format(changeRate);
    }

    public static BigDecimal calcAmount(BigDecimal curPrice, int quantity, BigDecimal priceMultiple) {
        return calcAmountWithFactor(curPrice, quantity, priceMultiple, BigDecimal.ONE);
    }

    /**
     * 金额计算
     *
     * @param price         价格
     * @param quantity      手数
     * @param priceMultiple 合约乘数
     * @param priceFactor   金额转换
     * @return amount 金额
     */
    public static BigDecimal calcAmountWithFactor(BigDecimal price, int quantity, BigDecimal priceMultiple, BigDecimal priceFactor) {
        // Example: price 3500.5 × 2 lots × multiple 10 × factor 1 = 70010.00, rounded half-up to
        // two decimals.
        return price.multiply(BigDecimal.valueOf(quantity)).multiply(priceMultiple).multiply(priceFactor).setScale(2, RoundingMode.HALF_UP);
    }

    public static SpannableString formatColoredPrice(Context context, BigDecimal price) {
        return formatColoredPriceWithPrefix(context, price, null);
    }


    public static SpannableString formatColoredPriceWithPrefix(Context context, BigDecimal price, String prefix) {
        if (price == null) {
            return new SpannableString(context.getString(R.string.funds_default_text));
        }
        // Stripping first makes 1.50 print as "1.5"; zero prints as a bare "0" with no sign yet
        // still takes the rise color.
        price = price.stripTrailingZeros();

        String strPrice = new StringBuilder()
                .append(prefix == null ? "" : prefix)
                .append(price.signum() > 0 ? "+" : "")
                .append(price.signum() == 0 ? "0" : price.toPlainString()).toString();
        SpannableString text = new SpannableString(strPrice);
        // Zero and positive values are colored rise and negatives fall; the span covers the whole
        // text, prefix included.
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                price.signum() >= 0 ? R.color.color_rise : R.color.color_fall)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return text;
    }

    public static SpannableString formatSignedColoredPrice(Context context, BigDecimal price) {
        if (price == null) {
            return new SpannableString(context.getString(R.string.funds_default_text));
        }
        price = price.stripTrailingZeros();

        String strPrice = new StringBuilder()
                .append(price.signum() < 0 ? "" : "+")
                .append(price.signum() == 0 ? "0" : price.toPlainString()).toString();
        SpannableString text = new SpannableString(strPrice);

        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                price.signum() >= 0 ? R.color.color_rise : R.color.color_fall)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * 获取跳位止盈
     *
     * @param ticks   止盈跳位
     * @param pt      最小变动价位
     * @return 跳位止盈描述文本
     */
    public static String formatTickProfit(Context context, BigDecimal ticks, BigDecimal pt) {
        if (ticks == null || ticks.compareTo(BigDecimal.ZERO) == 0) {
            return context.getResources().getString(R.string.trade_profit_loss_not_setting);
        }
        // ticks is treated as a price distance, so ticks -7.5 with pt 2 gives 3点.
        BigDecimal profitTick = ticks.abs().divide(pt, 0, RoundingMode.DOWN);

        return profitTick.intValue() + "点";
    }

    public static String formatTickGap(Context context, BigDecimal targetPrice, BigDecimal openPrice, BigDecimal pt) {
        if (targetPrice == null || targetPrice.compareTo(BigDecimal.ZERO) == 0) {
            return context.getResources().getString(R.string.trade_profit_loss_not_setting);
        }
        // Same gap as calcPriceTicks, with a 点 suffix; formatTickGapLabel computes it identically.
        BigDecimal gapTick = targetPrice.subtract(openPrice)
                .abs()
                .divide(pt, 0, RoundingMode.DOWN);
        return gapTick.intValue() + "点";
    }

    public static String formatTickGapLabel(Context context, BigDecimal targetPrice, BigDecimal openPrice, BigDecimal pt) {
        if (targetPrice == null || targetPrice.compareTo(BigDecimal.ZERO) == 0) {
            return context.getResources().getString(R.string.trade_profit_loss_not_setting);
        }
        BigDecimal gapTick = targetPrice.subtract(openPrice).abs().divide(pt, 0, RoundingMode.DOWN);
        return gapTick.intValue() + "点";
    }

    public static String formatTickGapPlain(Context context, BigDecimal targetPrice, BigDecimal openPrice, BigDecimal pt) {
        if (targetPrice == null || targetPrice.compareTo(BigDecimal.ZERO) == 0) {
            return context.getResources().getString(R.string.trade_profit_loss_not_setting);
        }
        BigDecimal gapTick = targetPrice.subtract(openPrice).abs().divide(pt, 0, RoundingMode.DOWN);
        // Only the step count is returned, so target 110, open 100 and pt 3 give "3".
        return "" + gapTick.intValue();
    }

    public static SpannableString formatColoredChange(Context context, BigDecimal profitLoss) {
        return formatColoredChangeWithPrefix(context, profitLoss, null);
    }

    public static SpannableString formatColoredChangeWithPrefix(Context context, BigDecimal change, String prefix) {
        if (change == null) {
            return new SpannableString(context.getString(R.string.funds_default_text));
        }
        // Zero gets no plus and shares the color_EB5455 resource with positive values; negatives
        // use color_00C299.
        change = change.stripTrailingZeros();
        String strPrice = new StringBuilder()
                .append(prefix == null ? "" : prefix)
                .append(change.signum() > 0 ? "+" : "")
                .append(change.toPlainString()).toString();
        SpannableString text = new SpannableString(strPrice);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                change.signum() >= 0 ? R.color.color_EB5455 : R.color.color_00C299)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * 按购买方向计算价差，方向为1时为 curPrice - postPrice，否则为 postPrice - curPrice
     */
    public static BigDecimal calcProfitLoss(int direction, BigDecimal postPrice, BigDecimal curPrice) {
        // With post 100 and current 103, direction 1 gives 3 and any other direction gives -3.
        return direction == 1 ? curPrice.subtract(postPrice) : postPrice.subtract(curPrice);
    }

    public static String getBuyDirectionText(Context context, int direction) {
        return context.getString(direction == 1 ? R.string.buy_rise : R.string.buy_fall);
    }

    public static SpannableString getBuyDirectionColoredText(Context context, int direction) {
        String text = getBuyDirectionText(context, direction);
        SpannableString coloredText = new SpannableString(text);
        coloredText.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(context, direction == 1 ? R.color.color_rise : R.color.color_fall)),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return coloredText;
    }

    /**
     * 将direction转换为数组下标
     */
    public static int getDirectionIndex(int direction) {
        // Direction 1 maps to index 0 and every other value to 1.
        return direction == 1 ? 0 : 1;
    }
}
