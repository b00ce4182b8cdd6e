/*
 * Event holder with an optional target class, a message, an object payload and an int type.
 */
package com.example.jiuapp.event;

public class BaseEvent {
    public Class target;
    public String msg;
    public Object obj;

    public int type;

    public BaseEvent(Class target) {
        this.target = target;
    }

    public BaseEvent() {
    }
}
