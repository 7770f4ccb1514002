/*
 * Holds one warning setting for a vehicle: a name, an on/off switch and, for each of two readings,
 * a minimum, a maximum and a duration. The class only stores what the setters put in and checks no
 * bounds, so a minimum above its maximum is kept as given.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

//id	string		唯一ID
//warnName	string		预警名称
//vin	string		车架号
//
//enable	boolean
//maxTempOne	integer
//minTempOne	integer
//durationOne	integer
//maxTempTwo	integer
//minTempTwo	integer
//durationTwo	integer
public class ColdChainWarnSetBean implements Serializable {
    /**
     * All numbers and the switch are boxed, so null means not set and is distinct from 0 or false;
     * unboxing a null, as in if (bean.getEnable()), throws NullPointerException.
     */
    private Integer durationOne;
    private Integer durationTwo;
    private Boolean enable;
    /**
     * Protected rather than private, so subclasses and classes in this package can read or write
     * it without the accessors.
     */
    protected String id;
    private Integer maxTempOne;
    private Integer maxTempTwo;
    private Integer minTempOne;
    private Integer minTempTwo;
    private String vin;
    private String warnName;

    public Integer getDurationOne() {
        return durationOne;
    }

    public Integer getDurationTwo() {
        return durationTwo;
    }

    public Boolean getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public Integer getMaxTempOne() {
        return maxTempOne;
    }

    public Integer getMaxTempTwo() {
        return maxTempTwo;
    }

    public Integer getMinTempOne() {
        return minTempOne;
    }

    public Integer getMinTempTwo() {
        return minTempTwo;
    }

    public String getVin() {
        return vin;
    }

    public String getWarnName() {
        return warnName;
    }

    public void setDurationOne(Integer durationOne) {
        this.durationOne = durationOne;
    }

    public void setDurationTwo(Integer durationTwo) {
        this.durationTwo = durationTwo;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxTempOne(Integer maxTempOne) {
        this.maxTempOne = maxTempOne;
    }

    public void setMaxTempTwo(Integer maxTempTwo) {
        this.maxTempTwo = maxTempTwo;
    }

    public void setMinTempOne(Integer minTempOne) {
        this.minTempOne = minTempOne;
    }

    public void setMinTempTwo(Integer minTempTwo) {
        this.minTempTwo = minTempTwo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWarnName(String warnName) {
        this.warnName = warnName;
    }
}
