/*
 * A horizontal view showing one line of text on the spinner background.
 */
package com.landavo.chart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavo.chart.R;

public class ChartSpinnerView extends LinearLayout {

    private TextView textView;

    public ChartSpinnerView(Context context) {
        // Both shorter constructors chain to the three-argument one, so initView runs exactly once
        // whichever constructor is used.
        this(context, null);
    }

    public ChartSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.chart_spinner_bg);

        // Inflates the layout with this view as parent, so the findViewById below searches the
        // inflated children.
        inflate(getContext(), R.layout.view_chart_spinner, this);
        textView = (TextView) findViewById(R.id.text_tv);
        // Must follow findViewById, because setText dereferences textView. "BOLL" stays shown
        // until a caller replaces it.
        setText("BOLL");
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

}
