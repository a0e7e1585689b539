package com.landavo.chat.socket;

import f.i.a.j_2;

import i.a.x0.o;

import ua.naiksoftware.stomp.c0.a;

public final class StompLifeEventFunction implements o<a, a> {
    public static final StompLifeEventFunction INSTANCE;

    static {
        INSTANCE = new StompLifeEventFunction();
    }

    @Override
    public final a apply(a lifeEvent) throws Exception {
        j_2.k("ChatSocket").a("Stomp lifeEvent %s", lifeEvent.d());
        // ERROR and CLOSED become an exception so the chain in startReconnecting takes its error
        // path, where disconnectOnError runs before the next attempt.
        if (lifeEvent.d() == a.a_2.ERROR || lifeEvent.d() == a.a_2.CLOSED) {
            throw new RuntimeException("Stomp connection error", lifeEvent.a());
        }
        return lifeEvent;
    }

    private StompLifeEventFunction() {
    }
}
