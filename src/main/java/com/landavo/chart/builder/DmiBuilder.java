/*
 * Builds the DMI pane. AdxIndicator is computed from the DMI_LINE and DMI_N parameters, and four
 * lines come from it: PDI, MDI, ADX and ADXR. They are drawn over a transparent bar layer made
 * from the data source's zero markers.
 */
package com.landavo.chart.builder;

import android.content.Context;

import com.landavo.chart.data.KLineData;
import com.landavo.chart.indicator.AdxIndicator;
import com.landavo.chart.indicator2.IndicatorParam;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class DmiBuilder extends BaseBuilder {

    public DmiBuilder(Context context, KLineData dataSource) {
        super(context, dataSource);
    }

    @Override
    public CombinedData build() {
        // DMI_LINE goes in before DMI_N, matching the constructor's argument order; calculate()
        // must run before the getters are read.
        AdxIndicator indicator = new AdxIndicator(getBars(), getParam(IndicatorParam.DMI_LINE), getParam(IndicatorParam.DMI_N)).calculate();

        List<ILineDataSet> barSets = new ArrayList<>();
        // The four lines use palette indices 0 to 3, which take up all four colors.
        barSets.add(createBarSet("PDI", indicator.getPlusDi(), getColorRes(0), false));
        barSets.add(createBarSet("MDI", indicator.getMinusDi(), getColorRes(1), false));
        barSets.add(createBarSet("ADX", indicator.getAdx(), getColorRes(2), false));
        barSets.add(createBarSet("ADXR", indicator.getAdxr(), getColorRes(3), false));
        LineData barData = new LineData(getLabels(), barSets);

        CombinedData dataSet = new CombinedData(getLabels());
        // This invisible bar layer is the only set here with highlighting enabled.
        dataSet.setData(createLineData(null, dataSource.getZeroMarkers(), true));
        dataSet.setData(barData);

        return dataSet;
    }
}
