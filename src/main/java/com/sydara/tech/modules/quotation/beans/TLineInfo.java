package com.sydara.tech.modules.quotation.beans;

public class TLineInfo {
}
