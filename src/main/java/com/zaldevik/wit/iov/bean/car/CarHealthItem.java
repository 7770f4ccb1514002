/*
 * Describes one vehicle fault record together with the car it belongs to. The car side covers
 * brand, series and model ids and names, plate, colour and location. The fault side covers its
 * code, name, level, status, counts and suggestion. Every field is a boxed type or a String, so
 * anything not supplied reads null, and the class only stores values through getter and setter
 * pairs.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarHealthItem implements Serializable {
  private String address;
  /**
   * Each brand, series and model entry is a Long id paired with a String name, and setting one
   * never updates the other.
   */
  private Long brandId;

  private String brandName;
  private String color;
  /**
   * counter is an Integer while faultCount is a String, so they are stored and compared
   * differently, and neither is derived from the other.
   */
  private Integer counter;
  /**
   * createTime is a Long, so it stays null, not 0, when no time is supplied.
   */
  private Long createTime;
  private String ecu;
  private String ecuEnName;
  private String ecuName;
  private String faultCode;
  /**
   * faultCount is text, so a count of "10" sorts before "9" unless it is parsed first.
   */
  private String faultCount;
  // 故障描述
  private String faultDesc;
  private String faultLevel;
  private String faultName;
  private String faultStatus;
  private String faultSuggest;
  /**
   * fmi and spn are Integer codes held as given, with no range check.
   */
  private Integer fmi;
  /**
   * isLightsUp and isThrow are Strings, not booleans. Their getters are therefore getIsLightsUp
   * and getIsThrow, and the JavaBeans property names keep the "is" prefix.
   */
  private String isLightsUp;
  private String isThrow;
  /**
   * latitude and longitude are Strings and have to be parsed before any numeric calculation.
   */
  private String latitude;
  /**
   * lightAddress is a separate String from address, and setting one leaves the other as it was.
   */
  private String lightAddress;
  private String longitude;

  private Long modelId;
  private String modelName;

  private String plateNo;
  private Long seriesId;

  private String seriesName;
  private Integer spn;
  private String vin;

  public String getAddress() {
    return address;
  }

  public Long getBrandId() {
    return brandId;
  }

  public String getBrandName() {
    return brandName;
  }

  public String getColor() {
    return color;
  }

  public Integer getCounter() {
    return counter;
  }

  public Long getCreateTime() {
    return createTime;
  }

  public String getEcu() {
    return ecu;
  }

  public String getEcuEnName() {
    return ecuEnName;
  }

  public String getEcuName() {
    return ecuName;
  }

  public String getFaultCode() {
    return faultCode;
  }

  public String getFaultCount() {
    return faultCount;
  }

  public String getFaultDesc() {
    return faultDesc;
  }

  public String getFaultLevel() {
    return faultLevel;
  }

  public String getFaultName() {
    return faultName;
  }

  public String getFaultStatus() {
    return faultStatus;
  }

  public String getFaultSuggest() {
    return faultSuggest;
  }

  public Integer getFmi() {
    return fmi;
  }

  public String getIsLightsUp() {
    return isLightsUp;
  }

  public String getIsThrow() {
    return isThrow;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLightAddress() {
    return lightAddress;
  }

  public String getLongitude() {
    return longitude;
  }

  public Long getModelId() {
    return modelId;
  }

  public String getModelName() {
    return modelName;
  }

  public String getPlateNo() {
    return plateNo;
  }

  public Long getSeriesId() {
    return seriesId;
  }

  public String getSeriesName() {
    return seriesName;
  }

  public Integer getSpn() {
    return spn;
  }

  public String getVin() {
    return vin;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setBrandId(Long brandId) {
    this.brandId = brandId;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setCounter(Integer counter) {
    this.counter = counter;
  }

  public void setCreateTime(Long createTime) {
    this.createTime = createTime;
  }

  public void setEcu(String ecu) {
    this.ecu = ecu;
  }

  public void setEcuEnName(String ecuEnName) {
    this.ecuEnName = ecuEnName;
  }

  public void setEcuName(String ecuName) {
    this.ecuName = ecuName;
  }

  public void setFaultCode(String faultCode) {
    this.faultCode = faultCode;
  }

  public void setFaultCount(String faultCount) {
    this.faultCount = faultCount;
  }

  public void setFaultDesc(String faultDesc) {
    this.faultDesc = faultDesc;
  }

  public void setFaultLevel(String faultLevel) {
    this.faultLevel = faultLevel;
  }

  public void setFaultName(String faultName) {
    this.faultName = faultName;
  }

  public void setFaultStatus(String faultStatus) {
    this.faultStatus = faultStatus;
  }

  public void setFaultSuggest(String faultSuggest) {
    this.faultSuggest = faultSuggest;
  }

  public void setFmi(Integer fmi) {
    this.fmi = fmi;
  }

  public void setIsLightsUp(String isLightsUp) {
    this.isLightsUp = isLightsUp;
  }

  public void setIsThrow(String isThrow) {
    this.isThrow = isThrow;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLightAddress(String lightAddress) {
    this.lightAddress = lightAddress;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setModelId(Long modelId) {
    this.modelId = modelId;
  }

  public void setModelName(String modelName) {
    this.modelName = modelName;
  }

  public void setPlateNo(String plateNo) {
    this.plateNo = plateNo;
  }

  public void setSeriesId(Long seriesId) {
    this.seriesId = seriesId;
  }

  public void setSeriesName(String seriesName) {
    this.seriesName = seriesName;
  }

  public void setSpn(Integer spn) {
    this.spn = spn;
  }

  /**
   * setVin stores the value as given, with no format or length check.
   */
  public void setVin(String vin) {
    this.vin = vin;
  }
}
