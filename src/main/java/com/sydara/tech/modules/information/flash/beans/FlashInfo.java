package com.sydara.tech.modules.information.flash.beans;

public class FlashInfo {
}
