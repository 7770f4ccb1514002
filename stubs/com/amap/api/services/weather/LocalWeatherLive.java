package com.amap.api.services.weather;

/**
 * Stand-in for AMap's live weather (the AMap search SDK is not served by any registry here). The
 * stand-in holds no weather data, so its search hands out none of these.
 */
public class LocalWeatherLive {

    private String province;
    private String city;
    private String weather;
    private String temperature;
    private String windDirection;
    private String windPower;
    private String humidity;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindPower() {
        return windPower;
    }

    public String getHumidity() {
        return humidity;
    }
}
