// Stand-in for MagicIndicator's IPagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which the Maven registry does
// not serve. Written from this project's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark drawn for the selected tab, implemented by a View as wide and tall as the row of
 * titles.
 */
public interface IPagerIndicator {

    /**
     * Places the mark at title {@code position}, moved {@code positionOffset} (0 to 1) of the way
     * towards title {@code position + 1}.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The bounds of every title, in the indicator's own coordinates, in tab order. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
