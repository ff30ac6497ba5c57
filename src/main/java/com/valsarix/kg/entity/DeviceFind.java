/*
 * Holds a device type and name as a plain object with no persistence mapping, passing values in
 * and out through its getters and setters.
 */
package com.valsarix.kg.entity;

public class DeviceFind {
    private Integer device_type;
    private String device_name;

    public Integer getDevice_type() {
        return device_type;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_type(Integer device_type) {
        this.device_type = device_type;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
}
