/*
 * Groups string codes that tag the source a property visit came from. It has runtime retention but
 * declares no elements, so it serves only as a holder for these constants.
 */
package com.taldetor.base.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 获取访问房源的来源常量
 *
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface BehaviorShareVisitingType {
    String FROM_SMALL_STORE = "1101";// 小店分享
    String FROM_MY_CARD = "1102";// 我的名片
    String FROM_PERSONAL_POSTER = "1103";// 个人海报
    String FROM_HOUSE = "1201";// 房源详情分享
    String FROM_HOUSE_LINK = "1202";// 房源网络推广分享
    String FROM_CLICK_NET_TUIGUANG = "1203";//点击在线推广
    String FROM_HOUSE_POSTER_TUOKE = "1301";//房源海报托客
}
