/*
 * Holds one page of saved delivery addresses under data.records; each record uses the same keys
 * the address bodies in UrlParamUtil send (name, phone, details, place, latitude, longitude,
 * defaulted) plus the server's id.
 */
package com.example.jiuapp.uibean;

import java.util.List;

/**
 * 收货地址列表(分页).
 */
public class AddressListBeanRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /** 是否默认地址 */
            private boolean defaulted;
            private String name;
            private String phone;
            /** 详细地址 */
            private String details;
            /** 省市区 */
            private String place;
            /**
             * The same key, id, that updateAddressParams in UrlParamUtil sends to pick the address
             * to change; 0 if absent.
             */
            private long id;
            /**
             * latitude and longitude read 0.0 when absent, which is also a real point, so 0.0
             * cannot mark a missing location.
             */
            private double latitude;
            private double longitude;

            public boolean isDefaulted() {
                return defaulted;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getDetails() {
                return details;
            }

            public String getPlace() {
                return place;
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
}
