/*
 * Enumerates the eleven indicators, each with a short tag, a Chinese display name and an English
 * full name, read through plain getters. IndicatorParam points at these constants to group its
 * settings by indicator.
 */
package com.landavo.chart.indicator2;

public enum IndicatorType {

    MA("MA", "移动平均线", "Moving Average"),

    EMA("EMA", "指数平均数指标", "Exponential Moving Average"),

    BOLL("BOLL", "布林指标线", "Bollinger Bands"),

    MACD("MACD", "指数平滑异步移动平均线", "Moving Average Convergence / Divergence"),

    KDJ("KDJ", "随机指标", "KDJ Index"),

    RSI("RSI", "相对强弱指数", "Relative Strength Index"),

    DMI("DMI", "趋向指标", "Directional Movement Index"),

    WR("WR", "威廉指标", "Williams %R / Williams Overbought/Oversold Index"),

    DMA("DMA", "平行线差指标", "Different of Moving Average"),

    CCI("CCI", "顺势指标", "Commodity Channel Index"),

    ATR("ATR", "真实波动幅度均值", "Average True Range");

    /**
     * For each constant the tag text equals the constant's own name, though it is stored
     * separately.
     */
    private String tag;

    private String chineseName;

    private String englishName;

    IndicatorType(String tag, String chineseName, String englishName) {
        this.tag = tag;
        this.chineseName = chineseName;
        this.englishName = englishName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getTag() {
        return tag;
    }
}
