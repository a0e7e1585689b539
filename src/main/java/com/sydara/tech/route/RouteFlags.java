/*
 * Bit flags stored in a route's extra int and tested by interceptors with a bitwise AND.
 */
package com.sydara.tech.route;

public interface RouteFlags {
    /**
     * 登录校验拦截
     */
    int LOGIN_REQUIRED_FLAG = 1;
}
