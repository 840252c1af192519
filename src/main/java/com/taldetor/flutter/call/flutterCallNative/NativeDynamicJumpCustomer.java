/*
 * Opens a page from a router string sent by Flutter. The args must be a JSON object whose "router"
 * key names the target route.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.flutter.PageRouter;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/**
 * Native动态的跳转新的flutter页面
 * 方法名：nativeDynamicJump
 * 参数名：router
 * 请求参数示例：anjiafood://app/TestPage
 * 1 成功跳转
 * "" 失败跳转
 */
public class NativeDynamicJumpCustomer extends BaseCustomer {

    public NativeDynamicJumpCustomer() {
        super("nativeDynamicJump");
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        // Bad JSON, a missing router key or any exception thrown inside jumpToPage goes to the
        // catch, which leads to the empty-string reply.
        try {
            PageRouter.jumpToPage(new JSONObject(args).getString("router"));
            result.success("1");
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.success("");
    }
}
