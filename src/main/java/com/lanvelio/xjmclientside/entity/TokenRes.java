/*
 * Holds nothing but code and message, so no data can be read back from it.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Response that callers read only for code and message (cancel, finish, delete, comment, refund).
 */
public class TokenRes {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
