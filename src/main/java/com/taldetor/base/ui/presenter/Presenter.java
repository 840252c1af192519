package com.taldetor.base.ui.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记宿主中注入的 Presenter 字段。PresenterCompat 在运行时读取这些字段，
 * 把宿主绑定为 Presenter 的视图，并把 Presenter 注册到宿主的生命周期。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Presenter {
}
