package com.sydara.tech.modules.information.data.beans;

public class DataInfo {
}
