package com.sydara.tech.event;

/**
 * A message of the online service came: the mine tab reads its unread count again.
 */
public class ServiceMessageEvent {
}
