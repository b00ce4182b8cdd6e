/*
 * Shows a countdown split into hour, minute and second text fields. setTimestamp formats a
 * millisecond span as HH:mm:ss in GMT, fills the fields and starts a one-second CountDownTimer
 * that rewrites them on each tick. When the timer ends, the listener set through
 * setTimeOverListener, if any, gets finish(). Each new timestamp cancels the earlier timer, so one
 * view runs at most one timer.
 */
package com.example.jiuapp.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.jiuapp.R;
import com.example.quickdev.util.UIRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class LotteryTimeView extends UIRelativeLayout {
    TextView hourText, minuteText, secondText;
    CountDownTimer timer;
    TimeOverListener listener;
    public LotteryTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }
    private void initView(Context context, @Nullable AttributeSet attrs){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.lottery_time_item,this);
        hourText = (TextView) view.findViewById(R.id.hour);
        minuteText = (TextView) view.findViewById(R.id.minute);
        secondText = (TextView) view.findViewById(R.id.second);
    }

    /**
     * A span that is negative, zero or under one second yields "00:00:00". The method then returns
     * before the old timer is canceled, so a running countdown keeps going. Example: 3,725,000 ms
     * gives "01:02:05", totalSecond 3725 and a 3,725,000 ms timer.
     */
    public void setTimestamp(long time){
        String hmsTime = getHMS(time);
        if ("00:00:00".equals(hmsTime)){
            return;
        }
        String [] texts = hmsTime.split(":");
        hourText.setText(addZero(texts[0]));
        minuteText.setText(addZero(texts[1]));
        secondText.setText(addZero(texts[2]));
        long totalSecond = Integer.parseInt(texts[0])*60*60
                + Integer.parseInt(texts[1])*60 + Integer.parseInt(texts[2]);
        // Each call cancels the earlier timer, then builds and starts a new one.
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(totalSecond*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining whole seconds back into parts. For example, 3724 gives hour
                // 1, minute (3724-3600)/60 = 2 and second 4.
                long totalSecond = millisUntilFinished/1000;
                long hour = totalSecond/3600;
                long minute = (totalSecond - hour*3600)/60;
                long second = (totalSecond - hour*3600 - minute*60);
                hourText.setText(addZero(hour+""));
                minuteText.setText(addZero(minute+""));
                secondText.setText(addZero(second+""));
            }

            @Override
            public void onFinish() {
                if (listener!=null){
                    listener.finish();
                }
            }
        };
        timer.start();
    }

    /**
     * Left-pads values of at most one character, so "5" becomes "05" and "12" stays as is.
     */
    private String addZero(String s){
        if (s.length() <=1){
            s = "0"+s;
        }
        return s;
    }
    /**
     * Formatting the span as a time of day in GMT turns milliseconds into hours, minutes and
     * seconds. HH keeps hours within 00–23, so a span of a day or more loses its whole days.
     */
    public static String getHMS(long time) {
        if (time < 0){
            return "00:00:00";
        }
        SimpleDateFormat sdfFM = new SimpleDateFormat("HH:mm:ss");
        sdfFM.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));//按GMT格式化，结果不受本地时区影响
        return sdfFM.format(time);
    }

    public void setTimeOverListener(TimeOverListener timeOverListener){
        listener = timeOverListener;
    }

    public interface TimeOverListener{ void finish();}
}
