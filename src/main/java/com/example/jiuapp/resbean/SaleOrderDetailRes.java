/*
 * Holds the reply for one sell listing as read-only data under data: the listing's stage, creation
 * time and bid, the product with its prices and quantities, the company address goods are mailed
 * to, and the deals made against the listing. Each getter returns its field as stored; nothing
 * here assigns a field, so one absent from the reply keeps its Java default of null or 0.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 挂单(出售包)详情, 含邮寄地址和已成交的买家.
 */
public class SaleOrderDetailRes {

    /**
     * Null when the reply has no data object, so check it before reading any nested bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String stage;
        private ProductBean product;
        private String createTime;
        private String bid;
        private CompanyAddressBean companyAddress;
        /**
         * May be null rather than empty when no deals are returned; the getter hands out the
         * stored list itself, not a copy, so changes to it show in this bean.
         */
        private List<DealOrdersBean> dealOrders;

        public String getStage() {
            return stage;
        }

        public ProductBean getProduct() {
            return product;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBid() {
            return bid;
        }

        public CompanyAddressBean getCompanyAddress() {
            return companyAddress;
        }

        public List<DealOrdersBean> getDealOrders() {
            return dealOrders;
        }

        /**
         * The three quantities are separate values from the reply; nothing here keeps
         * surplusQuantity plus saleQuantity equal to totalQuantity.
         */
        public static class ProductBean {
            private String cover;
            private String brandName;
            private String name;
            private int salePrice;
            private int incomePrice;
            private int totalPrice;
            private int totalQuantity;
            private int surplusQuantity;
            private int saleQuantity;

            public String getCover() {
                return cover;
            }

            public String getBrandName() {
                return brandName;
            }

            public String getName() {
                return name;
            }

            public int getSalePrice() {
                return salePrice;
            }

            public int getIncomePrice() {
                return incomePrice;
            }

            public int getTotalPrice() {
                return totalPrice;
            }

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public int getSurplusQuantity() {
                return surplusQuantity;
            }

            public int getSaleQuantity() {
                return saleQuantity;
            }
        }

        public static class CompanyAddressBean {
            private String contact;
            private String phone;
            private String address;

            public String getContact() {
                return contact;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * One buyer's deal on this listing; its bid and stage belong to the deal and are separate
         * from the listing's own bid and stage in DataBean.
         */
        public static class DealOrdersBean {
            private String avatar;
            private String nickName;
            private int productQuantity;
            private String bid;
            private String stage;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public String getBid() {
                return bid;
            }

            public String getStage() {
                return stage;
            }
        }
    }
}
