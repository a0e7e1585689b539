// Stand-in for MPAndroidChart's MarkerView (the v2.2 fork the app used: it takes the chart's ViewPortHandler and
// its offsets are the marker's own left and top): a layout drawn at a highlighted entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class MarkerView extends RelativeLayout {
    protected ViewPortHandler mViewPortHandler;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setViewPortHandler(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Fills the layout for the highlighted entry before it is drawn. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Left edge of the marker for an entry drawn at xpos. */
    public abstract float getXOffset(float xpos);

    /** Top edge of the marker for an entry drawn at ypos. */
    public abstract float getYOffset(float ypos);

    /** Lays the marker out at its content's size and draws it for an entry at (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        int save = canvas.save();
        canvas.translate(getXOffset(posX), getYOffset(posY));
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
