package com.sydara.tech.beans;

public class HomeTipsInfo {
}
