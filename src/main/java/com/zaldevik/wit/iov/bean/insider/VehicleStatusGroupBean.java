/*
 * Groups a list of VehicleStatusItemBean entries under a code and a name; VehicleStatusResponse
 * holds a list of these groups.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

/***
 *
 * 数据分组集合
 */

public class VehicleStatusGroupBean implements Serializable{

    private String groupCode;
    private String groupName;
    /**
     * The list is stored and returned by reference and is null until setItems is called.
     */
    private List<VehicleStatusItemBean> items;

   public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<VehicleStatusItemBean> getItems() {
        return items;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItems(List<VehicleStatusItemBean> items) {
        this.items = items;
    }
}
