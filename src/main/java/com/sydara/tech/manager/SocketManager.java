package com.sydara.tech.manager;

import javax.inject.Inject;

/**
 * The chat's STOMP socket. The live room's ChatFragment makes its own socket client
 * (com.landavo.chat.socket) for its room, so there is nothing here to start.
 */
public class SocketManager {

    @Inject
    public SocketManager() {
    }
}
