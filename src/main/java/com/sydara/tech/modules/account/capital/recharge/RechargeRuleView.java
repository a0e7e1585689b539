/*
 * Rebuilds the rule text on each setRechargeAwards call and keeps no state. A null bean, a missing
 * first award or an empty field shows "--" through RechargeFloatView.orDash.
 */
package com.sydara.tech.modules.account.capital.recharge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydara.tech.beans.ThreeRechargeAwardsBean;

/**
 * The recharge rule float's award rule: what a first recharge pays and the gift that comes with it.
 */
public class RechargeRuleView extends AppCompatTextView {

    public RechargeRuleView(Context context) {
        this(context, null);
    }

    public RechargeRuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRechargeAwards(ThreeRechargeAwardsBean rechargeAwards) {
        // Uses the same first award as the float badge, so the two texts show the same pay and
        // gift.
        ThreeRechargeAwardsBean.AwardBean award = rechargeAwards == null ? null : rechargeAwards.getFirstAward();
        setText("首次充值满" + RechargeFloatView.orDash(award == null ? null : award.getPay()) + "元，赠送"
                + RechargeFloatView.orDash(award == null ? null : award.getGift()) + "元");
    }
}
