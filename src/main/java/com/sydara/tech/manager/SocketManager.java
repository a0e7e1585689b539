package com.sydara.tech.manager;

import javax.inject.Inject;

/**
 * The chat's STOMP socket. The socket client (com.landavo.chat.socket) joins the program with
 * the chat module in a later issue; until then there is nothing here to start.
 */
public class SocketManager {

    @Inject
    public SocketManager() {
    }
}
