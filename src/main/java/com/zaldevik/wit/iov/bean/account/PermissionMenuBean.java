/*
 * Models one node of a read-only permission menu tree; menuName labels the node and children nest
 * further nodes of the same type.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;
import java.util.List;

/**
 * 用户功能权限菜单（树形）
 */
public class PermissionMenuBean implements Serializable {
    private String menuName;
    private List<PermissionMenuBean> children;

    public String getMenuName() {
        return menuName;
    }

    public List<PermissionMenuBean> getChildren() {
        return children;
    }
}
