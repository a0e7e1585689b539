package com.sydara.tech.beans;

import com.sydara.tech.enums.MenuType;

/**
 * A row of the mine tab's menu: its type, and what the row shows beside its name: a text (desc), a
 * count or word in a badge (tips) and a red dot.
 */
public class UserMenuInfo {

    private final MenuType type;

    private String desc;

    private String tips;

    private boolean redTips;

    public UserMenuInfo(MenuType type) {
        this.type = type;
    }

    public MenuType getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isRedTips() {
        return redTips;
    }

    public void setRedTips(boolean redTips) {
        this.redTips = redTips;
    }
}
