package com.sydara.tech.modules.live.beans;

public class LiveRecordInfo {
}
