package com.veltenex.notify.bus;

/**
 * 表记事件处理时是否需要切到UI主线程
 */
public enum ThreadOption {
    MAIN_THREAD, // 在主线程调用 {@link EventListener.onEvent}
    ANY_THREAD,  // 在其他线程调用 {@link EventListener.onEvent}
}
