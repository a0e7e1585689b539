/*
 * Maps an IndicatorType to a new builder for that indicator, each built from the same context and
 * K-line data.
 */
package com.landavo.chart.util;

import android.content.Context;

import com.landavo.chart.builder.AtrBuilder;
import com.landavo.chart.builder.BaseBuilder;
import com.landavo.chart.builder.BollBuilder;
import com.landavo.chart.builder.CciBuilder;
import com.landavo.chart.builder.DmaBuilder;
import com.landavo.chart.builder.DmiBuilder;
import com.landavo.chart.builder.EmaBuilder;
import com.landavo.chart.builder.KdjBuilder;
import com.landavo.chart.builder.MaBuilder;
import com.landavo.chart.builder.MacdBuilder;
import com.landavo.chart.builder.RsiBuilder;
import com.landavo.chart.builder.WrBuilder;
import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator2.IndicatorType;

public class IndicatorFactory {

    public static BaseBuilder create(Context context, IndicatorType indicator,
                                     KLineData kLineData) {
        // Every call creates a fresh builder and nothing is cached. A null indicator makes the
        // switch itself throw NullPointerException before any case is checked.
        switch (indicator) {
            case MA:
                return new MaBuilder(context, kLineData);
            case EMA:
                return new EmaBuilder(context, kLineData);
            case BOLL:
                return new BollBuilder(context, kLineData);
            case MACD:
                return new MacdBuilder(context, kLineData);
            case KDJ:
                return new KdjBuilder(context, kLineData);
            case RSI:
                return new RsiBuilder(context, kLineData);
            case DMI:
                return new DmiBuilder(context, kLineData);
            case WR:
                return new WrBuilder(context, kLineData);
            case DMA:
                return new DmaBuilder(context, kLineData);
            case CCI:
                return new CciBuilder(context, kLineData);
            case ATR:
                return new AtrBuilder(context, kLineData);
            // Reached by any IndicatorType constant that has no case here. A constant added to the
            // enum needs a matching case, or create throws at runtime.
            default:
                throw new IllegalArgumentException("No Such EIndex : " + indicator);
        }
    }

}
