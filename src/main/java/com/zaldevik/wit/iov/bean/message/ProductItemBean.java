/*
 * Holds one product summary, the element type of the rows list in ProductListResult. It carries an
 * id, name, label, image, price, sale status, sort code, two int codes and four sell-point
 * strings, all set and read through plain accessors.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class ProductItemBean implements Serializable {

    /**
     * Several fields share names with ProductInfoBean but not always types: type is an int here,
     * while there it is a String.
     */
    private String carmodelnumber;
    private String endurance;
    private String id;
    private String image;
    private String label;
    private String name;
    private int powertype;
    private String price;
    private String salestatus;
    /**
     * A boxed Long, so it can be null, and unboxing an unset sortcode throws NullPointerException.
     */
    private Long sortcode;
    /**
     * The four sell points are separate fields rather than a list. Code that walks them must name
     * each one, and setting one never shifts the others.
     */
    private String sellPointOne;
    private String sellPointTwo;
    private String sellPointThree;
    private String sellPointFour;
    /**
     * An int that defaults to 0, so an item whose type was never set reads as type 0.
     */
    private int type;

    public String getCarmodelnumber() {
        return carmodelnumber;
    }

    public String getEndurance() {
        return endurance;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getPowertype() {
        return powertype;
    }

    public String getPrice() {
        return price;
    }

    public String getSalestatus() {
        return salestatus;
    }

    /**
     * The accessors are in alphabetical order, so the Four/One/Three/Two sequence here does not
     * follow sell-point numbering.
     */
    public String getSellPointFour() {
        return sellPointFour;
    }

    public String getSellPointOne() {
        return sellPointOne;
    }

    public String getSellPointThree() {
        return sellPointThree;
    }

    public String getSellPointTwo() {
        return sellPointTwo;
    }

    public Long getSortcode() {
        return sortcode;
    }

    public int getType() {
        return type;
    }

    public void setCarmodelnumber(String carmodelnumber) {
        this.carmodelnumber = carmodelnumber;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPowertype(int powertype) {
        this.powertype = powertype;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalestatus(String salestatus) {
        this.salestatus = salestatus;
    }

    public void setSellPointFour(String sellPointFour) {
        this.sellPointFour = sellPointFour;
    }

    public void setSellPointOne(String sellPointOne) {
        this.sellPointOne = sellPointOne;
    }

    public void setSellPointThree(String sellPointThree) {
        this.sellPointThree = sellPointThree;
    }

    public void setSellPointTwo(String sellPointTwo) {
        this.sellPointTwo = sellPointTwo;
    }

    public void setSortcode(Long sortcode) {
        this.sortcode = sortcode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
