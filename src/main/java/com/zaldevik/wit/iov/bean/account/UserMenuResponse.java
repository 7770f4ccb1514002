/*
 * Serializable response holding a navigation flag and a list of UserMenuBean entries; the fields
 * are public, so the getters and setters are not the only way to read or change them.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: app个人中心的各个入口的返回值
 */
public class UserMenuResponse implements Serializable {

    //页面跳转标识
    public String flag;

    //入口是否可见
    public List<UserMenuBean> menuList;

    public String getFlag() {
        return flag;
    }

    public List<UserMenuBean> getMenuList() {
        return menuList;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMenuList(List<UserMenuBean> menuList) {
        this.menuList = menuList;
    }
}
