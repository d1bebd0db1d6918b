/*
 * Holds one token string, which stays null until setToken is called.
 */
package com.lanvaro.bbs.domain.entity;

public class LoginData {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
