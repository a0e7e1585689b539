package com.sydara.tech.modules.trade.beans;

/** One choice of the order sheet's lots row: the number of lots and the text shown for it. */
public class LotsSelectorItem {
    private final int value;
    private final String text;

    public LotsSelectorItem(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
