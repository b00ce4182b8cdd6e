/*
 * Result callback: subclasses must handle onSuccess, while onFailed does nothing unless
 * overridden.
 */
package com.example.quickdev.myinterface;

public abstract class CommonInterface<T> {
    public abstract void onSuccess(T t);
    public void onFailed(String code,Object msg) {

    }
}
