/*
 * Carries one order's detail view: the order itself as a MallOrderBean, an optional return record,
 * a contact address, and a list of vehicles. Each accessor only stores or returns its reference,
 * so nested objects and the list are shared with whoever set them. All nested types implement
 * Serializable, so the whole response can be serialized as long as the list implementation can be.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class MallOrderDetailResponse implements Serializable {

    /**
     * A vehicle tied to the order, holding only a plate and a VIN as Strings. It has no
     * validation, so any text, including null, is kept as given.
     */
    public static class OrderVehicleBean implements Serializable {
        private String plate;
        private String vin;

        public String getPlate() {
            return this.plate;
        }

        public String getVin() {
            return this.vin;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
    /**
     * These address fields are separate from the address fields inside orderInfo, and no code here
     * copies one set into the other.
     */
    private String addressDetail;
    private String addressName;
    private String addressPhone;
    private MallOrderBean orderInfo;
    /**
     * Stays null unless set; callers must check it before reading the audit status or return
     * number.
     */
    private MallOrderReturnInfo returnInfo;
    /**
     * The setter keeps the caller's list itself, so adding to it later changes what getVehicleList
     * returns.
     */
    private List<OrderVehicleBean> vehicleList;

    public String getAddressDetail() {
        return this.addressDetail;
    }

    public String getAddressName() {
        return this.addressName;
    }

    public String getAddressPhone() {
        return this.addressPhone;
    }

    public MallOrderBean getOrderInfo() {
        return this.orderInfo;
    }

    public MallOrderReturnInfo getReturnInfo() {
        return this.returnInfo;
    }

    public List<OrderVehicleBean> getVehicleList() {
        return this.vehicleList;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public void setOrderInfo(MallOrderBean orderBean) {
        this.orderInfo = orderBean;
    }

    public void setReturnInfo(MallOrderReturnInfo mallOrderReturnInfo) {
        this.returnInfo = mallOrderReturnInfo;
    }

    public void setVehicleList(List<OrderVehicleBean> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
