/*
 * Forms a tree node for vehicle selection. Each node carries label, value, plate and vin strings
 * plus a children list of the same type, so groups and vehicles can nest to any depth.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class ManagerVehicleSimpleBean  implements Serializable {
    //车牌号
    private String label;
    //车牌号
    private String plate;
    //车牌号
    private String value;
    //车辆车组
    private List<ManagerVehicleSimpleBean> children;
    //vin
    private String vin;

    /**
     * children stays null on a leaf until it is set, so recursive walks must check for null as
     * well as for an empty list.
     */
    public List<ManagerVehicleSimpleBean> getChildren() {
        return children;
    }

    public String getLabel() {
        return label;
    }

    public String getPlate() {
        return plate;
    }

    public String getValue() {
        return value;
    }

    public String getVin() {
        return vin;
    }

    public void setChildren(List<ManagerVehicleSimpleBean> children) {
        this.children = children;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
