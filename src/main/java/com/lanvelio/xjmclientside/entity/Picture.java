/*
 * Stores a label and an icon resource id, both set once by the constructor.
 */
package com.lanvelio.xjmclientside.entity;

/**
 * 菜单格子的一项：文字和图标资源
 */
public class Picture {

    private String label;
    private int iconRes;

    public Picture(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
