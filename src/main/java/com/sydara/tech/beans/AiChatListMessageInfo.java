/*
 * Declares an empty class whose instances carry no fields or behavior.
 */
package com.sydara.tech.beans;

public class AiChatListMessageInfo {
}
