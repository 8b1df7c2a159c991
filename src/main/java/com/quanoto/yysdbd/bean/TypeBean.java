/*
 * Entry set once in the constructor, with no setters, that pairs an int type code with the display
 * name and icon resource id that ShouyeTypeBeanAdapter draws.
 */
package com.quanoto.yysdbd.bean;

/**
 * 首页功能入口：类型、名称和图标资源
 */
public class TypeBean {
    private int type;
    private String name;
    private int iconRes;

    public TypeBean(int type, String name, int iconRes) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
