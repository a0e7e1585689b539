package com.sydara.tech.beans;

/**
 * One label and its value in a detail list (e.g. "止损点" and the stop-loss ticks); the value may
 * be null when it is not known.
 */
public class KeyValue {

    private final String key;
    private CharSequence value;

    public KeyValue(String key, CharSequence value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getValue() {
        return value;
    }

    public void setValue(CharSequence value) {
        this.value = value;
    }
}
