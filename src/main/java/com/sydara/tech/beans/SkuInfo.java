package com.sydara.tech.beans;

public class SkuInfo {
}
