/*
 * Base for handlers of calls from Flutter: each subclass fixes its action name once in the
 * constructor and answers every call through the Result passed to operation.
 */
package com.taldetor.flutter.call.flutterCallNative;

import io.flutter.plugin.common.MethodChannel;

/**
 * flutter调用原生方法的处理器基类
 * 每个处理器负责一个方法名(action)，由FlutterNativeCaller按方法名分发
 */
public abstract class BaseCustomer {

    private final String mAction;

    public BaseCustomer(String action) {
        mAction = action;
    }

    /*
     * 处理器对应的方法名
     */
    public String getAction() {
        return mAction;
    }

    /*
     * 处理flutter的调用，args为调用参数的文本形式（可能为null），结果通过result回复flutter
     */
    public abstract void operation(String args, MethodChannel.Result result);
}
