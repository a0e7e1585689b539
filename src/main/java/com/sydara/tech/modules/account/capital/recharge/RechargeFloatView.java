/*
 * Both setters store their value and call update, so they can run in any order and the text always
 * shows the latest pair. The special channel clears the text, whatever awards are set. orDash is
 * package-visible and also used by RechargeRuleView.
 */
package com.sydara.tech.modules.account.capital.recharge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydara.tech.beans.ThreeRechargeAwardsBean;

/**
 * The retention float's badge: the first-recharge award ("首充100送20元福利"), or, on the special
 * channel, the badge without the award. A missing award or field shows "--".
 */
public class RechargeFloatView extends AppCompatTextView {

    private ThreeRechargeAwardsBean rechargeAwards;
    private boolean specialChannel;

    public RechargeFloatView(Context context) {
        this(context, null);
    }

    public RechargeFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRechargeAwards(ThreeRechargeAwardsBean rechargeAwards) {
        this.rechargeAwards = rechargeAwards;
        update();
    }

    public void setSpecialChannel(boolean specialChannel) {
        this.specialChannel = specialChannel;
        update();
    }

    private void update() {
        if (specialChannel) {
            setText(null);
            return;
        }
        // A null bean or a bean without a first award gives a null award, and both numbers fall
        // back to dashes.
        ThreeRechargeAwardsBean.AwardBean award = rechargeAwards == null ? null : rechargeAwards.getFirstAward();
        setText("首充" + orDash(award == null ? null : award.getPay()) + "送"
                + orDash(award == null ? null : award.getGift()) + "元福利");
    }

    static String orDash(String text) {
        // Null and empty both become "--". For example, pay "100" with gift null shows 100 and
        // "--".
        return text == null || text.isEmpty() ? "--" : text;
    }
}
