/*
 * Wraps a code, a message and one DataBean whose only field, all_num, is a string here, although
 * HomeDataRes keeps its all_num as an int.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * Number of coupons the user can use for an order.
 */
public class QuanNumRes {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String all_num;

        public String getAll_num() {
            return all_num;
        }
    }
}
