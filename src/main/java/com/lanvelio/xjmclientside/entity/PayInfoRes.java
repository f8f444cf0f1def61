/*
 * Unlike most responses here, data is a plain string rather than a nested bean, and it stays null
 * when absent.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Response to order_pay; data is the order string handed to Alipay.
 */
public class PayInfoRes {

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
