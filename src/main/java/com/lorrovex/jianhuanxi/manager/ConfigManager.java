/*
 * Holds the current location selection, meaning city and county names and codes plus latitude and
 * longitude, in one process-wide instance. getConfigManager creates that instance on first use
 * with double-checked locking, while getInstance only returns whatever already exists.
 * getCurAreaName and isDifferent read the stored codes to pick a display name and to decide
 * whether a candidate area differs from the stored one.
 */
package com.lorrovex.jianhuanxi.manager;

import android.app.Application;

import com.example.administrator.shawbeframe.util.BooleanUtil;

public class ConfigManager extends Application {
    private ConfigManager() {

    }

    private static ConfigManager instance;

    /**
     * Returns null until getConfigManager has been called at least once, because only that method
     * assigns the instance.
     */
    public static ConfigManager getInstance() {
        return instance;
    }

    public static ConfigManager getConfigManager() {
        if (instance == null)
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        return instance;
    }

    private String cityName;
    private Long cityCode;
    private Long countyCode;
    private String countyName;
    private double currentLat;
    private double currentLng;


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        if (this.cityName == null || !this.cityName.equals(cityName)) {
            this.cityName = cityName;
        }
    }

    public Long getCityCode() {
        return cityCode;
    }

    public void setCityCode(Long cityCode) {
        if(this.cityCode == null || !this.cityCode.equals(cityCode)){
            this.cityCode = cityCode;
        }
    }

    public Long getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(Long countyCode) {
        if(this.countyCode == null || !this.countyCode.equals(countyCode)){
            this.countyCode = countyCode;
        }
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        if(this.countyName == null || !this.countyName.equals(countyName)) {
            this.countyName = countyName;
        }
    }

    public double getCurrentLat() {
        return currentLat;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public double getCurrentLng() {
        return currentLng;
    }

    public void setCurrentLng(double currentLng) {
        this.currentLng = currentLng;
    }

    public String getCurAreaName() {
        // The county code alone decides the result: countyCode 5 returns countyName, a null
        // countyCode returns cityName, even if countyName is set.
        return countyCode == null ? cityName : countyName;
    }

    /**
     * Returns true when BooleanUtil.isNull accepts areaName, or when either code differs from the
     * stored one. Each code is checked in both directions, so a null on one side and a value on
     * the other counts as different, and two nulls count as equal. Example: stored cityCode 10
     * with argument null returns true from the first city check.
     */
    public boolean isDifferent(Long cityCode, Long countyCode, String areaName) {
        if (BooleanUtil.isNull(areaName))
            return true;
        if (this.cityCode != null && !this.cityCode.equals(cityCode))
            return true;
        if (cityCode != null && !cityCode.equals(this.cityCode))
            return true;
        if (this.countyCode != null && !this.countyCode.equals(countyCode))
            return true;
        return countyCode != null && !countyCode.equals(this.countyCode);
    }
}
