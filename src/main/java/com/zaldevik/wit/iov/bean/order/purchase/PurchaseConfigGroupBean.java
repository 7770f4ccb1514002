package com.zaldevik.wit.iov.bean.order.purchase;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;
import java.util.List;

/**
 * One configuration group of a vehicle (colour, options...): its choices, how many show per row,
 * whether several may be picked, and the choices picked so far.
 */
public class PurchaseConfigGroupBean implements Serializable {

    private String group;
    private String category;
    private int showNumber;
    private boolean multiSelect;
    private List<PurchaseConfigItemBean> data;
    private transient MutableLiveData<List<PurchaseConfigItemBean>> configItemListLiveData;

    public String getGroup() {
        return group;
    }

    public String getCategory() {
        return category;
    }

    public int getShowNumber() {
        return showNumber > 0 ? showNumber : 1;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public List<PurchaseConfigItemBean> getData() {
        return data;
    }

    public MutableLiveData<List<PurchaseConfigItemBean>> getConfigItemListLiveData() {
        if (configItemListLiveData == null) {
            configItemListLiveData = new MutableLiveData<>();
        }
        return configItemListLiveData;
    }
}
