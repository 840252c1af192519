/*
 * Drives a web fragment tagged "ScreenOutWebFragment" inside the first activity in the tracker's
 * list of Flutter activities. The args are a JSON object whose "operation" field chooses init,
 * show, dismiss, animateShow, animateDismiss or remove, matched without regard to case. Init
 * replaces any fragment under the tag with a new one for the given url. The show and dismiss
 * variants find the fragment by its tag and call the matching method, and remove drops it. Every
 * path, including failures, replies "0", so the reply carries no outcome.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;

import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.fragment.ScreenOutWebFragment;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.WidgetUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.json.JSONObject;

/**
 * 操作基础web页
 * 方法名：operationBaseWeb
 * 参数名：operation       init 初始化 url     show 从左边滑出      dismiss 滑到左边 再GONE
 * animateShow 从右边滑出     animateDismiss 滑到右边 再GONE
 * remove 移出
 * 请求参数示例：{。“operation”:"init",”url“:"http://www.baidu.com"}
 */
public class OperationBaseWeCustomer extends BaseCustomer {

    public OperationBaseWeCustomer() {
        super("operationBaseWeb");
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        // Empty args end the call at once with "0", before the tracker is asked for anything.
        if (TextUtils.isEmpty(args)) {
            result.success("0");
            return;
        }
        List<Activity> flutterActivities =
                App
                        .getInstance()
                        .getAppLifecycleTracker()
                        .getAllFlutterActivity();
        // With no Flutter activity there is no host for the fragment, so the reply is "0".
        if (CollectionUtil.isEmptyOrNull(flutterActivities)) {
            result.success("0");
            return;
        }
        try {
            // The fragment is hosted by index 0 of the tracker's list of Flutter activities.
            Activity topActivity = flutterActivities.get(0);
            JSONObject jsonObject = new JSONObject(args);
            String operationStr = jsonObject.getString("operation");
            if ("init".equalsIgnoreCase(operationStr)) {
                String url = jsonObject.getString("url");
                // An empty url skips init and falls through the remaining checks to the final "0"
                // reply.
                if (!TextUtils.isEmpty(url)) {
                    // Any fragment already under the tag is removed before the new one is placed
                    // into android.R.id.content.
                    WidgetUtil.removeFragmentByTag(topActivity.getFragmentManager(), "ScreenOutWebFragment");
                    ScreenOutWebFragment screenOutWebFragment = ScreenOutWebFragment.newInstance(url);
                    WidgetUtil.switchFragment(topActivity.getFragmentManager(), android.R.id.content, screenOutWebFragment, null);
                    result.success("0");
                    return;
                }
            }

            if ("show".equalsIgnoreCase(operationStr)) {
                // If nothing under the tag is a ScreenOutWebFragment, the call falls through the
                // later checks and ends with the same "0" reply that success gives.
                Fragment fragment = topActivity.getFragmentManager().findFragmentByTag("ScreenOutWebFragment");
                if (fragment instanceof ScreenOutWebFragment) {
                    ((ScreenOutWebFragment) fragment).show();
                    result.success("0");
                    return;
                }
            }

            if ("dismiss".equalsIgnoreCase(operationStr)) {
                Fragment fragment = topActivity.getFragmentManager().findFragmentByTag("ScreenOutWebFragment");
                if (fragment instanceof ScreenOutWebFragment) {
                    ((ScreenOutWebFragment) fragment).dismiss();
                    result.success("0");
                    return;
                }
            }

            if ("animateShow".equalsIgnoreCase(operationStr)) {
                Fragment fragment = topActivity.getFragmentManager().findFragmentByTag("ScreenOutWebFragment");
                if (fragment instanceof ScreenOutWebFragment) {
                    ((ScreenOutWebFragment) fragment).animateShow();
                    result.success("0");
                    return;
                }
            }

            if ("animateDismiss".equalsIgnoreCase(operationStr)) {
                Fragment fragment = topActivity.getFragmentManager().findFragmentByTag("ScreenOutWebFragment");
                if (fragment instanceof ScreenOutWebFragment) {
                    ((ScreenOutWebFragment) fragment).animateDismiss();
                    result.success("0");
                    return;
                }
            }

            // remove replies "0" whether or not a fragment was present.
            if ("remove".equalsIgnoreCase(operationStr)) {
                WidgetUtil.removeFragmentByTag(topActivity.getFragmentManager(), "ScreenOutWebFragment");
                result.success("0");
                return;
            }
        } catch (Exception e) {
            // JSON errors are printed and end in the final "0". These include a missing operation
            // key, or a missing url key when the operation is init.
            e.printStackTrace();
        }
        result.success("0");
    }
}
