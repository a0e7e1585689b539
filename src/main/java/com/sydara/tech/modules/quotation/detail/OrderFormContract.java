/*
 * Declares the callbacks an order form view receives and the actions its presenter offers:
 * submitting an order and cancelling a position by order id.
 */
package com.sydara.tech.modules.quotation.detail;

import com.sydara.tech.beans.OrderSuccessInfo;
import com.sydara.tech.modules.trade.beans.CreateOrderInfo;
import com.landavo.base.app.mvp.BaseView;

public class OrderFormContract {
    interface OrderFormView extends BaseView{
        void onOrderSucceeded(OrderSuccessInfo item);
        void onOrderFailed(String orderId);
    }

    interface OrderFormActions {
        void submitOrder(CreateOrderInfo orderInfo);
        void cancelPosition(String orderId);
    }
}
