/*
 * Holds one token string, read back only through its getToken getter.
 */
package com.sydara.tech.beans;

public class TokenInfo {

    private String token;

    public String getToken() {
        return token;
    }
}
