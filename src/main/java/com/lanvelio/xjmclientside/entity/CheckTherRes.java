/*
 * Carries only a code and a message; code stays 0 and message stays null when absent.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Response to the technician check and to feedback: code and message only.
 */
public class CheckTherRes {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
