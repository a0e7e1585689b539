package com.sydara.tech.model.entity.cattle.sort;

/**
 * How the follow-order list is sorted: overall, newest first or by win streak. The value is what
 * the server takes as the sort ("cattleSelectEnum").
 */
public enum CattleSelectType {
    OVERALL("OVERALL"),
    TIME("TIME"),
    WINS("WINS");

    private final String value;

    CattleSelectType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
