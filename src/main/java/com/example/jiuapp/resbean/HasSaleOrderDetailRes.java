/*
 * Detail of one sold order, nested up to four levels. data holds the stage, close information and
 * timestamps, along with the product, the company's address, logistics with tracking items, and
 * the buying user. Every object and list stays null unless filled, so each level is checked before
 * going deeper.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 已售订单(成交单)详情; expireTime 是剩余邮寄秒数.
 */
public class HasSaleOrderDetailRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This stage and BuyUserBean's stage are separate strings, and nothing in the bean ties
         * one to the other.
         */
        private String stage;
        private String closeReason;
        private String closeTime;
        private ProductBean product;
        private String createTime;
        /**
         * A long count of remaining seconds, while HasSaleRes sends this kind of value as a
         * string. For example, 90061 splits into 1 day, 1 hour, 1 minute and 1 second (86400 +
         * 3600 + 60 + 1).
         */
        private long expireTime;
        private String bid;
        private CompanyAddressBean companyAddress;
        private LogisticsBean logistics;
        private BuyUserBean buyUser;

        public String getStage() {
            return stage;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public ProductBean getProduct() {
            return product;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getBid() {
            return bid;
        }

        public CompanyAddressBean getCompanyAddress() {
            return companyAddress;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public BuyUserBean getBuyUser() {
            return buyUser;
        }

        public static class ProductBean {
            private String cover;
            private String brandName;
            private String name;
            /**
             * Four int amounts and two int counts, none derived here, so totalPrice need not equal
             * salePrice times totalQuantity unless the response makes it so.
             */
            private int salePrice;
            private int incomePrice;
            private int totalPrice;
            private int totalQuantity;
            private int surplusQuantity;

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
        }

        /**
         * contact, phone and address are three separate strings; joining them for display is left
         * to the caller.
         */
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
         * Carrier name, tracking number and status, with a list of items, each a time and a
         * content string, kept in the order received.
         */
        public static class LogisticsBean {
            private List<ItemsBean> items;
            private String status;
            private String name;
            private String trackingNo;

            public List<ItemsBean> getItems() {
                return items;
            }

            public String getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getTrackingNo() {
                return trackingNo;
            }

            public static class ItemsBean {
                private String time;
                private String content;

                public String getTime() {
                    return time;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * Wraps the user's avatar and nickName in its own nested bean, plus a time and a stage
         * string of its own.
         */
        public static class BuyUserBean {
            private UserBeanX userBean;
            private String time;
            private String stage;

            public UserBeanX getUserBean() {
                return userBean;
            }

            public String getTime() {
                return time;
            }

            public String getStage() {
                return stage;
            }

            public static class UserBeanX {
                private String avatar;
                private String nickName;

                public String getAvatar() {
                    return avatar;
                }

                public String getNickName() {
                    return nickName;
                }
            }
        }
    }
}
