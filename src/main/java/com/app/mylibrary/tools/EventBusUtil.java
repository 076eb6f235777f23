/*
 * Posts any event object to the default EventBus instance's subscribers.
 */
package com.app.mylibrary.tools;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * 发送普通事件
     */
    public static void send(Object event) {
        EventBus.getDefault().post(event);
    }

}
