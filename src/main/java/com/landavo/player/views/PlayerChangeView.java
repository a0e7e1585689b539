/*
 * A vertical, centred overlay holding an icon and a progress bar. show makes it visible and hides
 * it one second later unless show is called again in between. The timer runs on a Handler bound to
 * the looper of the thread that builds the view, so the delayed hide runs on that thread.
 */
package com.landavo.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;

import com.landavo.player.R;

public class PlayerChangeView extends LinearLayout {

    /**
     * Delay before the auto-hide, counted from the last show.
     */
    private static final long HIDE_DELAY_MS = 1000;

    private ImageView imageView;
    private ProgressBar progressBar;
    private static final int MSG_HIDE = 1;

    public PlayerChangeView(Context context) {
        this(context, null);
    }

    public PlayerChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the children into this layout itself, then sets orientation, gravity,
        // background and padding from resources.
        LinearLayout.inflate(getContext(), R.layout.player_change_view, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.player_bg_corner_black);
        int padding = getResources().getDimensionPixelSize(R.dimen.player_change_view_padding);
        setPadding(padding, padding, padding, padding);
        imageView = findViewById(R.id.change_iv);
        progressBar = findViewById(R.id.change_pb);
    }

    public void hide() {
        // Hides at once. A pending hide message stays queued and sets GONE again when it runs.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        // Removing the pending hide first restarts the timer, so repeated calls keep the view up
        // until one second after the last call.
        handler.removeMessages(MSG_HIDE);
        handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MS);
    }

    public void setImageResource(@DrawableRes int resId) {
        imageView.setImageResource(resId);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Field initializers run before the constructor body, so handler already exists when initView
     * or any later show runs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE:
                    hide();
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });
}
