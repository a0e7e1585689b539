package com.sydara.tech.manager;

import javax.inject.Inject;

/**
 * The live-room chat. Its socket and room state live in the chat module (com.landavo.chat), whose
 * ChatFragment connects when a room opens, so there is nothing here to start.
 */
public class ChatManager {

    @Inject
    public ChatManager() {
    }
}
