/*
 * Carries an account and password pair as plain strings; both are stored as given and stay null
 * until set.
 */
package com.lanvaro.bbs.domain.entity;

public class LoginParams {
    private String account;
    private String pwd;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
