// Stand-in for MagicIndicator's IPagerTitleView
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), which the Maven registry does
// not serve. Written from this project's callers only.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title, implemented by a View. The navigator tells it when it becomes the selected tab
 * or stops being it, and how far a page scroll has taken the selection onto it or off it.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 while this tab is still fully selected, 1 once the selection has left it
     * @param leftToRight  true when the selection moves towards the higher index
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 before the selection reaches this tab, 1 once it sits on it
     * @param leftToRight  true when the selection moves towards the higher index
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
