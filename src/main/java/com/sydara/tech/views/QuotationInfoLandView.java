/*
 * A subclass of NewQuotationInfoView whose only change is the list layout: a two-column grid with
 * spacing decoration.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landavo.base.device.DisplayUtils;
import com.landavo.base.widgets.selection.decoration.GridSpacingItemDecoration;

public class QuotationInfoLandView extends NewQuotationInfoView {


    public QuotationInfoLandView(Context context) {
        this(context, null);
    }

    public QuotationInfoLandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuotationInfoLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void configureLayoutManager(RecyclerView recyclerView) {
        recyclerView
                .setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The decoration uses the same span count of 2 as the layout manager, with 16 dp and 4 dp
        // converted to pixels. Each call adds another decoration to the RecyclerView.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(16.0F), DisplayUtils.dpToPx(4.0F), false));
    }
}
