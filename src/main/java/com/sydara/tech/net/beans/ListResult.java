package com.sydara.tech.net.beans;

public class ListResult<T> {
}
