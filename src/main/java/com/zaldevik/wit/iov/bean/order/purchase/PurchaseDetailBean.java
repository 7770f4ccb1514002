/*
 * Holds a deposit-sale vehicle's details as read-only fields, and the nested VehicleVo gives its
 * picture and lowest price. The big-image LiveData is not serialized and is created on first
 * request, so a page can observe which configuration image to show.
 */
package com.zaldevik.wit.iov.bean.order.purchase;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;
import java.util.List;

/**
 * A vehicle on sale for a deposit: its name, base price and picture, the deposit per vehicle,
 * the booking agreement and its configuration groups.
 */
public class PurchaseDetailBean implements Serializable {

    private String vehicleName;
    private String deposit;
    private String protocolName;
    private VehicleVo vehicleVo;
    private List<PurchaseConfigGroupBean> config;
    private transient MutableLiveData<String> bigImageLiveData;

    public String getVehicleName() {
        return vehicleName;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public VehicleVo getVehicleVo() {
        return vehicleVo;
    }

    public List<PurchaseConfigGroupBean> getConfig() {
        return config;
    }

    /**
     * The field is transient, so it is null after deserialization; this getter then builds an
     * empty LiveData rather than returning null.
     */
    public MutableLiveData<String> getBigImageLiveData() {
        if (bigImageLiveData == null) {
            bigImageLiveData = new MutableLiveData<>();
        }
        return bigImageLiveData;
    }

    public static class VehicleVo implements Serializable {

        private String imageUrl;
        private String minVehiclePrice;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMinVehiclePrice() {
            return minVehiclePrice;
        }
    }
}
