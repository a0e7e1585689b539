/*
 * Builds title views for the MagicIndicator tab navigator, one static factory per visual style,
 * each returned as an IPagerTitleView. Every factory sets the text and wires a click that passes
 * its fixed index to a TabClickListener when one is given. Selected and deselected looks come
 * either from the library's SimplePagerTitleView and ClipPagerTitleView colors, or from an
 * OnPagerTitleChangeListener that restyles a TextView in an inflated layout. A click only notifies
 * the listener; the styling changes only when the navigator calls onSelected or onDeselected. The
 * two static fields are shared by every chance tab built in the process.
 */
package com.sydara.tech.utils.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sydara.tech.base.R;
import com.landavo.base.device.DisplayUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabFactory {

    /**
     * Process-wide flag read by createChanceTab: any nonzero value lets the hint icon show. It
     * starts at 0 and this class only ever sets it to 1, so once any chance tab is built with
     * hintAlreadyShown false, every later chance tab sees it raised.
     */
    public static int expertHintShown = 0;
    /**
     * Master switch for the chance-tab hint icon; when false the icon is GONE whatever
     * expertHintShown holds. It is read only when a tab is built, so changing it does not affect
     * icons already created.
     */
    public static boolean expertHintEnabled = true;

    /**
     * Receives the index that was passed to the factory when the tab was built, not a position
     * read back from the navigator.
     */
    public interface TabClickListener {
        void onTabClick(int index);
    }

    public interface TextCallback {
        void onSelected(String text);
    }

    /**
     * 创建机会 Tab 项，支持动态 leftMargin 和加粗高亮。
     */
    public static IPagerTitleView createChanceTab(final Context context, final int index, String text, TabClickListener listener, boolean hintAlreadyShown) {
        CommonPagerTitleView magicIndicator = new CommonPagerTitleView(context);
        // magic_chance_layout must contain title_tv and hint_iv; both lookups are used straight
        // away without null checks.
        magicIndicator.setContentView(R.layout.magic_chance_layout);
        final TextView titleView = magicIndicator.findViewById(R.id.title_tv);
        // The cast requires title_tv's parent in the layout to be a ConstraintLayout, otherwise
        // this throws ClassCastException. The params object is changed in place and passed back to
        // setLayoutParams so the new margin is applied.
        final ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (titleView.getLayoutParams());
        // Index 0 gets a 10dp leading margin and every other index 24dp, both converted to pixels.
        if (index == 0) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(10.0f);
        } else {
            layoutParams.leftMargin = DisplayUtils.dpToPx(24.0f);
        }
        titleView.setLayoutParams(layoutParams);
        final ImageView hintIv = magicIndicator.findViewById(R.id.hint_iv);
        titleView.setText(text);

        // 未展示过提示时打开提示标记
        if (!hintAlreadyShown) {
            // This only ever raises the shared flag; passing true leaves whatever an earlier tab
            // set. The visibility check below needs all three conditions: hints enabled, the title
            // equal to the fixed string it is compared with, and a nonzero flag. So at most tabs
            // with that exact title can show the icon.
            expertHintShown = 1;
        }

        // 某些 tab 展示 hint
        hintIv.setVisibility(
                expertHintEnabled &&
                titleView.getText().equals("专家解读") &&
                expertHintShown != 0 ? View.VISIBLE : View.GONE
        );

        magicIndicator.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int total) {
                // Here index is the callback's own parameter, which shadows the factory's index.
                // The hint is hidden whenever the tab at position 1 is selected, by swipe or by
                // click, and nothing here makes it visible again or clears the shared flag.
                if (index == 1) {
                    hintIv.setVisibility(View.GONE);
                }
                // Selected is 20sp bold in tab_text and deselected is 18sp regular in color_999,
                // so the title changes size as well as color.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
            }

            @Override
            public void onDeselected(int index, int total) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            }

            // Partial-scroll progress is ignored, so the style switches only at selection instead
            // of blending during a swipe.
            @Override public void onLeave(int i, int i1, float v, boolean b) {}
            @Override public void onEnter(int i, int i1, float v, boolean b) {}
        });

        magicIndicator.setOnClickListener(view -> {
            if (listener != null) {
                // A click on position 1 hides the hint right away, before the navigator reports
                // the selection. With a null listener the click does nothing at all, not even hide
                // the hint.
                if (index == 1) {
                    hintIv.setVisibility(View.GONE);
                }
                listener.onTabClick(index);
            }
        });

        return magicIndicator;
    }

    /**
     * 创建文字为 content_color、裁剪为 title_color 的 Tab 项
     */
    public static IPagerTitleView createClipContentTab(final Context context, final int index, String text, TabClickListener listener) {
        // ClipPagerTitleView handles the color change itself: content_color is the text color and
        // title_color the clip color, so no change listener is needed.
        ClipPagerTitleView publicityTitleView = new ClipPagerTitleView(context);
        publicityTitleView.setText(text);
        publicityTitleView.setTextColor(ContextCompat.getColor(context, R.color.content_color));
        publicityTitleView.setClipColor(ContextCompat.getColor(context, R.color.title_color));
        // This setTextSize takes pixels, so 14sp is converted with spToPx first, unlike the
        // SimplePagerTitleView tabs, which pass COMPLEX_UNIT_SP.
        publicityTitleView.setTextSize(DisplayUtils.spToPx(14));
        publicityTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener) {
                    listener.onTabClick(index);
                }
            }
        });
        return publicityTitleView;
    }

    /**
     * 创建可点击的普通 tab
     *
     * @param context  上下文
     * @param index    顺序索引,从 0 开始
     * @param text     标题
     * @param listener 点击回调接口
     */
    public static IPagerTitleView createPlainTab(Context context, int index, String text, TabClickListener listener) {
        CommonPagerTitleView magicIndicator = new CommonPagerTitleView(context);
        // Same layout as the chance tab, but title_tv keeps the margins from the layout file and
        // hint_iv is never touched.
        magicIndicator.setContentView(R.layout.magic_chance_layout);
        final TextView titleView = magicIndicator.findViewById(R.id.title_tv);
        titleView.setText(text);
        magicIndicator.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int total) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setTypeface(Typeface.DEFAULT);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_666));
            }

            @Override
            public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int index, int total) {
                // Selected is 18sp bold in color_333 and deselected is 14sp regular in color_666.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            }

            @Override
            public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {
            }
        });
        // Only the listener is notified; the restyle follows when the navigator reports the new
        // selection.
        magicIndicator.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTabClick(index);
            }
        });
        return magicIndicator;
    }

    /**
     * 创建点击选中变色灰色
     */
    public static IPagerTitleView createNormalSelectedTab(Context context, final int index, String text, TabClickListener listener) {
        // SimplePagerTitleView swaps between the normal and selected colors on its own, so
        // selection changes only the color (color_999 to color_333) at a fixed 12sp.
        SimplePagerTitleView tab = new SimplePagerTitleView(context);
        tab.setText(text);
        tab.setNormalColor(ContextCompat.getColor(context, R.color.color_999));
        tab.setSelectedColor(ContextCompat.getColor(context, R.color.color_333));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener) {
                    listener.onTabClick(index);
                }
            }
        });
        return tab;
    }

    /**
     * 创建加粗点击 Tab 项，用于切换显示不同内容。
     *
     * @param context  上下文
     * @param index    顺序索引 tab
     * @param text     标题
     * @param listener 点击回调接口
     */
    public static IPagerTitleView createBoldTab(Context context, final int index, String text, TabClickListener listener) {
        SimplePagerTitleView colorFlipPagerTitleView = new SimplePagerTitleView(context);
        colorFlipPagerTitleView.setText(text);
        // Normal and selected colors are both color_333, and the size and bold style are set once,
        // so selecting this tab leaves the text looking the same.
        colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333));
        colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_333));
        colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        colorFlipPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener) {
                    listener.onTabClick(index);
                }
            }
        });
        return colorFlipPagerTitleView;
    }

    /**
     * 创建 margin Tab 项
     *
     * @param context  上下文
     * @param index    顺序索引 tab
     * @param text     标题
     * @param listener 点击回调接口
     */
    public static IPagerTitleView createMarginTab(Context context, final int index, String text, TabClickListener listener) {
        CommonPagerTitleView magicIndicator = new CommonPagerTitleView(context);
        magicIndicator.setContentView(R.layout.magic_chance_layout);
        final TextView titleView = magicIndicator.findViewById(R.id.title_tv);
        // Same ConstraintLayout cast requirement as the chance tab; here index 0 gets 18dp and
        // every other index 16dp.
        final ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (titleView.getLayoutParams());
        if (index == 0) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(18.0f);
        } else {
            layoutParams.leftMargin = DisplayUtils.dpToPx(16.0f);
        }
        titleView.setLayoutParams(layoutParams);
        titleView.setText(text);
        magicIndicator.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int total) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setTypeface(Typeface.DEFAULT);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_999));
            }

            @Override
            public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int index, int total) {
                // Size stays 16sp in both states, so selection changes only the weight and the
                // color (bold color_333 against regular color_999).
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            }

            @Override
            public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {
            }
        });
        magicIndicator.setOnClickListener(view -> {
            if (listener != null) {
                listener.onTabClick(index);
            }
        });
        return magicIndicator;
    }

    /**
     * 创建选中为 tab_text 颜色的加粗点击 Tab 项，用于切换显示不同内容。
     *
     * @param context  上下文
     * @param index    顺序索引 tab
     * @param text     标题
     * @param listener 点击回调接口
     */
    public static IPagerTitleView createBoldAccentTab(Context context, final int index, String text, TabClickListener listener) {
        SimplePagerTitleView colorFlipPagerTitleView = new SimplePagerTitleView(context);
        colorFlipPagerTitleView.setText(text);
        colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999));
        // Like createBoldTab, but the color moves from color_999 to tab_text on selection, at a
        // fixed 16sp bold.
        colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.tab_text));
        colorFlipPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        colorFlipPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener) {
                    listener.onTabClick(index);
                }
            }
        });
        return colorFlipPagerTitleView;
    }

    /**
     * 创建文字为 tab_text、裁剪白色的 Tab 项
     *
     * @param context    上下文
     * @param index      顺序索引 tab
     * @param text       标题
     * @param listener   点击回调接口
     */
    public static IPagerTitleView createClipWhiteTab(final Context context, final int index, String text, TabClickListener listener) {
        ClipPagerTitleView publicityTitleView = new ClipPagerTitleView(context);
        publicityTitleView.setText(text);
        publicityTitleView.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
        publicityTitleView.setClipColor(ContextCompat.getColor(context, R.color.white));
        // The same pixel-size conversion as createClipContentTab, with tab_text as the text color
        // and white as the clip color.
        publicityTitleView.setTextSize(DisplayUtils.spToPx(14));
        publicityTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener) {
                    listener.onTabClick(index);
                }
            }
        });
        return publicityTitleView;
    }

    public static IPagerTitleView createUnderlineTab(Context context, final int index, String text, TabClickListener listener) {
        CommonPagerTitleView magicIndicator = new CommonPagerTitleView(context);
        // magic_trade_layout must contain title_tv and view_bottom_bg; that bottom view is drawn
        // as this tab's own underline.
        magicIndicator.setContentView(R.layout.magic_trade_layout);
        final TextView titleView = magicIndicator.findViewById(R.id.title_tv);
        final View line_bottom_iv = magicIndicator.findViewById(R.id.view_bottom_bg);
        titleView.setText(text);
        magicIndicator.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int index, int total) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setTypeface(Typeface.DEFAULT);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_666));
                // The line is hidden here and only made visible again in onSelected.
                line_bottom_iv.setVisibility(View.GONE);
            }

            @Override
            public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onSelected(int index, int total) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                // The width is measured after the size and typeface above are set, so it matches
                // the bold 18sp text; measuring earlier would use the deselected 14sp metrics.
                // Example: text measuring 54.7px gives a 54px line, because the int cast
                // truncates.
                float widthText = titleView.getPaint().measureText(text);
                // 底部线条宽度与标题文字同宽，并约束到 title_tv
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams((int) widthText, DisplayUtils.dpToPx(3));
                // New params replace the layout file's params on every selection. Pinning both
                // left and right to title_tv centers the line under the text.
                layoutParams.bottomToBottom = R.id.title_tv;
                layoutParams.rightToRight = R.id.title_tv;
                layoutParams.leftToLeft = R.id.title_tv;
                // This margin is 6 raw pixels, not dp, so it looks smaller on denser screens,
                // while the 3dp height is converted.
                layoutParams.bottomMargin = 6;
                line_bottom_iv.setLayoutParams(layoutParams);
                line_bottom_iv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {
            }
        });
        // The click only forwards the index; the underline appears once the navigator calls
        // onSelected.
        magicIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != listener) {
                    listener.onTabClick(index);
                }
            }
        });
        return magicIndicator;
    }
}
