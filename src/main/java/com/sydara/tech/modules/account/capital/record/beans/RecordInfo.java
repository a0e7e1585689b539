package com.sydara.tech.modules.account.capital.record.beans;

public class RecordInfo {
}
