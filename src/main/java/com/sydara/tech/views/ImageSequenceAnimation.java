package com.sydara.tech.views;

import android.widget.ImageView;

/**
 * Shows a sequence of drawables in an ImageView one after another, each for the frame duration
 * (ms); without loop it stops on the last frame.
 */
public class ImageSequenceAnimation {

    private final ImageView imageView;
    private final int[] frameResIds;
    private final int frameDuration;
    private boolean loop;
    private int index;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (index >= frameResIds.length) {
                if (!loop) {
                    return;
                }
                index = 0;
            }
            imageView.setImageResource(frameResIds[index++]);
            imageView.postDelayed(this, frameDuration);
        }
    };

    public ImageSequenceAnimation(ImageView imageView, int[] frameResIds, int frameDuration) {
        this.imageView = imageView;
        this.frameResIds = frameResIds;
        this.frameDuration = frameDuration;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Starts from the first frame. */
    public void start() {
        imageView.removeCallbacks(nextFrame);
        index = 0;
        if (frameResIds.length > 0) {
            nextFrame.run();
        }
    }
}
