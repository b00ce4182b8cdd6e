/*
 * Payment request body carrying the buy order id and pay type, with a nested delivery address
 * object created along with each request.
 */
package com.example.jiuapp.uibean;

public class RqPayBean {
    public String buyOrderBid;
    public String payType;
    public class AddressAddVO {
        /**地址后的详情*/
        public String details;
        /**收货人名字*/
        public String name;
        /**收货人电话*/
        public String phone;
        /**地址前缀*/
        public String place;
        /**纬度*/
        public String latitude;
        /**经度*/
        public String longitude;
    }

    public AddressAddVO addressAddVO = new AddressAddVO();
}
