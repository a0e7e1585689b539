/*
 * Each constant is one tunable indicator setting, holding the IndicatorType it belongs to, a
 * display label, a default value and integer lower and upper bounds, all read through getters.
 * Labels repeat across constants, for example MA_LINE_1 and EMA_LINE_1 carry the same text, so the
 * constant itself, not its label, identifies a setting.
 */
package com.landavo.chart.indicator2;

public enum IndicatorParam {

    /** MA */

    MA_LINE_1(IndicatorType.MA, "移动平均周期1", 5, 1, 300),

    MA_LINE_2(IndicatorType.MA, "移动平均周期2", 10, 1, 300),

    MA_LINE_3(IndicatorType.MA, "移动平均周期3", 20, 1, 300),

    EMA_LINE_1(IndicatorType.EMA, "移动平均周期1", 5, 1, 300),

    EMA_LINE_2(IndicatorType.EMA, "移动平均周期2", 10, 1, 300),

    EMA_LINE_3(IndicatorType.EMA, "移动平均周期3", 20, 1, 300),

    /** BOLL */

    BOLL_N(IndicatorType.BOLL, "时间周期", 20, 5, 300),

    /**
     * As an int, this deviation can only take the whole values 1 to 10, starting at 2.
     */
    BOLL_P(IndicatorType.BOLL, "偏差", 2, 1, 10),

    /** MACD */

    MACD_LONG(IndicatorType.MACD, "长周期", 26, 20, 100),

    MACD_SHORT(IndicatorType.MACD, "短周期", 12, 5, 40),

    MACD_N(IndicatorType.MACD, "移动平均周期", 9, 2, 60),

    /** KDJ */

    KDJ_N(IndicatorType.KDJ, "时间周期", 9, 1, 100),

    KDJ_LINE_1(IndicatorType.KDJ, "移动平均周期1", 3, 2, 40),

    KDJ_LINE_2(IndicatorType.KDJ, "移动平均周期2", 3, 2, 40),

    /** RSI */

    RSI_LINE_1(IndicatorType.RSI, "移动平均周期1", 6, 2, 200),

    RSI_LINE_2(IndicatorType.RSI, "移动平均周期2", 12, 2, 200),

    RSI_LINE_3(IndicatorType.RSI, "移动平均周期3", 24, 2, 200),

    /** DMI */

    DMI_LINE(IndicatorType.DMI, "移动平均周期", 14, 1, 100),

    DMI_N(IndicatorType.DMI, "股票特性参数", 6, 1, 100),

    /** WR */

    WR_LINE_1(IndicatorType.WR, "移动平均周期1", 10, 2, 100),

    WR_LINE_2(IndicatorType.WR, "移动平均周期2", 6, 2, 100),

    /** DMA */

    DMA_LONG(IndicatorType.DMA, "长周期", 50, 1, 250),

    DMA_SHORT(IndicatorType.DMA, "短周期", 10, 1, 60),

    /** CCI */

    CCI_N(IndicatorType.CCI, "移动平均周期", 14, 1, 999),

    /** ATR */

    ATR_N(IndicatorType.ATR, "移动平均周期", 14, 1, 300),


    ;

    /**
     * Holds the owning indicator type, not a position.
     */
    private IndicatorType index;

    private String name;

    private int defaultVal;

    private int minVal;

    private int maxVal;

    /**
     * Nothing here checks that the default lies within its bounds; each listed default does, for
     * example 26 within 20 to 100.
     */
    IndicatorParam(IndicatorType index, String name, int defaultVal, int minVal, int maxVal) {
        this.index = index;
        this.name = name;
        this.defaultVal = defaultVal;
        this.minVal = minVal;
        this.maxVal = maxVal;
    }

    public int getDefaultVal() {
        return defaultVal;
    }

    public IndicatorType getIndex() {
        return index;
    }

    public int getMaxVal() {
        return maxVal;
    }

    public int getMinVal() {
        return minVal;
    }

    public String getName() {
        return name;
    }
}
