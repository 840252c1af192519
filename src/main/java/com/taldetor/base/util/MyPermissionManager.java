/*
 * Checks and requests Android permissions for activities and reports each outcome to the caller as
 * a code string. Static checks report whether a name or group is granted. Request helpers build
 * PermissionsItem groups, each with a title, a tip string and a scene, and pass them to
 * requestPermission(Activity, List, listener). That method records usage, then classifies each
 * group with getRequestPermissionResult, which merges the live system state with a code cached in
 * the default SharedPreferences under the permission name. Depending on the result it reports "1",
 * shows a go-to-settings dialog, or shows a guide dialog before asking the system through
 * RxPermissions. Each path writes codes back to the same preferences, so later classifications
 * depend on earlier outcomes.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.taldetor.anjiaFood.R;
import com.taldetor.base.ui.dialog.PermissionGuideDialog;
import com.taldetor.base.ui.dialog.TwoOperationDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * 系统权限管理中心
 * <p>
 * 申请结果缓存值："1" 允许，"0" 未申请过，"-1" 拒绝，"-2" 拒绝且不再提示
 */
public class MyPermissionManager {
    /**
     * Log tag used when permissionGranted logs a name that the system reports as not granted.
     */
    private static final String TAG = "MyPermissionManager";

    /**
     * Maps each permission-group array to its icon drawable. Array keys hash by identity, so only
     * the exact constant instances below can be looked up. For that reason getPermissionResourceId
     * walks the key set and compares contents instead of calling get with a new array.
     */
    public static final Map<String[], Integer> PERMISSIONS_RES = new HashMap<>();

    /**
     * Each group array is one unit for icon lookup, type codes and the request helpers. Adding a
     * string to an array changes which inputs match that group in getPermissionType and
     * getPermissionResourceId.
     */
    public static final String[] PERMISSIONS_LOCATION = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
    };
    public static final String[] PERMISSIONS_CAMERA = {
            "android.permission.CAMERA",
    };
    /**
     * The storage group includes MANAGE_EXTERNAL_STORAGE, which is checked with
     * Environment.isExternalStorageManager and granted on a settings page rather than by the
     * runtime prompt. requestPermission strips it from the system request when it is already held.
     */
    public static final String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.MANAGE_EXTERNAL_STORAGE",
    };
    public static final String[] PERMISSIONS_PHONE = {
            "android.permission.READ_PHONE_STATE",
    };
    public static final String[] PERMISSIONS_MICROPHONE = {
            "android.permission.RECORD_AUDIO",
    };
    public static final String[] PERMISSIONS_CONTACT = {
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS",
    };
    public static final String[] PERMISSIONS_CALENDAR = {
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR",
    };
    /**
     * Install is checked through PackageManager.canRequestPackageInstalls on API 26+. Requesting
     * it opens the unknown-sources settings page instead of the runtime prompt.
     */
    public static final String[] PERMISSIONS_INSTALL = {
            "android.permission.REQUEST_INSTALL_PACKAGES",
    };
    /**
     * Clipboard names are tracked only through cached codes in SharedPreferences. They are removed
     * from every system request, and consent in the guide dialog is recorded as "1".
     */
    public static final String[] PERMISSIONS_CLIPBOARD = {
            "android.permission.READ_CLIPBOARD",
            "android.permission.WRITE_CLIPBOARD",
    };
    /**
     * This name serves as a key within this class. Its grant state comes from
     * NotificationManagerCompat.areNotificationsEnabled, and requesting it opens the app
     * notification settings.
     */
    public static final String[] PERMISSIONS_NOTIFICATION = {
            "android.permission.NOTIFICATION",
    };

    /**
     * The Bluetooth group has no entry in PERMISSIONS_RES and no branch in getPermissionType, so
     * both lookups yield 0 for it.
     */
    public static final String[] PERMISSIONS_BLUETOOTH = {
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.BLUETOOTH_CONNECT",
    };
    static {
        // Registers each group's icon. The key must be the same array instance the group constant
        // holds, because array keys match by identity.
        PERMISSIONS_RES.put(PERMISSIONS_LOCATION, R.drawable.icon_permission_location2);
        PERMISSIONS_RES.put(PERMISSIONS_CAMERA, R.drawable.icon_permission_camera2);
        PERMISSIONS_RES.put(PERMISSIONS_STORAGE, R.drawable.icon_permission_file);
        PERMISSIONS_RES.put(PERMISSIONS_PHONE, R.drawable.icon_permission_phone2);
        PERMISSIONS_RES.put(PERMISSIONS_MICROPHONE, R.drawable.icon_permission_mic);
        PERMISSIONS_RES.put(PERMISSIONS_CONTACT, R.drawable.icon_permission_mic);
        PERMISSIONS_RES.put(PERMISSIONS_CALENDAR, R.drawable.icon_permission_calendar);
        PERMISSIONS_RES.put(PERMISSIONS_INSTALL, R.drawable.icon_permission_install);
        PERMISSIONS_RES.put(PERMISSIONS_CLIPBOARD, R.drawable.icon_permission_clipboard);
        PERMISSIONS_RES.put(PERMISSIONS_NOTIFICATION, R.drawable.icon_permission_clipboard);
    }

    /**
     * No-argument constructor for the injection framework; the annotated fields below are filled
     * by field injection after construction.
     */
    @Inject
    public MyPermissionManager() {
    }

    @Inject
    PrefManager mPrefManager;
    @Inject
    SharedPreferencesUtils mSharedPreferencesUtils;

    /**
     * 判断是否有权限
     */
    public static boolean permissionContactGranted(Context context) {
        return permissionGranted(context, PERMISSIONS_CONTACT);
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionInstallGranted(Context context) {
        return permissionGranted(context, PERMISSIONS_INSTALL);
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionMicrophoneGranted(Context context) {
        return permissionGranted(context, PERMISSIONS_MICROPHONE);
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionPhoneGranted(Context context) {
        return permissionGranted(context, PERMISSIONS_PHONE);
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionStorageGranted(Context context) {
        // True only when all three storage names pass, so on API 30+ this also requires all-files
        // access.
        return permissionGranted(context, PERMISSIONS_STORAGE);
    }

    /**
     * 判断是否有权限
     */
    public static boolean hadManageStoragePermission() {
        // Below API 30 there is no all-files access grant, so this reports true and every caller
        // treats MANAGE_EXTERNAL_STORAGE as held.
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        } else {
            return true;
        }
    }

    /**
     * 判断是否有权限
     */
    public static boolean hadInstallPermission(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            //8.0 以下不需要安装权限
            return true;
        } else {
            //8.0以上需要安装权限
            return context.getPackageManager().canRequestPackageInstalls();
        }
    }

    /**
     * 判断是否有权限
     */
    public static boolean hadClipboardPermission(Context context) {
        // Clipboard state is not queried from the system; it is read from the cached codes written
        // by requestPermission. Only a stored "-1" or "-2" for either name gives false, so a
        // missing value, "0" or "1" all count as granted.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        for (int i = 0; i < PERMISSIONS_CLIPBOARD.length; i++) {
            String value = sharedPreferences.getString(PERMISSIONS_CLIPBOARD[i], null);
            if ("-2".equalsIgnoreCase(value) || "-1".equalsIgnoreCase(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 通知栏通知权限
     */
    public static boolean hadNotificationPermission(Context context) {
        // Reads the app-level notification switch from the system; no cached code is consulted.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionCameraGranted(Context context) {
        return permissionGranted(context, PERMISSIONS_CAMERA);
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionLocationGranted(Context context) {
        return permissionGranted(context, PERMISSIONS_LOCATION);
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionVideoGranted(Context context) {
        // Concatenates camera (1 name), microphone (1) and storage (3) into one 5-element array:
        // camera at index 0, microphone at 1, storage from index 2. Every entry must then pass.
        String[] permissions = new String[PERMISSIONS_CAMERA.length + PERMISSIONS_MICROPHONE.length + PERMISSIONS_STORAGE.length];
        System.arraycopy(PERMISSIONS_CAMERA, 0, permissions, 0, PERMISSIONS_CAMERA.length);
        System.arraycopy(PERMISSIONS_MICROPHONE, 0, permissions, PERMISSIONS_CAMERA.length, PERMISSIONS_MICROPHONE.length);
        System.arraycopy(PERMISSIONS_STORAGE, 0, permissions, PERMISSIONS_CAMERA.length + PERMISSIONS_MICROPHONE.length, PERMISSIONS_STORAGE.length);
        return permissionGranted(context, permissions);
    }

    /**
     * 判断是否有权限
     */
    public static boolean permissionGranted(Context context, String permission) {
        // Dispatch order: all-files storage, install, clipboard and notification use their own
        // checks, and anything else goes to ContextCompat.checkSelfPermission. The MANAGE and
        // install names compare case-insensitively, while the clipboard and notification lookups
        // need exact matches.
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equalsIgnoreCase(permission)) {
            return hadManageStoragePermission();
        } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equalsIgnoreCase(permission)) {
            return hadInstallPermission(context);
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_CLIPBOARD)).contains(permission)) {
            // Either clipboard name answers with the state of the whole clipboard group, so
            // READ_CLIPBOARD and WRITE_CLIPBOARD always give the same result.
            return hadClipboardPermission(context);
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_NOTIFICATION)).contains(permission)) {
            return hadNotificationPermission(context);
        } else {
            // For any other name the system grant check decides, and a denial is logged under TAG.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                Logger.LOGD(TAG, permission + " have not granted!");
                return false;
            }
        }
        return true;
    }

    /**
     * 判断多个是否全部都授权
     */
    public static boolean permissionGranted(Context context, String[] permissions) {
        // Stops at the first entry that fails; an empty array yields true.
        boolean granted = true;
        for (String permission : permissions) {
            if (!permissionGranted(context, permission)) {
                granted = false;
                break;
            }
        }
        return granted;
    }

    /**
     * 判断多个中是否有拒绝过并且不再提示的
     */
    public static boolean permissionNotGrantedAndNeverAsk(Activity activity, String[] permissions) {
        // True as soon as one entry qualifies; an empty array yields false.
        for (String permission : permissions) {
            if (permissionNotGrantedAndNeverAsk(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断某个是否拒绝过并且不再提示
     */
    public static boolean permissionNotGrantedAndNeverAsk(Activity activity, String permission) {
        // shouldShowRequestPermissionRationale is also false for a permission that has never been
        // requested. An ungranted permission that was never asked therefore counts as never-ask
        // here as well.
        return !permissionGranted(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 申请权限 - 定位
     */
    public void requestLocationPermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        // Adapter overload: only a "1" result reaches the zero-argument listener, and "-1", "-2"
        // or any other code is dropped without a call. Every Zero overload below follows the same
        // pattern.
        requestLocationPermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 定位
     */
    public void requestLocationPermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        // The "*" placeholder in the tip template is replaced with scene, while module becomes the
        // item's scene and is what saveRequestPermissionRecord stores. For example, a template
        // reading "used for *" with scene "nearby" would become "used for nearby".
        PermissionsItem permissionsItem = new PermissionsItem(PERMISSIONS_LOCATION,
                "定位权限",
                activity.getResources().getString(R.string.tip_permission_location1).replace("*", scene),
                module);
        requestPermission(activity, permissionsItem, listener);
    }

    /**
     * 申请权限 - 电话
     */
    public void requestPhonePermissions(Activity activity, String module, IListener.Zero listener) {
        requestPhonePermissions(activity, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 电话
     */
    public void requestPhonePermissions(Activity activity, String module, IListener.One<String> listener) {
        // No placeholder substitution here: the phone tip is used as-is and module becomes the
        // recorded scene.
        PermissionsItem permissionsItem = new PermissionsItem(PERMISSIONS_PHONE,
                "拨号权限",
                activity.getResources().getString(R.string.tip_permission_phone1),
                module);
        requestPermission(activity, permissionsItem, listener);
    }

    /**
     * 申请权限 - 拍照
     */
    public void requestTakePhotoPermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        requestTakePhotoPermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 拍照
     */
    public void requestTakePhotoPermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        // Camera and storage are separate items so the guide dialog can show each with its own
        // title and tip. Both still go through one requestPermission call and produce one combined
        // result.
        PermissionsItem permissionsItemCamera = new PermissionsItem(PERMISSIONS_CAMERA,
                "相机权限",
                activity.getResources().getString(R.string.tip_permission_camera).replace("*", scene),
                module);
        PermissionsItem permissionsItemStorage = new PermissionsItem(PERMISSIONS_STORAGE,
                "存储权限",
                activity.getResources().getString(R.string.tip_permission_storage_for_camera).replace("*", scene),
                module);
        List<PermissionsItem> permissionsList = new ArrayList<>();
        permissionsList.add(permissionsItemCamera);
        permissionsList.add(permissionsItemStorage);

        requestPermission(activity, permissionsList, listener);
    }

    /**
     * 申请权限 - 录视频
     */
    public void requestRecordVideoPermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        requestRecordVideoPermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 录视频
     */
    public void requestRecordVideoPermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        // Three items: camera, microphone and storage. The storage item carries all three storage
        // names, so requestPermission also runs its all-files access branch on API 30+.
        PermissionsItem permissionsItemCamera = new PermissionsItem(PERMISSIONS_CAMERA,
                "相机权限",
                activity.getResources().getString(R.string.tip_permission_camera).replace("*", scene),
                module);
        PermissionsItem permissionsItemMicrophone = new PermissionsItem(PERMISSIONS_MICROPHONE,
                "麦克风权限",
                activity.getResources().getString(R.string.tip_permission_microphone).replace("*", scene),
                module);
        PermissionsItem permissionsItemStorage = new PermissionsItem(PERMISSIONS_STORAGE,
                "存储权限",
                activity.getResources().getString(R.string.tip_permission_storage_for_camera).replace("*", scene),
                module);
        List<PermissionsItem> permissionsList = new ArrayList<>();
        permissionsList.add(permissionsItemCamera);
        permissionsList.add(permissionsItemMicrophone);
        permissionsList.add(permissionsItemStorage);

        requestPermission(activity, permissionsList, listener);
    }

    /**
     * 申请权限 - 查看相册
     */
    public void requestViewAlbumPermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        requestViewAlbumPermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 查看相册
     */
    public void requestViewAlbumPermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        // Storage alone, with the album tip. On API 30+ without all-files access, an agreed
        // request ends at the all-files settings page with "-1".
        PermissionsItem permissionsItem = new PermissionsItem(PERMISSIONS_STORAGE,
                "存储权限",
                activity.getResources().getString(R.string.tip_permission_storage_for_album).replace("*", scene),
                module);
        requestPermission(activity, permissionsItem, listener);
    }

    /**
     * 申请权限 - 保存文件
     */
    public void requestSaveFilePermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        requestSaveFilePermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 保存文件
     */
    public void requestSaveFilePermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        PermissionsItem permissionsItem = new PermissionsItem(PERMISSIONS_STORAGE,
                "存储权限",
                activity.getResources().getString(R.string.tip_permission_storage_write).replace("*", scene),
                module);
        requestPermission(activity, permissionsItem, listener);
    }

    /**
     * 申请权限 - 录音
     */
    public void requestRecordAudioPermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        requestRecordAudioPermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 录音
     */
    public void requestRecordAudioPermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        // Microphone plus storage; the storage tip uses its own microphone template while sharing
        // the same three storage names.
        PermissionsItem permissionsItemRecordAudio = new PermissionsItem(PERMISSIONS_MICROPHONE,
                "麦克风权限",
                activity.getResources().getString(R.string.tip_permission_microphone).replace("*", scene),
                module);
        PermissionsItem permissionsItemStorage = new PermissionsItem(PERMISSIONS_STORAGE,
                "存储权限",
                activity.getResources().getString(R.string.tip_permission_storage_for_microphone).replace("*", scene),
                module);

        List<PermissionsItem> permissionsList = new ArrayList<>();
        permissionsList.add(permissionsItemRecordAudio);
        permissionsList.add(permissionsItemStorage);

        requestPermission(activity, permissionsList, listener);
    }

    /**
     * 申请权限 - 读取联系人
     */
    public void requestViewContactPermissions(Activity activity, String module, IListener.Zero listener) {
        requestViewContactPermissions(activity, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 读取联系人
     */
    public void requestViewContactPermissions(Activity activity, String module, IListener.One<String> listener) {
        // Only READ_CONTACTS is requested, built from a new array. getPermissionType still files
        // it under type 6 because the contact group contains it, and its icon resolves through the
        // contact key.
        PermissionsItem permissionsItem = new PermissionsItem(new String[]{
                "android.permission.READ_CONTACTS"
        },
                "通讯录权限",
                activity.getResources().getString(R.string.tip_permission_contact_read),
                module);

        requestPermission(activity, permissionsItem, listener);
    }

    /**
     * 申请权限 - 编辑联系人
     */
    public void requestEditContactPermissions(Activity activity, String module, IListener.Zero listener) {
        requestEditContactPermissions(activity, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 编辑联系人
     */
    public void requestEditContactPermissions(Activity activity, String module, IListener.One<String> listener) {
        // Both contact names are included, so a grant requires read and write.
        PermissionsItem permissionsItem = new PermissionsItem(PERMISSIONS_CONTACT,
                "通讯录权限",
                activity.getResources().getString(R.string.tip_permission_contact_write),
                module);
        requestPermission(activity, permissionsItem, listener);
    }

    /**
     * 申请权限 - 编辑日历
     */
    public void requestEditCalendarPermissions(Activity activity, String module, IListener.Zero listener) {
        requestEditCalendarPermissions(activity, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 编辑日历
     */
    public void requestEditCalendarPermissions(Activity activity, String module, IListener.One<String> listener) {
        PermissionsItem permissionsItem = new PermissionsItem(PERMISSIONS_CALENDAR,
                "日历权限",
                activity.getResources().getString(R.string.tip_permission_calendar_write),
                module);
        requestPermission(activity, permissionsItem, listener);
    }

    /**
     * 申请权限 - 安装apk文件
     */
    public void requestInstallApkPermissions(Activity activity, IListener.Zero listener) {
        requestInstallApkPermissions(activity, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 安装apk文件
     */
    public void requestInstallApkPermissions(Activity activity, IListener.One<String> listener) {
        // Install plus storage, with a fixed scene literal for both. After the user agrees, the
        // install branch in requestPermission opens the unknown-sources page and returns "-1"
        // before storage is asked. Storage is requested on a later call, once install resolves to
        // "1" and that item is classified as granted.
        PermissionsItem permissionsItemInstall = new PermissionsItem(PERMISSIONS_INSTALL,
                "安装权限",
                activity.getResources().getString(R.string.tip_permission_install),
                "升级");

        PermissionsItem permissionsItemStorage = new PermissionsItem(PERMISSIONS_STORAGE,
                "存储权限",
                activity.getResources().getString(R.string.tip_permission_storage_for_install),
                "升级");

        List<PermissionsItem> permissionsList = new ArrayList<>();
        permissionsList.add(permissionsItemInstall);
        permissionsList.add(permissionsItemStorage);

        requestPermission(activity, permissionsList, listener);
    }

    /**
     * 申请权限 - 读取剪贴板
     */
    public void requestReadClipboardPermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        requestReadClipboardPermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 读取剪贴板
     */
    public void requestReadClipboardPermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        // With no cached code, getRequestPermissionResult returns "1" for clipboard names, so a
        // first request reports "1" without showing any dialog. The guide dialog appears only
        // after a "-1" has been stored, and a stored "-2" leads to the settings dialog.
        PermissionsItem permissionsItemClipboard = new PermissionsItem(PERMISSIONS_CLIPBOARD,
                "剪切板权限",
                activity.getResources().getString(R.string.tip_permission_clipboard_read).replace("*", scene),
                module);

        requestPermission(activity, permissionsItemClipboard, listener);
    }

    /**
     * 申请权限 - 写入剪贴板
     */
    public void requestWriteClipboardPermissions(Activity activity, String scene, String module, IListener.Zero listener) {
        requestWriteClipboardPermissions(activity, scene, module, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 写入剪贴板
     */
    public void requestWriteClipboardPermissions(Activity activity, String scene, String module, IListener.One<String> listener) {
        // Uses the same group as the read request with a different tip, so both share one cached
        // code per clipboard name.
        PermissionsItem permissionsItemClipboard = new PermissionsItem(PERMISSIONS_CLIPBOARD,
                "剪切板权限",
                activity.getResources().getString(R.string.tip_permission_clipboard_write).replace("*", scene),
                module);

        requestPermission(activity, permissionsItemClipboard, listener);
    }

    /**
     * 申请权限 - 通知栏
     */
    public void requestNotificationPermissions(Activity activity, String scene, IListener.Zero listener) {
        requestNotificationPermissions(activity, scene, code -> {
            if ("1".equalsIgnoreCase(code)) {
                listener.onListen();
            }
        });
    }

    /**
     * 申请权限 - 通知栏
     */
    public void requestNotificationPermissions(Activity activity, String scene, IListener.One<String> listener) {
        // The scene argument goes straight into the item's scene, and the notification tip has no
        // placeholder.
        PermissionsItem permissionsItemClipboard = new PermissionsItem(PERMISSIONS_NOTIFICATION,
                "通知栏权限",
                activity.getResources().getString(R.string.tip_permission_notification),
                scene);

        requestPermission(activity, permissionsItemClipboard, listener);
    }

    /**
     * 申请权限
     */
    public void requestPermission(Activity activity, PermissionsItem permissionsItem, IListener.One<String> listener) {
        // Wraps the single item so every request goes through the list overload.
        requestPermission(activity, Collections.singletonList(permissionsItem), listener);
    }

    /**
     * 申请权限
     */
    public void requestPermission(Activity activity, List<PermissionsItem> permissionsList, IListener.One<String> listener) {
        // An empty list counts as fully granted and reports "1" without writing any record.
        if (permissionsList.isEmpty()) {
            listener.onListen("1");
            return;
        }

        //保存使用记录
        for (PermissionsItem permissionsItem : permissionsList) {
            // Records one "scene timestamp" entry per item before any outcome is known, so
            // declined requests are logged too.
            saveRequestPermissionRecord(activity, permissionsItem.permissions, permissionsItem.scene);
        }

        //按申请结果分组
        List<PermissionsItem> permissionItemsGranted = new ArrayList<>();//权限1: 允许访问
        List<PermissionsItem> permissionItemsDeny_NeverAsk = new ArrayList<>();//权限3: 拒绝且不再提示
        List<PermissionsItem> permissionItemsDeny = new ArrayList<>();//权限2: 可以再次提示

        // Each item lands in exactly one group: never-ask if any of its names resolves to "-2",
        // else granted if all resolve to "1", else ask-again. Example: storage with READ "1",
        // WRITE "1" and MANAGE "0" goes to ask-again; if WRITE were "-2" it would go to never-ask
        // whatever the others say.
        for (PermissionsItem permissionsItem : permissionsList) {
            {
                List<String> tmpPermissions = CollectionUtil.filter(permissionsItem.permissions, value -> {//权限3: 拒绝且不再提示
                    // getRequestPermissionResult combines the live grant state with the cache, so
                    // a permission granted since the last call classifies as "1" here.
                    String value1 = getRequestPermissionResult(activity, value);
                    return "-2".equalsIgnoreCase(value1);
                });
                if (CollectionUtil.isNotEmpty(tmpPermissions)) {
                    permissionItemsDeny_NeverAsk.add(permissionsItem);
                    continue;
                }
            }
            {
                List<String> tmpPermissions = CollectionUtil.filter(permissionsItem.permissions, value -> {//权限1: 允许访问
                    String value1 = getRequestPermissionResult(activity, value);
                    return "1".equalsIgnoreCase(value1);
                });
                if (tmpPermissions.size() == permissionsItem.permissions.size()) {
                    permissionItemsGranted.add(permissionsItem);
                    continue;
                }
            }
            permissionItemsDeny.add(permissionsItem);
        }

        // The caller gets "1" here only when every item is granted; a partly granted list
        // continues with the ungranted items only.
        if (permissionItemsGranted.size() == permissionsList.size()) {
            //ALL已允许
            listener.onListen("1");
        } else {
            // Never-ask takes precedence: when any item is in that group, the ask-again items are
            // neither shown nor requested on this call.
            if (CollectionUtil.isNotEmpty(permissionItemsDeny_NeverAsk)) {
                //权限3: 拒绝且不再提示
                List<String> permissionsCheck = new ArrayList<>();
                for (PermissionsItem permissionsItem : permissionItemsDeny_NeverAsk) {
                    permissionsCheck.addAll(permissionsItem.permissions);
                }

                // The message lists the titles of the never-ask items, joined with a full-width
                // comma; the buttons are cancel and go-to-settings.
                TwoOperationDialog dialog = new TwoOperationDialog(activity, "提醒",
                        "您已经拒绝"+CollectionUtil.join(permissionItemsDeny_NeverAsk, permissionsItem -> permissionsItem.title, "，", "") + "请求，如需开启请到设置中开启",
                        "取消",
                        "去设置");
                // Cancel stores "-2" again for every name of the never-ask items, so they stay in
                // this dialog's branch on the next request.
                dialog.setLeftListener(() -> {
                    saveRequestPermissionsResult(activity, permissionsCheck, "-2");
                });
                // Go-to-settings passes all never-ask names, and jumpToSysPermissionSetting picks
                // the page from the first special name that is still missing.
                dialog.setRightListener(() -> {
                    jumpToSysPermissionSetting(activity, permissionsCheck);
                });
                // The caller receives "-2" right after the dialog is shown, without waiting for a
                // button, so its handling cannot depend on whether the user went to settings.
                dialog.show();

                //拒绝
                listener.onListen("-2");
            } else {
                //权限2: 需要请求的权限
                List<String> permissionsUsed = new ArrayList<>();
                // Only ask-again items are requested; granted items are left out of both the
                // dialog and the system call.
                for (PermissionsItem permissionsItem : permissionItemsDeny) {
                    permissionsUsed.addAll(permissionsItem.permissions);
                }

                // Back press and outside touches are disabled, so the dialog closes only through
                // its own controls, which drive the listener below.
                PermissionGuideDialog dialog = new PermissionGuideDialog(activity, permissionItemsDeny);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setListener(isAgreeToUse -> {
                    // Declining the guide dialog stores "-1" for every requested name and never
                    // reaches the system prompt.
                    if (!isAgreeToUse) {
                        saveRequestPermissionsResult(activity, permissionsUsed, "-1");
                        listener.onListen("-1");
                        return;
                    }

                    //剪切板权限不向系统申请，用户同意即视为允许
                    ArrayList<String> permissionsListByItem5 = new ArrayList<>(Arrays.asList(PERMISSIONS_CLIPBOARD));
                    // Clipboard short-circuit: if both clipboard names are among those requested,
                    // consent is final. "1" is stored for every requested name, including any
                    // non-clipboard names in the same call, and those are never sent to the
                    // system.
                    if (permissionsUsed.containsAll(permissionsListByItem5)) {
                        saveRequestPermissionsResult(activity, permissionsUsed, "1");
                        listener.onListen("1");
                        return;
                    }

                    //通知栏权限直接跳转设置
                    ArrayList<String> permissionsListByItem4 = new ArrayList<>(Arrays.asList(PERMISSIONS_NOTIFICATION));
                    // Notification is not requested at runtime here. The user is sent to its
                    // settings page and "-1" is stored and reported; later checks read the real
                    // state from areNotificationsEnabled.
                    if (permissionsUsed.containsAll(permissionsListByItem4)) {
                        //直接跳转到设置
                        jumpToSysPermissionSetting(activity, permissionsListByItem4);
                        saveRequestPermissionsResult(activity, permissionsListByItem4, "-1");
                        listener.onListen("-1");
                        return;
                    }

                    //安装权限直接跳转设置
                    ArrayList<String> permissionsListByItem3 = new ArrayList<>(Arrays.asList(PERMISSIONS_INSTALL));
                    // Same for install: the unknown-sources page opens and "-1" is stored for the
                    // install name only. Any other names in this call, such as storage from
                    // requestInstallApkPermissions, are not requested on this pass.
                    if (permissionsUsed.containsAll(permissionsListByItem3)) {
                        jumpToSysPermissionSetting(activity, permissionsListByItem3);
                        saveRequestPermissionsResult(activity, permissionsListByItem3, "-1");
                        listener.onListen("-1");
                        return;
                    }

                    //存储权限：所有文件访问权限需到设置中单独开启
                    ArrayList<String> permissionsListByItem2 = new ArrayList<>(Arrays.asList(PERMISSIONS_STORAGE));
                    // Runs only when all three storage names are requested. If all-files access is
                    // held, which is always the case below API 30, MANAGE is dropped so the
                    // runtime request covers only read and write. Otherwise the all-files page
                    // opens and "-1" is reported with nothing stored.
                    if (permissionsUsed.containsAll(permissionsListByItem2)) {
                        if (hadManageStoragePermission()) {
                            permissionsUsed.remove("android.permission.MANAGE_EXTERNAL_STORAGE");
                        } else {
                            jumpToSysPermissionSetting(activity, permissionsListByItem2);
                            listener.onListen("-1");
                            return;
                        }
                    }

                    // permissionsStandard is the list the system sees: the remaining names minus
                    // clipboard. Notification and install never reach this point because their
                    // branches returned above.
                    List<String> permissionsStandard = new ArrayList<>(permissionsUsed);
                    permissionsStandard.removeAll(permissionsListByItem5);//移除CLIPBOARD

                    // RxPermissions.request emits one combined boolean that is true only when
                    // every name was granted, so on the false path the state of each name has to
                    // be read again.
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(permissionsStandard.toArray(new String[0]))
                            .subscribe(granted -> {
                                if (!granted) {
                                    // Set when at least one name was denied with never-ask; it
                                    // decides whether the caller gets "-2" or "-1".
                                    boolean permissionsUsedUserCheckNeverAsk = false;
                                    //记录每个权限是拒绝还是拒绝且不再询问
                                    for (String permissionStandard : permissionsStandard) {
                                        // Each name is checked again: a granted name stores "1"; a
                                        // denied name whose rationale flag is now false stores
                                        // "-2", otherwise "-1". Right after a denial, a false
                                        // rationale flag marks the never-ask choice.
                                        if (ContextCompat.checkSelfPermission(activity, permissionStandard) == PackageManager.PERMISSION_GRANTED) {
                                            saveRequestPermissionResult(activity, permissionStandard, "1");
                                            continue;
                                        }
                                        boolean neverAskResult = isMarshmallow() && !activity.shouldShowRequestPermissionRationale(permissionStandard);
                                        if (neverAskResult) {//不再询问
                                            permissionsUsedUserCheckNeverAsk = true;
                                            saveRequestPermissionResult(activity, permissionStandard, "-2");//不再询问
                                        } else {//拒绝
                                            saveRequestPermissionResult(activity, permissionStandard, "-1");
                                        }
                                    }
                                    //剪切板权限记为拒绝
                                    if (permissionsUsed.containsAll(permissionsListByItem5)) {
                                        // Clipboard names were never sent to the system, so when
                                        // the call included them they are marked "-1" together
                                        // with the failed system request.
                                        saveRequestPermissionsResult(activity, permissionsListByItem5, "-1");//拒绝
                                    }
                                    //拒绝
                                    listener.onListen(permissionsUsedUserCheckNeverAsk ? "-2" : "-1");
                                } else {
                                    //全部允许
                                    saveRequestPermissionsResult(activity, permissionsUsed, "1");
                                    // On success "1" was stored for permissionsUsed. That list no
                                    // longer has MANAGE if it was dropped above, and it includes
                                    // any clipboard names.
                                    listener.onListen("1");
                                }
                            });
                }
                );
            }
        }
    }

    /**
     * 根据类型直接弹出权限申请
     */
    public void requestPermissionByType(Activity activity, String pushType, String businessDesc, IListener.One<String> listener) {
        // Builds items from a comma-separated list of type codes, pairing each code with the
        // description at the same index in businessDesc. Any exception, for instance a null
        // businessDesc reaching split, is printed and swallowed without calling the listener.
        try {
            // An empty or null pushType does nothing and leaves the listener uncalled.
            if (!TextUtils.isEmpty(pushType)) {
                // String.split drops trailing empty strings, so "1,2," yields two codes.
                String[] pushTypeArray = pushType.split(",");
                String[] businessDescArray = businessDesc.split(",");
                List<PermissionsItem> permissionsPopArray = new ArrayList<>();

                if ((businessDescArray == null || pushTypeArray.length == 0) && listener != null) {
                    listener.onListen("");
                    return;
                }

                // Codes map to items: "1" storage plus camera, "2" storage with the album tip, "3"
                // location, "4" storage, "5" phone; unknown codes are skipped. Example: pushType
                // "3,9,5" with businessDesc "order" gives a location item whose "*" becomes
                // "order", skips "9", and adds a phone item with description "". Every scene here
                // is "".
                for (int i = 0; i < pushTypeArray.length; i++) {
                    String pushTypeTmp = pushTypeArray[i];
                    String businessDescTmp = businessDescArray.length > i ? businessDescArray[i] : "";

                    if ("1".equals(pushTypeTmp)) {
                        //存储与相机申请
                        PermissionsItem permissionsItemStorage = new PermissionsItem(PERMISSIONS_STORAGE,
                                "存储权限",
                                activity.getResources().getString(R.string.tip_permission_storage_write).replace("*", businessDescTmp),
                                "");
                        PermissionsItem permissionsItemCamera = new PermissionsItem(PERMISSIONS_CAMERA,
                                "相机权限",
                                activity.getResources().getString(R.string.tip_permission_camera).replace("*", businessDescTmp),
                                "");
                        permissionsPopArray.add(permissionsItemStorage);
                        permissionsPopArray.add(permissionsItemCamera);
                    } else if ("2".equals(pushTypeTmp)) {
                        //相册申请
                        PermissionsItem permissionsItemRecordAudio = new PermissionsItem(PERMISSIONS_STORAGE,
                                "相册权限",
                                activity.getResources().getString(R.string.tip_permission_storage_for_album).replace("*", businessDescTmp),
                                "");
                        permissionsPopArray.add(permissionsItemRecordAudio);
                    } else if ("3".equals(pushTypeTmp)) {
                        //定位申请
                        PermissionsItem permissionsItemLocation = new PermissionsItem(PERMISSIONS_LOCATION,
                                "定位权限",
                                activity.getResources().getString(R.string.tip_permission_location1).replace("*", businessDescTmp),
                                "");
                        permissionsPopArray.add(permissionsItemLocation);
                    } else if ("4".equals(pushTypeTmp)) {
                        //存储申请
                        PermissionsItem permissionsItemLocalFile = new PermissionsItem(PERMISSIONS_STORAGE,
                                "存储权限",
                                activity.getResources().getString(R.string.tip_permission_storage_write).replace("*", businessDescTmp),
                                "");
                        permissionsPopArray.add(permissionsItemLocalFile);
                    } else if ("5".equals(pushTypeTmp)) {
                        //拨打电话申请
                        PermissionsItem permissionsItemCallTel = new PermissionsItem(PERMISSIONS_PHONE,
                                "拨号权限",
                                activity.getResources().getString(R.string.tip_permission_phone1),
                                "");
                        permissionsPopArray.add(permissionsItemCallTel);
                    }
                }

                // With no recognised code the caller gets an empty string, which differs from
                // every result code. requestPermission invokes the listener without a null check.
                if (permissionsPopArray.size() > 0) {
                    requestPermission(activity, permissionsPopArray, listener);
                } else {
                    if (listener != null) {
                        listener.onListen("");
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 跳转到权限设置页：通知栏、安装、Android 11 所有文件访问权限各有单独页面，其余跳转到应用详情
     */
    public static void jumpToSysPermissionSetting(Activity activity, List<String> permissions) {
        {
            // Checked in a fixed order: notification, install, then all-files access. The first of
            // these that is requested and still missing picks its own page; otherwise, including
            // when those are already held, the app details page opens.
            List<String> list = CollectionUtil.filter(permissions, new ArrayList<>(Arrays.asList(PERMISSIONS_NOTIFICATION))::contains);
            boolean notification = CollectionUtil.isNotEmpty(list);
            if (notification && !hadNotificationPermission(activity)) {
                jumpToNotificationPermissionSetting(activity);
                return;
            }
        }
        {
            List<String> list = CollectionUtil.filter(permissions, new ArrayList<>(Arrays.asList(PERMISSIONS_INSTALL))::contains);
            boolean install = CollectionUtil.isNotEmpty(list);
            if (install && !hadInstallPermission(activity)) {
                jumpToInstallPermissionSetting(activity);
                return;
            }
        }
        {
            List<String> list = null;
            // The all-files entry is considered only on API 30+.
            if (Build.VERSION.SDK_INT >= 30) {
                list = CollectionUtil.filter(permissions, value -> "android.permission.MANAGE_EXTERNAL_STORAGE".equalsIgnoreCase(value));
            }
            boolean mes = CollectionUtil.isNotEmpty(list);
            if (mes && !hadManageStoragePermission()) {
                jumpToManageStoragePermissionSetting(activity);
                return;
            }
        }
        jumpToAppPermissionSetting(activity);
    }

    /**
     * 通知栏权限设置页
     */
    public static void jumpToNotificationPermissionSetting(Activity activity) {
        try {
            // Sets the standard package extra plus app_package and app_uid extras. If starting the
            // activity throws, it falls back to the app details page.
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            localIntent.putExtra("app_package", activity.getPackageName());
            localIntent.putExtra("app_uid", activity.getApplicationInfo().uid);

            activity.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            jumpToAppPermissionSetting(activity);
        }
    }

    /**
     * 安装权限设置页
     */
    public static void jumpToInstallPermissionSetting(Activity activity) {
        try {
            Intent intent = new Intent();
            // Below API 26 the security settings page is used instead, with the same package URI.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            } else {
                intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            jumpToAppPermissionSetting(activity);
        }
    }

    /**
     * 所有文件访问权限设置页
     */
    public static void jumpToManageStoragePermissionSetting(Activity activity) {
        try {
            Intent intent = new Intent();
            // Opens this package's all-files access page; if it cannot be started, the app details
            // page opens instead.
            intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);

            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            jumpToAppPermissionSetting(activity);
        }
    }

    /**
     * 应用权限设置页
     */
    public static void jumpToAppPermissionSetting(Activity activity) {
        try {
            // Last resort with no further fallback: a failure here is only printed.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runtime permissions exist from API 23; below that the cache helpers neither store nor read
     * codes.
     */
    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
    // SharedPreferences许可

    /**
     * 保存请求权限结果[多个申请权限]
     */
    public void saveRequestPermissionsResult(Activity activity, List<String> permissions, String isPass) {
        // Nothing is written below API 23 or for a null or empty list. The batch is committed with
        // one apply(), which writes asynchronously.
        if (!isMarshmallow() || CollectionUtil.isEmptyOrNull(permissions)) {
            return;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String permission : permissions) {
            // Each name is its own key in the default preferences, read by hadClipboardPermission
            // and getRequestPermissionResult; a new write replaces the previous code.
            editor.putString(permission, isPass);
        }
        editor.apply();
    }

    /**
     * 保存请求权限结果[单个申请权限]
     */
    public void saveRequestPermissionResult(Activity activity, String permission, String isPass) {
        // Single-name form with the same API 23 and empty-name guard.
        if (!isMarshmallow() || TextUtils.isEmpty(permission)) {
            return;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(permission, isPass);
        editor.apply();
    }

    /**
     * 获取请求权限结果[单个申请权限]
     */
    public String getRequestPermissionResult(Activity activity, String permission) {
        //6.0以上才有验证 runtime permission
        if (!isMarshmallow() || TextUtils.isEmpty(permission)) {
            // Below API 23, or for an empty name, every permission resolves to "1".
            return "1";
        }

        //读取缓存的申请结果
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String value = null;
        try {
            // getString throws when the key holds a non-string value; that case is printed and
            // treated as no cached value.
            value = sharedPreferences.getString(permission, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Clipboard has no system state: the cached code is returned as-is. With nothing stored it
        // resolves to "1", so a clipboard item counts as granted until a decline is recorded.
        if (new ArrayList<>(Arrays.asList(PERMISSIONS_CLIPBOARD)).contains(permission)) {
            //判断缓存值
            return value != null ? value : "1";
        }

        // Install resolves to "1" when the system already allows installs or below API 26.
        // Otherwise it returns the cached code, or "0" if none is stored.
        if (new ArrayList<>(Arrays.asList(PERMISSIONS_INSTALL)).contains(permission)) {
            if (Build.VERSION.SDK_INT >= 26) {//安装权限大于 8.0
                if (!activity.getPackageManager().canRequestPackageInstalls()) {
                    //缓存优先判断
                    if (value == null) {
                        return "0";
                    } else {
                        return value;
                    }
                } else {
                    return "1";//安装权限
                }
            }
            return "1";//安装权限
        }

        // Notification follows the same pattern: "1" when the system switch is on, otherwise the
        // cached code or "0".
        if (new ArrayList<>(Arrays.asList(PERMISSIONS_NOTIFICATION)).contains(permission)) {
            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                //缓存优先判断
                if (value == null) {
                    return "0";
                } else {
                    return value;
                }
            } else {
                return "1";//通知栏权限
            }
        }

        // All-files access follows the same pattern, and hadManageStoragePermission already
        // reports true below API 30.
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equalsIgnoreCase(permission)) {
            if (!hadManageStoragePermission()) {
                if (value == null) {
                    return "0";
                } else {
                    return value;
                }
            }
            return "1";
        }

        // Runtime permissions: granted gives "1"; never stored gives "0"; stored with a false
        // rationale flag gives "-2"; stored "-2" gives "-2"; anything else gives "-1". Example:
        // "-1" stored after a plain denial, with the rationale flag now true, gives "-1", so
        // requestPermission shows the guide dialog again.
        if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return "1";
        } else {
            if (value == null) {
                //未申请过
                return "0";
            } else if (isMarshmallow() && !activity.shouldShowRequestPermissionRationale(permission)) {//false 不再询问
                return "-2";
            } else if ("-2".equalsIgnoreCase(value)) {//不再询问
                return "-2";
            } else {
                return "-1";
            }
        }
    }

    /**
     * 是否有存储缓存记录[多个申请权限]
     */
    public boolean hadRequestPermissionsHistory(Activity activity, List<String> permissions) {
        // True only when every name has a stored entry of any value. Below API 23, or for a null
        // or empty list, it is false.
        if (!isMarshmallow() || CollectionUtil.isEmptyOrNull(permissions)) {
            return false;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        for (String permission : permissions) {
            if (!sharedPreferences.contains(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有存储缓存记录[单个申请权限]
     */
    public boolean hadRequestPermissionHistory(Activity activity, String permission) {
        // Single-name form of the check above.
        return hadRequestPermissionsHistory(activity, Collections.singletonList(permission));
    }

    /**
     * 保存使用记录
     */
    public void saveRequestPermissionRecord(Activity activity, Collection<String> permissions, String scene) {
        // Adds a "scene timestamp" entry to the record for this group's type, under
        // "PermissionRecord-" plus the type code. Stored entries are split on commas, merged into
        // a HashSet with the new one and joined back, so their order is not kept. A scene
        // containing a comma is split into separate entries on the next read. Unlike the result
        // cache, this is written on every API level.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        /**
         * 权限类型
         */
        String type = String.valueOf(getPermissionType(permissions));
        // Mixed groups all map to type 0 and therefore share the key "PermissionRecord-0"; a photo
        // request writes both the type 2 and the type 3 record.
        String permissionRecord = sharedPreferences.getString("PermissionRecord-" + type, "");
        Set<String> permissionRecordList = new HashSet<>();
        List<String> permissionRecordList1OnSave = CollectionUtil.splitToList(permissionRecord, ",");
        if (CollectionUtil.isNotEmpty(permissionRecordList1OnSave)) {
            permissionRecordList.addAll(permissionRecordList1OnSave);
        }
        permissionRecordList.add(scene + " " + System.currentTimeMillis());
        editor.putString("PermissionRecord-" + type, CollectionUtil.join(permissionRecordList, ",", "").toString());
        editor.apply();
    }

    /**
     * 获取使用记录
     */
    public String getRequestPermissionRecord(Activity activity, Collection<String> permissions) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Returns the raw comma-separated record for the type of the given names, or an empty
        // string when none was saved.
        String type = String.valueOf(getPermissionType(permissions));
        String permissionRecord = sharedPreferences.getString("PermissionRecord-" + type, "");
        return permissionRecord;
    }

    /**
     * 获取权限图标
     */
    public static int getPermissionResourceId(Collection<String> permissions) {
        // Returns the icon of a group whose array contains every given name, or 0 if none does.
        // HashMap iteration order is unspecified, so when the names fit several groups, as an
        // empty collection fits all of them, which icon comes back is not fixed.
        for (String[] item : PERMISSIONS_RES.keySet()) {
            List<String> permissionsStandard = new ArrayList<>(Arrays.asList(item));
            if (permissionsStandard.containsAll(permissions)) {
                Integer r = PERMISSIONS_RES.get(item);
                return r != null ? r : 0;
            }
        }
        return 0;
    }

    /**
     * 获取权限类型
     * <p>
     * 1.定位
     * 2.相机
     * 3.存储
     * 4.电话
     * 5.麦克风
     * 6.联系人
     * 7.日历
     * 8.安装
     * 9.剪切板、通知栏
     * 0.其他
     */
    public int getPermissionType(Collection<String> permissions) {
        // Groups are tried in this order and the first one containing every given name wins, so a
        // mix of groups yields 0 and an empty collection yields 1. Example: [READ_CONTACTS] gives
        // 6, [MANAGE_EXTERNAL_STORAGE] gives 3, [CAMERA, RECORD_AUDIO] gives 0. Clipboard and
        // notification share 9, so their usage records share one key.
        if (new ArrayList<>(Arrays.asList(PERMISSIONS_LOCATION)).containsAll(permissions)) {
            return 1;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_CAMERA)).containsAll(permissions)) {
            return 2;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_STORAGE)).containsAll(permissions)) {
            return 3;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_PHONE)).containsAll(permissions)) {
            return 4;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_MICROPHONE)).containsAll(permissions)) {
            return 5;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_CONTACT)).containsAll(permissions)) {
            return 6;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_CALENDAR)).containsAll(permissions)) {
            return 7;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_INSTALL)).containsAll(permissions)) {
            return 8;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_CLIPBOARD)).containsAll(permissions)) {
            return 9;
        } else if (new ArrayList<>(Arrays.asList(PERMISSIONS_NOTIFICATION)).containsAll(permissions)) {
            return 9;
        }
        return 0;
    }

    /**
     * One entry for the guide and settings dialogs: the names requested together, a display title,
     * the tip text as subTitle, the scene stored in usage records, and the group icon.
     */
    public static class PermissionsItem {
        /**
         * requestPermission classifies, records and requests every name in this list as a unit.
         */
        public final List<String> permissions;
        public final String title;
        public final String subTitle;
        public final String scene;
        /**
         * Icon resolved once at construction from the names; 0 when no group contains them all.
         */
        public final int res;

        public PermissionsItem(List<String> permissions, String title, String subTitle, String scene) {
            // The list is kept by reference, so later changes the caller makes to it show up in
            // the item.
            this.permissions = permissions;
            this.title = title;
            this.subTitle = subTitle;
            this.scene = scene;
            res = getPermissionResourceId(permissions);
        }

        public PermissionsItem(String[] permissions, String title, String subTitle, String scene) {
            // Copies the array into a new ArrayList, so the item's list is independent of the
            // group constant arrays.
            this(new ArrayList<>(Arrays.asList(permissions)), title, subTitle, scene);
        }
    }
}
