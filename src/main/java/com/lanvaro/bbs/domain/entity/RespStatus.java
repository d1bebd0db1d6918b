/*
 * Generic reply envelope: an int status, a message string and a payload of type T. This class
 * gives no status value any meaning, and content stays null until set, whatever the status.
 */
package com.lanvaro.bbs.domain.entity;

public class RespStatus<T> {
    private int status;
    private String message;
    private T content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
