package com.sydara.tech.event;

/**
 * Asks the trade tab to show one of its pages (0 positions, 1 resting orders, 2 trade records ...).
 */
public class TabSwitchEvent {

    private final int position;

    public TabSwitchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
