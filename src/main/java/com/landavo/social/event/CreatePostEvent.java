package com.landavo.social.event;

/**
 * 发帖成功后发送
 */
public class CreatePostEvent {
}
