/*
 * Default delivery address: name, phone, region and details, plus a long id and coordinates as
 * doubles.
 */
package com.example.jiuapp.resbean;

/**
 * 默认收货地址; 没有地址时 data 为 null.
 */
public class GetDefaultedAddressRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String phone;
        private String details;
        private String region;
        private long id;
        /**
         * Coordinates are doubles here, while AddressInfo keeps lat and lng as text; a missing
         * value reads 0.0, not null.
         */
        private double latitude;
        private double longitude;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getDetails() {
            return details;
        }

        public String getRegion() {
            return region;
        }

        public long getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
