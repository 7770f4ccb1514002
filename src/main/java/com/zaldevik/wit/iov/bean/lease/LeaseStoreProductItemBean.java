/*
 * Read-only product entry holding ids, name, power type, price, pricing method, capacity, range, a
 * battery-cell value and an image value. The fields are private with getters only, so they can
 * only be filled by reflection, e.g. a JSON parser.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * A lease product (vehicle model) a store offers, with its price and pricing method.
 */
public class LeaseStoreProductItemBean implements Serializable {

    private String id;
    private String priceid;
    private String productname;
    private String powertype;
    /**
     * The price is kept as text exactly as received. Arithmetic on it needs parsing, e.g. new
     * BigDecimal(getPrice()), which throws on null or non-numeric text.
     */
    private String price;
    private String pricingmethod;
    /**
     * personscapacity and theoreticalrange are primitives, so a missing value reads as 0 rather
     * than null.
     */
    private int personscapacity;
    private double theoreticalrange;
    private String batterycellmanufacturers;
    private String vehiclemaindiagram;

    public String getId() {
        return id;
    }

    public String getPriceid() {
        return priceid;
    }

    public String getProductname() {
        return productname;
    }

    public String getPowertype() {
        return powertype;
    }

    public String getPrice() {
        return price;
    }

    public String getPricingmethod() {
        return pricingmethod;
    }

    public int getPersonscapacity() {
        return personscapacity;
    }

    public double getTheoreticalrange() {
        return theoreticalrange;
    }

    public String getBatterycellmanufacturers() {
        return batterycellmanufacturers;
    }

    public String getVehiclemaindiagram() {
        return vehiclemaindiagram;
    }
}
