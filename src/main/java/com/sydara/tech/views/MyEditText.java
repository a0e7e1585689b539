/*
 * Subclasses AppCompatEditText and adds nothing of its own: the three standard view constructors
 * each pass their arguments straight to the superclass, so it can be made in code or inflated from
 * layout XML.
 */
package com.sydara.tech.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hidden input of VerifyCodeView: a plain edit text.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
