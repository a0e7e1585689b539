// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator,
// which the Maven registry does not serve. Written from this project's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's title views in one row, with the indicator behind them. The row scrolls
 * sideways when it is wider than the navigator; in adjust mode the titles share the width equally
 * instead. Tab 0 starts selected. Page events (from MagicIndicator) select a tab: the titles hear
 * onSelected / onDeselected and, while a page scrolls, onEnter / onLeave; the indicator follows the
 * scroll. Title clicks are the title views' own (the app sets their listeners) and reach this
 * navigator through the ViewPager or FragmentContainerHelper they drive.
 */
public class CommonNavigator extends FrameLayout {
    private static final int UNKNOWN = 0;
    private static final int SELECTED = 1;
    private static final int DESELECTED = 2;

    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private int[] titleStates = new int[0];
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int currentIndex;
    private int scrollPosition;
    private float scrollOffset;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    /** True: the titles share the navigator's width equally and the row does not scroll. */
    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode == adjustMode) {
            return;
        }
        this.adjustMode = adjustMode;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            titleContainer.getChildAt(i).setLayoutParams(titleLayoutParams());
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        if (position < 0 || position >= count) {
            return;
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (positionOffset == 0f) {
            // Settled on a page: that title is fully entered, every other one fully left.
            for (int i = 0; i < count; i++) {
                if (i == position) {
                    titles.get(i).onEnter(i, count, 1f, false);
                } else {
                    titles.get(i).onLeave(i, count, 1f, i < position);
                }
            }
            return;
        }
        if (position + 1 >= count) {
            return;
        }
        if (currentIndex == position + 1) {
            // Moving back from position + 1 towards position.
            titles.get(position + 1).onLeave(position + 1, count, 1f - positionOffset, false);
            titles.get(position).onEnter(position, count, 1f - positionOffset, false);
        } else {
            titles.get(position).onLeave(position, count, positionOffset, true);
            titles.get(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= titles.size()) {
            return;
        }
        currentIndex = position;
        dispatchSelection();
        scrollToCurrent(true);
    }

    private void rebuild() {
        titleContainer.removeAllViews();
        if (indicator != null) {
            content.removeView((View) indicator);
        }
        titles.clear();
        indicator = null;
        int count = adapter == null ? 0 : adapter.getCount();
        titleStates = new int[count];
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            titleContainer.addView((View) title, titleLayoutParams());
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
            if (indicator != null) {
                // Added first, so the titles draw over it.
                content.addView((View) indicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (count == 0) {
            return;
        }
        if (currentIndex >= count) {
            currentIndex = count - 1;
        }
        scrollPosition = currentIndex;
        scrollOffset = 0f;
        dispatchSelection();
    }

    private LinearLayout.LayoutParams titleLayoutParams() {
        return adjustMode
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void dispatchSelection() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                if (titleStates[i] != SELECTED) {
                    titleStates[i] = SELECTED;
                    titles.get(i).onSelected(i, count);
                }
            } else if (titleStates[i] != DESELECTED) {
                titleStates[i] = DESELECTED;
                titles.get(i).onDeselected(i, count);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        List<Rect> titleBounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        if (changed) {
            scrollToCurrent(false);
        }
    }

    /** Brings the selected title to the middle of the navigator, as far as the row allows. */
    private void scrollToCurrent(boolean smooth) {
        if (adjustMode || currentIndex >= titleContainer.getChildCount()) {
            return;
        }
        View child = titleContainer.getChildAt(currentIndex);
        int x = (child.getLeft() + child.getRight()) / 2 - scrollView.getWidth() / 2;
        if (smooth) {
            scrollView.smoothScrollTo(Math.max(0, x), 0);
        } else {
            scrollView.scrollTo(Math.max(0, x), 0);
        }
    }
}
