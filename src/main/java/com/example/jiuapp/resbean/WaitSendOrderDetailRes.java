/*
 * Holds one buy order's full detail under data: bid and oldBid, delivery address, product with
 * price, quantity and total, refund figures, stage, pay type and creation time, the matched
 * sellers' deals, a log of order events and parcel tracking with its steps. Each nested bean
 * mirrors one object or list element of the reply and offers only getters, so nothing here derives
 * or checks a value; a missing object or list reads as null, a missing number as 0 and a missing
 * flag as false.
 */
package com.example.jiuapp.resbean;

import java.util.List;

/**
 * 买入订单详情(待发货、待签收、已完成、已取消共用).
 */
public class WaitSendOrderDetailRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads false both when the reply says so and when the key is absent, so the two cannot be
         * told apart.
         */
        private boolean hasFeedback;
        private String bid;
        private String oldBid;
        private AddressInfoVOBean addressInfoVO;
        private String productCover;
        private String brandName;
        private String productName;
        /**
         * productPrice, productQuantity and totalPrice are each taken from the reply; nothing here
         * checks that, e.g., a price of 5000 and a quantity of 2 give a total of 10000.
         */
        private int productPrice;
        private int productQuantity;
        private int totalPrice;
        /**
         * Null when the reply has no refund object, so check before reading the figures.
         */
        private RefundInfoVOBean refundInfoVO;
        private String stage;
        private List<MatchDealOrderVOListBean> matchDealOrderVOList;
        /**
         * Kept in the reply's order; nothing here sorts the entries by createTime.
         */
        private List<DealOrderLogInfoListBean> dealOrderLogInfoList;
        private LogisticsDTOBean logisticsDTO;
        private String createTime;
        /**
         * Text here, whereas toPayParam in UrlParamUtil sends the pay method as a number turned
         * into a string, e.g. 2 becomes "2".
         */
        private String payType;

        public boolean isHasFeedback() {
            return hasFeedback;
        }

        public String getBid() {
            return bid;
        }

        public String getOldBid() {
            return oldBid;
        }

        public AddressInfoVOBean getAddressInfoVO() {
            return addressInfoVO;
        }

        public String getProductCover() {
            return productCover;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public RefundInfoVOBean getRefundInfoVO() {
            return refundInfoVO;
        }

        public String getStage() {
            return stage;
        }

        public List<MatchDealOrderVOListBean> getMatchDealOrderVOList() {
            return matchDealOrderVOList;
        }

        public List<DealOrderLogInfoListBean> getDealOrderLogInfoList() {
            return dealOrderLogInfoList;
        }

        public LogisticsDTOBean getLogisticsDTO() {
            return logisticsDTO;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayType() {
            return payType;
        }

        /**
         * The address comes back as one fullAddress string, not split into details and place as
         * the address bodies in UrlParamUtil send it.
         */
        public static class AddressInfoVOBean {
            private String fullAddress;
            private String name;
            private String phone;

            public String getFullAddress() {
                return fullAddress;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * shouldPayment, actualPayment and amount are separate ints from the reply; none is
         * computed from the others here.
         */
        public static class RefundInfoVOBean {
            private int shouldPayment;
            private int actualPayment;
            private int amount;
            private String finishTime;

            public int getShouldPayment() {
                return shouldPayment;
            }

            public int getActualPayment() {
                return actualPayment;
            }

            public int getAmount() {
                return amount;
            }

            public String getFinishTime() {
                return finishTime;
            }
        }

        public static class MatchDealOrderVOListBean {
            private String avatar;
            private String userName;
            private int productQuantity;
            private int productPrice;
            private String bid;
            private String stage;

            public String getAvatar() {
                return avatar;
            }

            public String getUserName() {
                return userName;
            }

            public int getProductQuantity() {
                return productQuantity;
            }

            public int getProductPrice() {
                return productPrice;
            }

            public String getBid() {
                return bid;
            }

            public String getStage() {
                return stage;
            }
        }

        /**
         * The entry's text arrives in two parts, descPrefix and descSuffix, either of which reads
         * null if absent.
         */
        public static class DealOrderLogInfoListBean {
            private String createTime;
            private String descPrefix;
            private String descSuffix;

            public String getCreateTime() {
                return createTime;
            }

            public String getDescPrefix() {
                return descPrefix;
            }

            public String getDescSuffix() {
                return descSuffix;
            }
        }

        /**
         * Carrier name, trackingNo, status and the tracking steps in items, each step a content
         * and time pair kept in reply order.
         */
        public static class LogisticsDTOBean {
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
                private String content;
                private String time;

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
