package com.sydara.tech.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.sydara.tech.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text flipper: shows its messages one after the other, sliding each in from below
 * every three seconds.
 */
public class MarqueeView extends ViewFlipper {

    private List<String> messages = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(context, R.anim.anim_bottom_in);
        setOutAnimation(context, R.anim.anim_top_out);
    }

    /** The messages set last; empty, never null, before any. */
    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages == null ? new ArrayList<>() : messages;
    }

    /** Shows these messages in turn from the first, flipping while there is more than one. */
    public void playMessages(List<String> messages) {
        setMessages(messages);
        stopFlipping();
        removeAllViews();
        for (String message : this.messages) {
            TextView textView = new TextView(getContext());
            textView.setText(message);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (this.messages.size() > 1) {
            startFlipping();
        }
    }
}
