/*
 * Wraps a code, a message and a list of DataBean entries, each holding an address_id, the address
 * text and a house_number, all strings.
 */
package com.lanvelio.xjmclientside.entity;

import java.util.List;

/**
 * List of the user's saved addresses.
 */
public class AddressRes {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the response has no data, so check it before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address_id;
        private String address;
        private String house_number;

        public String getAddress_id() {
            return address_id;
        }

        public String getAddress() {
            return address;
        }

        public String getHouse_number() {
            return house_number;
        }
    }
}
