package com.sydara.tech.modules.message.beans;

public class MessageInfo {
}
