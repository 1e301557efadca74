package com.dralabex.baselibrary.bean.address;

import com.dralabex.baselibrary.widget.address.CityInterface;

/**
 * One region in the address selector; grade is the level of its list ("3" province, "4" city,
 * "5" district).
 */
public class City implements CityInterface {
    private String id;
    private String name;
    private String grade;

    public String getCityId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
