package com.sydara.tech.modules.information.news.beans;

public class NewsInfo {
}
