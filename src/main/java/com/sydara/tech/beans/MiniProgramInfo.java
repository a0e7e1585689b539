package com.sydara.tech.beans;

/**
 * A WeChat mini program to open for a payment, as the server's JSON names it.
 */
public class MiniProgramInfo {
}
