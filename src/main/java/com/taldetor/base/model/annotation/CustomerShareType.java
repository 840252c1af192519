/*
 * Groups int constants for customer share types, and with source retention the annotation itself
 * is gone after compiling.
 */
package com.taldetor.base.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 客户分享类型常量
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CustomerShareType {
    int broker = 0;//经纪人
    int workCircle = 1;//工作圈
    int anjia = 2;//楼盘
}
