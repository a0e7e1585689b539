package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavo.base.device.DisplayUtils;
import com.sydara.tech.R;

/**
 * A list's no-data state: a picture, a message and a button under it. The list shows it when it
 * is empty and sets the button's text and what the three do.
 */
public class LoadingView extends LinearLayout {

    private final ImageView noDataIv;
    private final TextView noDataTv;
    private final TextView noDataRefreshBtn;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_loading, this);
        noDataIv = findViewById(R.id.no_data_iv);
        noDataTv = findViewById(R.id.no_data_tv);
        noDataRefreshBtn = findViewById(R.id.no_data_refresh_btn);
    }

    public ImageView getNoDataIv() {
        return noDataIv;
    }

    public TextView getNoDataTv() {
        return noDataTv;
    }

    public TextView getNoDataRefreshBtn() {
        return noDataRefreshBtn;
    }

    /** The space above the no-data state, in dp. */
    public void setParams(int topDp) {
        setPadding(getPaddingLeft(), DisplayUtils.dpToPx(topDp), getPaddingRight(), getPaddingBottom());
    }
}
