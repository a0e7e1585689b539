package com.sydara.tech.service.verify.code;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * What the code sender reports back to the screen that asked for a code.
 */
public interface LoginFlowCallbacks {

    interface LoginFlowCallback {

        /** The code was not sent: the send views count down no longer. */
        void resetCodeSendViews(String dummyLoginPhone);

        /** Ends the send request when the screen goes. */
        <T> LifecycleTransformer<T> bindToLifecycle();
    }
}
