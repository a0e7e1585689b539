package com.sydara.tech.event;

import com.sydara.tech.beans.CloseOrderInfo;

/**
 * Posted on the EventBus when the user's held positions change: type TYPE_CLOSE (one position was
 * closed, getCloseOrderInfo() tells which) or TYPE_RELOAD (the list was loaded anew).
 */
public class HoldPositionChangeEvent {

    public static final int TYPE_CLOSE = 1;

    public static final int TYPE_RELOAD = 3;

    private final int type;

    private final CloseOrderInfo closeOrderInfo;

    public HoldPositionChangeEvent(int type) {
        this(type, null);
    }

    public HoldPositionChangeEvent(int type, CloseOrderInfo closeOrderInfo) {
        this.type = type;
        this.closeOrderInfo = closeOrderInfo;
    }

    public int getType() {
        return type;
    }

    /** The closed position for TYPE_CLOSE, null otherwise. */
    public CloseOrderInfo getCloseOrderInfo() {
        return closeOrderInfo;
    }
}
