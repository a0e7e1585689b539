/*
 * Singleton RxJava map step for the STOMP lifecycle stream. It logs each event type and passes
 * events through, except ERROR and CLOSED. Those become a RuntimeException whose cause is the
 * event's exception, which makes ChatSocketClient's chain fail over to its retry path.
 */
package com.landavo.chat.socket;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Function;

import ua.naiksoftware.stomp.dto.LifecycleEvent;

public final class StompLifeEventFunction implements Function<LifecycleEvent, LifecycleEvent> {
    public static final StompLifeEventFunction INSTANCE;

    static {
        INSTANCE = new StompLifeEventFunction();
    }

    @Override
    public final LifecycleEvent apply(LifecycleEvent lifeEvent) throws Exception {
        Logger.t("ChatSocket").d("Stomp lifeEvent %s", lifeEvent.getType());
        if (lifeEvent.getType() == LifecycleEvent.Type.ERROR || lifeEvent.getType() == LifecycleEvent.Type.CLOSED) {
            throw new RuntimeException("Stomp connection error", lifeEvent.getException());
        }
        return lifeEvent;
    }

    private StompLifeEventFunction() {
    }
}
