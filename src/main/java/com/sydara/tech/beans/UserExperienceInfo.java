package com.sydara.tech.beans;

import java.math.BigDecimal;

/**
 * The user's points (exper/user).
 */
public class UserExperienceInfo {

    private BigDecimal point;

    public BigDecimal getPoint() {
        return point;
    }
}
