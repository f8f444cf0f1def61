/*
 * Carries a code, a message and a plain string data whose meaning depends on which request the
 * caller made.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * data is a plain string: the order_sn of a created order, or the unread message count.
 */
public class QuerOrderRes {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
