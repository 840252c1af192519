/*
 * Requests runtime permissions in groups on Flutter's behalf. The args are a JSON object with four
 * string keys. permissionGroupList holds groups separated by spaces, and each group is a comma
 * list. titles, subTitles and scenes are comma lists that line up with the groups by index. Each
 * usable group becomes a PermissionsItem, and the reply is sent through a listener that is passed
 * down to the permission manager.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.MyPermissionManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 请求权限
 * 方法名：requestPermission
 * 参数名：
 * permissionGroupList， List<List<String>>以空格区分，每个权限组之间以逗号分割
 * titles，             String 对应permissionGroupList
 * subTitles，          String 对应permissionGroupList
 * scenes,              String 对应permissionGroupList
 * 请求参数示例：IMEI,CAMERA STORAGE 所有权限请求完成之后会回调
 * 1
 */
public class RequestPermissionCustomer extends BaseCustomer {

    public RequestPermissionCustomer() {
        super("requestPermission");
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        try {
            JSONObject jsonObject = new JSONObject(args);
            String permissionGroupList = jsonObject.getString("permissionGroupList");
            String titles = jsonObject.getString("titles");
            String subTitles = jsonObject.getString("subTitles");
            String scenes = jsonObject.getString("scenes");
            // result::success is the listener, so the reply comes from requestPermission or from
            // the permission manager, not from this method.
            requestPermission(permissionGroupList, titles, subTitles, scenes, result::success);
        } catch (Exception e) {
            // Bad JSON or any missing one of the four keys replies "".
            e.printStackTrace();
            result.success("");
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission(String permissionGroupList, String titles, String subTitles, String scenes, IListener.One<String> listener) {
        Activity currentActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        List<String> permissionGroups = CollectionUtil.splitToList(permissionGroupList, " ");
        // No current activity, or no groups, replies "0", which is a different value from the ""
        // that a parse failure gives.
        if (currentActivity == null || CollectionUtil.isEmptyOrNull(permissionGroups)) {
            listener.onListen("0");
            return;
        }
        List<MyPermissionManager.PermissionsItem> items = new ArrayList<>();
        List<String> titles1 = CollectionUtil.splitToList(titles, ",");
        List<String> subTitles1 = CollectionUtil.splitToList(subTitles, ",");
        List<String> scenes1 = CollectionUtil.splitToList(scenes, ",");

        // For example, "IMEI,CAMERA STORAGE" gives two groups, [IMEI, CAMERA] and [STORAGE]. Group
        // i takes the title, subtitle and scene at index i.
        for (int i = 0; i < permissionGroups.size(); i++) {
            String permissionGroup = permissionGroups.get(i);
            List<String> permissions = CollectionUtil.splitToList(permissionGroup, ",");
            // A group is dropped without notice when it is empty or when any of the three lists
            // has no entry at its index. So three groups with only two titles give at most two
            // items.
            if (!CollectionUtil.isEmptyOrNull(permissions) && !CollectionUtil.isEmptyOrNull(titles1) && titles1.size() > i
                    && !CollectionUtil.isEmptyOrNull(subTitles1) && subTitles1.size() > i
                    && !CollectionUtil.isEmptyOrNull(scenes1) && scenes1.size() > i) {
                MyPermissionManager.PermissionsItem item = new MyPermissionManager.PermissionsItem(permissions,
                        titles1.get(i), subTitles1.get(i), scenes1.get(i));
                items.add(item);
            }
        }
        // The items list may be empty here, and the request is still made with the same listener.
        App.getInstance().getMyPermissionManager().requestPermission(currentActivity, items, listener);
    }
}
