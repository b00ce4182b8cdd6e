/*
 * greenDAO entity for one saved address: five text columns plus an auto-incremented key, read and
 * written through plain getters and setters.
 */
package com.example.jiuapp.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.Property;

/**
 * Stored by greenDAO in ADDRESS_INFO (AddressInfoDao); the same columns as SearchPOIBean, with a
 * primitive id.
 */
@Entity
public class AddressInfo {
    /**
     * A primitive long cannot be null, so a new entity holds id 0 until one is set.
     */
    @Id(autoincrement = true)
    private long id;

    @Property(nameInDb = "AREA")
    private String area;

    @Property(nameInDb = "TITLE")
    private String title;

    @Property(nameInDb = "DETAIL")
    private String detail;

    /**
     * Latitude and longitude are kept as text, so a caller parses them before doing any
     * arithmetic, e.g. "31.23" to 31.23.
     */
    @Property(nameInDb = "LAT")
    private String lat;

    @Property(nameInDb = "LNG")
    private String lng;

    @Keep
    public AddressInfo(long id, String area, String title, String detail, String lat, String lng) {
        this.id = id;
        this.area = area;
        this.title = title;
        this.detail = detail;
        this.lat = lat;
        this.lng = lng;
    }

    @Keep
    public AddressInfo() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLat() {
        return this.lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return this.lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
