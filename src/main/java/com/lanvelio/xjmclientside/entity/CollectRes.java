/*
 * Carries only a code and a message; a missing code reads as 0 and a missing message as null.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Response to adding or cancelling a favourite technician: code and message only.
 */
public class CollectRes {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
