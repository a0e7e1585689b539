package com.sydara.tech.modules.calendar.beans;

public class FinanceEventInfo {
}
