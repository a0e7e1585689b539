package com.sydara.tech.beans;

/**
 * The popup the server has for the home screen (/app/alert/home): its type and its data, whose
 * shape depends on the type (a PopTypeInfo, or a list of coupons for the coupon types).
 */
public class HomeAlertInfo {

    /** The kinds of home popup. */
    public enum AlertType {
        LOSS_BOX,
        NEW_COUPON_LOSS,
        NEW_COUPON_GAIN,
        COUPON_NEW_USER,
        NEW_COUPON_NOT_ACTIVE;

        /** The alert type as the server names it (what app/general/alert/delete takes). */
        public String getDesc() {
            return name();
        }
    }

    private AlertType type;
    private Object data;

    public AlertType getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
