/*
 * Immutable result of a permission request. It carries the permissionId that lets a fragment
 * recognise its own request, the request code, the caller's tag, and whether every requested
 * permission was granted.
 */
package com.gy.mbaselibrary.event;

/**
 * 权限申请结果，由 BaseActivity 发给发起请求的 fragment
 */
public class PermissionEvent {

    private String permissionId;
    private int code;
    private Object tag;
    private boolean issuccess;

    public PermissionEvent(String permissionId, int code, Object tag, boolean issuccess) {
        this.permissionId = permissionId;
        this.code = code;
        this.tag = tag;
        this.issuccess = issuccess;
    }

    public String getPermissionId() {
        return permissionId;
    }

    public int getCode() {
        return code;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isIssuccess() {
        return issuccess;
    }
}
