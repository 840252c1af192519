/*
 * Classifies the running device by Build.MANUFACTURER into the numeric string codes listed on
 * getDeviceType, and reads platform system properties through reflection. Each manufacturer check
 * is a static, stateless comparison that ignores case. getDeviceType calls the predicates in a
 * fixed order and stops at the first match. isHonorOldDevice and isHonorNewDevice also read a
 * build-version property through getBuildVersion.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceManagerUtils {

    /**
     * 获取设备类别 1：其他 2：华为 3：荣耀 4：小米 5：vivo 6：OPPO/OnePlus/realme
     */
    public static String getDeviceType() {
        // Starts at code "1", which is returned unchanged when no predicate below matches.
        String deviceType = "1";
        // Every predicate compares the same manufacturer string against different values, so at
        // most one can match and the order does not change the result. For example, a manufacturer
        // of "OnePlus" fails the first three checks and isOppoDevice gives "6".
        if (DeviceManagerUtils.isHonorDevice()) {
            deviceType = "3";
        } else if (DeviceManagerUtils.isHuaWeiDevice()) {
            deviceType = "2";
        } else if (isXiaomiOrRedmiDevice()) {
            deviceType = "4";
        } else if (isOppoDevice()) {
            deviceType = "6";
        } else if (isVivoDevice()) {
            deviceType = "5";
        }
        return deviceType;
    }


    public static boolean isHonorNewDevice() {
        if (isHonorDevice()) {
            // A device that passes isHonorDevice counts as new when its version property lacks
            // both marker substrings, which includes the case where the property comes back empty.
            return !isHonorOldDevice();
        }
        return false;
    }

    /**
     * 判断是否是荣耀设备
     */
    private static boolean isHonorDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HONOR");
    }

    /**
     * 判断是否是旧版荣耀设备
     */
    public static boolean isHonorOldDevice() {
        String ver = getBuildVersion("ro.build.version.emui");
        final String EMUI = "MagicUI";
        final String EMUINEW = "MagicOS";
        // True only when the property is non-empty and contains one of the two markers. An empty
        // or null result from getBuildVersion, including after a reflection failure, gives false.
        return !TextUtils.isEmpty(ver) && (ver.contains(EMUI) || ver.contains(EMUINEW));
    }


    public static String getBuildVersion(String propName) {
        String version = "";
        try {
            // SystemProperties is a hidden platform class, so it is looked up by name and its
            // static get(String) is invoked reflectively. Because get is static, the receiver
            // passed to invoke is ignored.
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", new Class<?>[]{String.class});
            version = (String) method.invoke(spClz, new Object[]{propName});
        } catch (ClassNotFoundException e) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }
        Log.i("HONOR", "getBuildVersion: " + version);
        return version;
    }


    // 判断是否是小米设备
    public static boolean isXiaomiOrRedmiDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        Log.d("DeviceInfo", "Manufacturer: " + manufacturer + ", Model: " + model);

        // Only the manufacturer decides the result. The model is read just for the debug log.
        return "Xiaomi".equalsIgnoreCase(manufacturer);
    }

    public static boolean isHuaWeiDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Log.d("DeviceInfo", "Manufacturer: " + manufacturer + ", Model: " + model);
        return "HUAWEI".equalsIgnoreCase(manufacturer);
    }


    public static boolean isVivoDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Log.d("DeviceInfo", "Manufacturer: " + manufacturer + ", Model: " + model);
        return "vivo".equalsIgnoreCase(manufacturer);
    }

    public static boolean isOppoDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Log.d("DeviceInfo", "Manufacturer: " + manufacturer + ", Model: " + model);
        return "OPPO".equalsIgnoreCase(manufacturer) || "OnePlus".equalsIgnoreCase(manufacturer) || "realme".equalsIgnoreCase(manufacturer);
    }


}
