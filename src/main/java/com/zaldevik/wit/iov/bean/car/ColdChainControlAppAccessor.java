/*
 * Carries one fridge app control request: a function name, an optional temperature and the target
 * vin.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 冰箱app远控服务
 */
public class ColdChainControlAppAccessor implements Serializable {
  private String function;
  /**
   * temperature is a boxed Integer, so a request that sets only function leaves it null rather
   * than 0.
   */
  private Integer temperature;
  private String vin;

  public String getFunction() {
    return function;
  }

  public Integer getTemperature() {
    return temperature;
  }

  public String getVin() {
    return vin;
  }

  public void setFunction(String function) {
    this.function = function;
  }

  public void setTemperature(Integer temperature) {
    this.temperature = temperature;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }
}
