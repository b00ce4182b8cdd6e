package com.example.alipay2;

/**
 * Result callback of the Alipay helpers. Only onSuccess has to be implemented; onFailed does
 * nothing by default.
 */
public abstract class CommonInterface<T> {

    abstract public void onSuccess(T t);

    /**
     * From AliPayUtil, errorCode gets Alipay's memo and what gets the full result map.
     */
    public void onFailed(String errorCode, Object what) {
    }

}
