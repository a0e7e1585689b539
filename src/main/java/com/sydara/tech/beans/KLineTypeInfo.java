package com.sydara.tech.beans;

public class KLineTypeInfo {
}
