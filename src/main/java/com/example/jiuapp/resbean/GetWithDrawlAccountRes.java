/*
 * Withdrawal account as two strings, account and name, nested under data, which has to be checked
 * for null first.
 */
package com.example.jiuapp.resbean;

/**
 * 提现账户(支付宝); data 为 null 表示还没有绑定.
 */
public class GetWithDrawlAccountRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private String name;

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }
    }
}
