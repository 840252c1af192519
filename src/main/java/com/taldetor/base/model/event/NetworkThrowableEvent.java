package com.taldetor.base.model.event;

/**
 * 网络异常事件
 * Posted on the default EventBus; FrameActivity and FrameFlutterActivity turn it into a message,
 * and toast it only when isToast() is true.
 */
public class NetworkThrowableEvent {
    private Throwable throwable;
    private boolean toast;

    public NetworkThrowableEvent(Throwable throwable) {
        this(throwable, true);
    }

    public NetworkThrowableEvent(Throwable throwable, boolean toast) {
        this.throwable = throwable;
        this.toast = toast;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isToast() {
        return toast;
    }
}
