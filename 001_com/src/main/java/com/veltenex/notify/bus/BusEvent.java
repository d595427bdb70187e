/*
 * Payload handed to bus listeners; postEvent overwrites what with the event key, replacing
 * anything the caller set.
 */
package com.veltenex.notify.bus;

public class BusEvent {
    public String what;     // same as EventBus2.post("this parm")
    public Object data;

    public BusEvent() {}

    public BusEvent(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BBEvent{" + "what='" + what + '\'' + ", data=" + data + '}';
    }
}
