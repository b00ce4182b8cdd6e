package com.example.quickdev.util;

import android.os.CountDownTimer;

public class DaoJiShi extends CountDownTimer {

    public interface DaoJiShiListener{
        void onTick(int sec);
        void onFinish();
    }

    DaoJiShiListener listener;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public DaoJiShi(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds minus one, rounded: 4990 ms left gives round(3.99) = 4, so the listener
        // sees one second less than the time remaining.
        int sec =  (int) Math.round(millisUntilFinished / 1000.0 - 1);
        if (listener != null) {
            listener.onTick(sec);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * If no listener is set, ticks and the finish event are silently dropped.
     */
    public void setDaoJiShiListener(DaoJiShiListener listener) {
        this.listener = listener;
    }
}
