/*
 * Callback whose onSuccess must be implemented. onFailed does nothing unless a subclass overrides
 * it.
 */
package com.example.jiuapp.myinterface;

public abstract class CommonInterface<T> {

    abstract public void onSuccess(T t);

    public void onFailed(String errorCode, Object what) {
    }

}
