/*
 * A text view that resizes and tints its compound drawables from XML attributes. While the view is
 * being constructed, initAttrs reads a width and height for each side plus a tint colour. It then
 * applies bounds and a MULTIPLY colour filter to the left, top, right and bottom drawables and
 * sets them back. Sizes and tint are applied only at construction, so drawables set later are not
 * changed by this class.
 */
package com.landavo.base.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.landavo.base.R;

public class DrawableTextView extends AppCompatTextView {
    /**
     * -1 means the value was not given; a side is resized only when both its width and its height
     * were set.
     */
    private int leftHeight = -1;
    private int leftWidth = -1;
    private int rightHeight = -1;
    private int rightWidth = -1;
    private int topHeight = -1;
    private int topWidth = -1;
    private int bottomHeight = -1;
    private int bottomWidth = -1;
    private int tintColor = -1;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // The getIndex loop visits only the attributes present in the XML, so unset ones keep
        // their -1 defaults.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        if (arr != null) {
            int count = arr.getIndexCount();
            for (int i = 0; i < count; i++) {
                int styleable = arr.getIndex(i);
                if (styleable == R.styleable.DrawableTextView_drawable_tint) {
                    tintColor = arr.getColor(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_right_height) {
                    rightHeight = arr.getDimensionPixelSize(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_right_width) {
                    rightWidth = arr.getDimensionPixelSize(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_left_height) {
                    leftHeight = arr.getDimensionPixelSize(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_left_width) {
                    leftWidth = arr.getDimensionPixelSize(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_bottom_height) {
                    bottomHeight = arr.getDimensionPixelSize(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_bottom_width) {
                    bottomWidth = arr.getDimensionPixelSize(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_top_height) {
                    topHeight = arr.getDimensionPixelSize(styleable, -1);
                } else if (styleable == R.styleable.DrawableTextView_top_width) {
                    topWidth = arr.getDimensionPixelSize(styleable, -1);
                }
            }
            arr.recycle();
            // The returned array always has four entries in left, top, right, bottom order, which
            // matches the indices setDrawableBounds switches on; missing sides are null.
            Drawable[] drawables = getCompoundDrawables();
            int index = 0;
            // left top right bottom
            for (Drawable d : drawables) {
                setDrawableBounds(d, index++);
                if (d != null && tintColor != -1) {
                    // With MULTIPLY, each pixel is multiplied by the tint colour, so white areas
                    // take the tint and dark areas stay dark.
                    d.setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
                }
            }
            // Setting the drawables again through setCompoundDrawables makes the text view use
            // their current bounds, including the sizes just applied.
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    /**
     * Maps index 0 to 3 to the size pair for the left, top, right or bottom side. For example,
     * left_width 20px and left_height 30px give the left drawable bounds (0, 0, 20, 30). A side
     * missing either value keeps the bounds it already had.
     */
    private void setDrawableBounds(Drawable drawable, int drawableIndex) {
        if (drawable == null) {
            return;
        }
        int width = -1, height = -1;
        switch (drawableIndex) {
            // left
            case 0:
                height = leftHeight;
                width = leftWidth;
                break;
            // top
            case 1:
                height = topHeight;
                width = topWidth;
                break;
            // right
            case 2:
                height = rightHeight;
                width = rightWidth;
                break;
            // bottom
            case 3:
                height = bottomHeight;
                width = bottomWidth;
                break;
            default:
                break;
        }
        if (width != -1 && height != -1) {
            drawable.setBounds(0, 0, width, height);
        }
    }
}
