/*
 * Holds one delivery address as seven strings: address_id, full_name, mobile, province, city, area
 * and address. Each has a plain getter and setter with no checks. Because it is Serializable, a
 * whole address can be put into an Intent or Bundle as a Serializable extra.
 */
package com.melnoria.app.businessmodule.homemodule.pick_up.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it, and older serialized copies then fail to read.
 */
public class AddressBean implements Serializable {
    private String address_id;
    private String full_name;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
