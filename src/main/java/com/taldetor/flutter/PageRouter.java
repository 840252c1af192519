package com.taldetor.flutter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.Logger;
import com.taldetor.base.util.WechatMinUtils;
import com.taldetor.flutter.call.FlutterNativeCaller;
import com.taldetor.flutter.model.PageInfo;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PageRouter {

    private static final String TAG = "PageRouter";

    /**
     * Set only by flutterEngineCreated and never reset in this class; while false, each Flutter
     * jump is stored in waitJumpPage instead of opening anything.
     */
    private static boolean isFlutterEngineCreated = false;

    public static boolean isFlutterEngineCreated() {
        return isFlutterEngineCreated;
    }

    /**
     * Must be called once the engine exists. It sets the flag, then replays the stored page
     * through the native path, which now passes the flag check and clears waitJumpPage itself.
     */
    public static void flutterEngineCreated() {
        Logger.LOGD(TAG, "flutter engine created");
        isFlutterEngineCreated = true;
        if (waitJumpPage != null) {
            fromNativeJumpToFlutterPage(waitJumpPage.pageName, waitJumpPage.params, waitJumpPage.uniqueId);
            return;
        }
    }

    /**
     * Holds only the latest page requested before the engine was ready; each early request
     * overwrites it, so earlier ones are dropped.
     */
    public static PageInfo waitJumpPage;
    /********************* key值 ***********************/
    //desc:路由scheme
    private static final String SCHEME = "zshft";

    /**
     * 协议版本   com.flutter、com.dynamic、com.action router.uniapp com.mini
     */
    //desc:路由协议获取目标页面的参数KEY值
    private static final String[] KEY_TARGET_PAGE = {"router", "targetRouter", "targetActivity", "targetAction"};
    //desc:目标地址中需替换为本应用包名的包名
    private static final String[] REPLACE_PACKAGE_NAMES = {"com.ellazo.hftsoftapp", "com.haofangtongaplus.haofangtongaplus"};

    private static final String FLUTTER_SCHEME = "com.flutter";
    private static final String FLUTTER_SCHEME_HOST = SCHEME + "://" + FLUTTER_SCHEME + "?";

    private static final String NATIVE_SCHEME1 = "com.dynamic";
    private static final String NATIVE_SCHEME_HOST1 = SCHEME + "://" + NATIVE_SCHEME1 + "?";
    private static final String NATIVE_SCHEME2 = "com.action";
    private static final String NATIVE_SCHEME_HOST2 = SCHEME + "://" + NATIVE_SCHEME2 + "?";

    /**
     * Flutter route names for the fixed jumps below; MAIN_PAGE also selects in-place navigation in
     * fromNativeJumpToFlutterPage.
     */
    private static final String GUIDE_PAGE = "guidePage";
    private static final String MAIN_PAGE = "mainPage";
    private static final String MOBILE_LOGIN_PAGE = "mobileLoginPage";
    private static final String SPLASH_PAGE = "splashPage";

    /********************* flutter ***********************/
    //desc:生成flutter页面路由
    public static String getFlutterPageRouter(String pageName, @Nullable Map<String, Object> params) {
        // A null map is replaced so the page key can be stored. A non-null map is changed in
        // place, so the caller's map gains the router entry.
        if (params == null) {
            params = new HashMap<>();
        }
        // For pageName mainPage and params {id=5}, the map becomes {router=mainPage, id=5}, and
        // the result is FLUTTER_SCHEME_HOST, then '&', then the pairs with id written as 5Integer,
        // in map iteration order.
        params.put(KEY_TARGET_PAGE[0], pageName);
        String targetRouter = PageRouter.appendPageParams(FLUTTER_SCHEME_HOST, params);
        return targetRouter;
    }

    /**
     * The flag picks the starting side. From native, a new Flutter container activity may be
     * opened; from Flutter, an existing container is navigated when there is one.
     */
    public static void jumpToFlutterPage(boolean fromNativeJump, @NonNull String url){
        if (fromNativeJump){
            fromNativeJumpToFlutterPage(url);
        }else {
            fromFlutterJumpToFlutterPage(url);
        }
    }

    public static void jumpToFlutterPage(boolean fromNativeJump, @NonNull String url, Map<String, Object> params){
        if (fromNativeJump){
            fromNativeJumpToFlutterPage(url, params);
        }else {
            fromFlutterJumpToFlutterPage(url, params);
        }
    }

    public static void jumpToFlutterPage(boolean fromNativeJump, @NonNull String url, Map<String, Object> params, String uniqueId){
        if (fromNativeJump){
            fromNativeJumpToFlutterPage(url, params, uniqueId);
        }else {
            fromFlutterJumpToFlutterPage(url, params, uniqueId);
        }
    }

    //desc:解析flutter路由并从原生跳转
    public static void fromNativeJumpToFlutterPage(String targetRouter) {
        // Anything that is not a com.flutter route is ignored, so web or native routes passed here
        // do nothing.
        if (TextUtils.isEmpty(targetRouter) || !targetRouter.startsWith(FLUTTER_SCHEME_HOST)) {
            return;
        }
        Uri uri = Uri.parse(targetRouter);
        // The page name is the first non-empty value among router, targetRouter, targetActivity
        // and targetAction.
        String flutterUrl = getTargetPage(uri);
        if (TextUtils.isEmpty(flutterUrl)) {
            return;
        }
        // The page key is left out of the map, and suffixed values such as 5Integer are turned
        // back into numbers.
        Map<String, Object> params = getParamsByUrl(uri);
        fromNativeJumpToFlutterPage(flutterUrl, params);
    }

    public static void fromNativeJumpToFlutterPage(String flutterUrl, Map<String, Object> params) {
        fromNativeJumpToFlutterPage(flutterUrl, params, null);
    }

    /**
     * uniqueId may be null; it is passed to the FlutterBoost intent builder unchanged.
     */
    public static void fromNativeJumpToFlutterPage(String flutterUrl, Map<String, Object> params, String uniqueId) {
        if (TextUtils.isEmpty(flutterUrl)) {
            return;
        }
        //1.若flutter engine还未加载，需要将目标url暂时保存一下，
        if (!isFlutterEngineCreated) {
            // Stored even when a different page is already waiting; flutterEngineCreated performs
            // the replay.
            waitJumpPage = new PageInfo(flutterUrl, uniqueId, params);
            return;
        }
        //2.否则直接跳转
        waitJumpPage = null;
        // At this point the engine is ready and the stored page has been cleared, so a replayed
        // page cannot run a second time.
        Logger.LOGD(TAG, "flutter url ----> " + flutterUrl);
        Activity curActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (curActivity == null) {
            return;
        }

        //跳转指定页面时需先判断当前flutter 页面栈中是否含有flutterActivity  如果有则只切换路由
        if (MAIN_PAGE.equalsIgnoreCase(flutterUrl) && App.getInstance().getPrefManager().hadLogin()
                && App.getInstance().getAppLifecycleTracker().hadFlutterActivity()) {
            // For mainPage, when the user is logged in and a Flutter activity is already on the
            // stack, the route is rebuilt from name and params and switched inside Flutter. No
            // second container is opened.
            FlutterNativeCaller.getInstance().dynamicNavigate(getFlutterPageRouter(flutterUrl, params));
            return;
        }

        // Opens FrameFlutterActivity on the cached engine. destroyEngineWithActivity(false) keeps
        // the engine alive after this activity finishes, so later jumps reuse it.
        curActivity.startActivity(
                new FlutterBoostActivity.CachedEngineIntentBuilder(FrameFlutterActivity.class).
                        destroyEngineWithActivity(false).uniqueId(uniqueId).
                        url(flutterUrl).urlParams(params).build(curActivity)
        );
    }

    public static void fromFlutterJumpToFlutterPage(String targetRouter) {
        if (TextUtils.isEmpty(targetRouter) || !targetRouter.startsWith(FLUTTER_SCHEME_HOST)) {
            return;
        }
        Uri uri = Uri.parse(targetRouter);
        String flutterUrl = getTargetPage(uri);
        if (TextUtils.isEmpty(flutterUrl)) {
            return;
        }
        Map<String, Object> params = getParamsByUrl(uri);
        fromFlutterJumpToFlutterPage(flutterUrl, params);
    }

    public static void fromFlutterJumpToFlutterPage(String flutterUrl, Map<String, Object> params) {
        fromFlutterJumpToFlutterPage(flutterUrl, params, null);
    }

    /**
     * Has the same queueing rule as the native-side overload, so a page requested from Flutter
     * before the engine is ready is also replayed later from the native side.
     */
    public static void fromFlutterJumpToFlutterPage(String flutterUrl, Map<String, Object> params, String uniqueId) {
        if (TextUtils.isEmpty(flutterUrl)) {
            return;
        }
        //1.若flutter engine还未加载，需要将目标url暂时保存一下，
        if (!isFlutterEngineCreated) {
            waitJumpPage = new PageInfo(flutterUrl, uniqueId, params);
            return;
        }
        //2.否则直接跳转
        waitJumpPage = null;
        Logger.LOGD(TAG, "flutter url ----> " + flutterUrl);

        //首先判断当前不存在flutterActivity  执行原生拉起   否则执行dynamicNavigate
        if (!App.getInstance().getAppLifecycleTracker().hadFlutterActivity()) {
            // With no Flutter container on the stack there is nothing to navigate, so one is
            // opened through the native path. That path checks the current activity again.
            fromNativeJumpToFlutterPage(flutterUrl, params, uniqueId);
        } else {
            // Otherwise Flutter navigates inside the existing container, and no current activity
            // is needed.
            FlutterNativeCaller.getInstance().dynamicNavigate(getFlutterPageRouter(flutterUrl, params));
        }
    }

    /********************* native ***********************/
    public static String getNativePageRouter(String pageName, @Nullable Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(KEY_TARGET_PAGE[0], pageName);
        // Always builds a com.dynamic route, so jumpToNativePage resolves the result as a class
        // name, never as a com.action intent action.
        String targetRouter = PageRouter.appendPageParams(NATIVE_SCHEME_HOST1, params);
        return targetRouter;
    }

    public static void jumpToNativePage(@NonNull String targetRouter) {
        // Both com.dynamic and com.action routes are accepted; they differ below in how the target
        // is started.
        if (TextUtils.isEmpty(targetRouter) || !(targetRouter.startsWith(NATIVE_SCHEME_HOST1) || targetRouter.startsWith(NATIVE_SCHEME_HOST2))) {
            return;
        }
        Uri uri = Uri.parse(targetRouter);
        String nativeUrl = getTargetPage(uri);
        if (TextUtils.isEmpty(nativeUrl)) {
            return;
        }
        // A com.action target becomes an intent action. For target foo, the action is the app
        // package prefix plus .foo, and query parameters are not attached.
        if (targetRouter.startsWith(NATIVE_SCHEME_HOST2)) {
            Activity curActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
            if (curActivity == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(String.format("%s.%s", "com.taldetor.anjiaFood", nativeUrl));
            try {
                // An action with no matching activity throws, and the exception is caught and only
                // printed.
                curActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // com.dynamic targets are treated as fully qualified activity class names.
        jumpToNativePage(nativeUrl, getParamsByUrl(uri));
    }

    public static void jumpToNativePage(@NonNull String nativeUrl, @Nullable Map<String, Object> params) {
        final Activity curActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        // isNativePage repeats the package replacement and class check, so unknown or non-activity
        // names return before any intent is built.
        if (curActivity == null || !isNativePage(nativeUrl)) {
            return;
        }
        Intent intent = new Intent();
        for (String REPLACE_PACKAGE_NAME : REPLACE_PACKAGE_NAMES) {
            // replaceAll treats each listed package name as a regex, so its dots match any
            // character. Every occurrence is rewritten to the app package prefix, so routes naming
            // those packages resolve to classes here.
            nativeUrl = nativeUrl.replaceAll(REPLACE_PACKAGE_NAME, "com.taldetor.anjiaFood");
        }
        try {
            // initialize is false, so loading the class for the check does not run its static
            // initializers.
            Class<?> clazz = Class.forName(nativeUrl, false, PageRouter.class.getClassLoader());
            if (isActivityClass(clazz)) {
                intent.setClass(curActivity, clazz);
                // Only values of the types handled in fillParams reach the intent as extras.
                fillParams(intent, params);
                curActivity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the name, after package replacement, loads as a concrete Activity
     * subclass. Web URLs fail Class.forName and give false.
     */
    public static boolean isNativePage(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        for (String REPLACE_PACKAGE_NAME : REPLACE_PACKAGE_NAMES) {
            url = url.replaceAll(REPLACE_PACKAGE_NAME, "com.taldetor.anjiaFood");
        }
        try {
            Class<?> clazz = Class.forName(url, false, PageRouter.class.getClassLoader());
            return isActivityClass(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only classes that extend Activity and can be instantiated pass, since abstract types cannot
     * be started.
     */
    private static boolean isActivityClass(Class<?> clazz) {
        return Activity.class.isAssignableFrom(clazz)
                && !Modifier.isAbstract(clazz.getModifiers())
                && !clazz.isInterface();
    }

    /********************* uni-app ***********************/
    private static final String UNI_APP_SCHEME = "router.uniapp";
    private static final String UNI_APP_SCHEME_HOST = SCHEME + "://" + UNI_APP_SCHEME + "?";
    //desc:路由协议获取目标页面的参数KEY值
    private static final String[] KEY_UNI_APP_TARGET_PAGE = {"path"};
    /**
     * A route counts as uni-app only when both appid and uniappVersionNo carry non-empty values;
     * see isUniPage.
     */
    private static final String[] KEY_UNI_APP_ID = {"appid"};
    private static final String[] KEY_UNI_APP_VERSION = {"uniappVersionNo"};

    public static String getUniPageRouter(String pageName, @Nullable Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // The page path is stored under path, the key getTargetPage reads for this host.
        params.put(KEY_UNI_APP_TARGET_PAGE[0], pageName);
        String targetRouter = PageRouter.appendPageParams(UNI_APP_SCHEME_HOST, params);
        return targetRouter;
    }

    public static void jumpToUniPage(@NonNull String targetRouter) {
        if (TextUtils.isEmpty(targetRouter) || !targetRouter.startsWith(UNI_APP_SCHEME_HOST)) {
            return;
        }
        Uri uri = Uri.parse(targetRouter);
        String uniPageUrl = getTargetPage(uri);
        if (TextUtils.isEmpty(uniPageUrl)) {
            return;
        }
        Map<String, Object> params = getParamsByUrl(uri);
        jumpToUniPage(uniPageUrl, params);
    }

    public static void jumpToUniPage(@NonNull String uniPageUrl, @Nullable Map<String, Object> params) {
        // params must be non-null, because isUniPage reads it before anything else does.
        if (TextUtils.isEmpty(uniPageUrl) || !isUniPage(params)) {
            return;
        }

        String appId = (String) getParam(params, KEY_UNI_APP_ID);
        String appVersion = (String) getParam(params, KEY_UNI_APP_VERSION);
        // appid and uniappVersionNo are removed from the caller's map in place, so they are not
        // appended to the page URL.
        for (String KEY_UNI_APP_ID_TEM : KEY_UNI_APP_ID) {
            params.remove(KEY_UNI_APP_ID_TEM);
        }
        for (String KEY_UNI_APP_VERSION_TEM : KEY_UNI_APP_VERSION) {
            params.remove(KEY_UNI_APP_VERSION_TEM);
        }
        // A clientKey from preferences is added to every uni-app page URL.
        params.put("clientKey", App.getInstance().getPrefManager().getClientKey());
        uniPageUrl = PageRouter.appendUrlParams(uniPageUrl, params);
        try {
            // Decodes percent escapes after joining, so %2F becomes /. A malformed escape throws,
            // is caught, and leaves the joined URL unchanged.
            uniPageUrl = URLDecoder.decode(uniPageUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isUniPage(Map<String, Object> params) {
        String appId = (String) getParam(params, KEY_UNI_APP_ID);
        String appVersion = (String) getParam(params, KEY_UNI_APP_VERSION);
        // True only when both id and version have non-empty values.
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion);
    }


    /********************* mini-app ***********************/
    private static final String MINI_SCHEME = "com.mini";
    private static final String MINI_SCHEME_HOST = SCHEME + "://" + MINI_SCHEME + "?";
    //desc:路由协议获取目标页面的参数KEY值
    private static final String[] KEY_MINI_TARGET_PAGE = {"actionUrl","miniAppPath", "shareAppPath"};
    /**
     * Id keys are tried in this order and the first non-null wins. With miniAppId and shareAppId
     * both set, miniAppId is used.
     */
    private static final String[] KEY_MINI_APP_ID = {"miniAppOriginalId", "miniAppId","shareAppId"};

    public static String getMiniPageRouter(String pageName, @Nullable Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // The page goes under actionUrl, the first key getTargetPage checks for this host.
        params.put(KEY_MINI_TARGET_PAGE[0], pageName);
        String targetRouter = PageRouter.appendPageParams(MINI_SCHEME_HOST, params);
        return targetRouter;
    }

    public static void jumpToMiniPage(@NonNull String targetRouter) {
        if (TextUtils.isEmpty(targetRouter) || !targetRouter.startsWith(MINI_SCHEME_HOST)) {
            return;
        }
        Uri uri = Uri.parse(targetRouter);
        String pageUrl = getTargetPage(uri);
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        Map<String, Object> params = getParamsByUrl(uri);
        jumpToMiniPage(pageUrl, params);
    }

    public static void jumpToMiniPage(@NonNull String miniPageUrl, @Nullable Map<String, Object> params) {
        // params must be non-null. A request counts as mini-program only when one of the id keys
        // is set.
        if (TextUtils.isEmpty(miniPageUrl) || !isMiniPage(params)) {
            return;
        }

        String miniAppId = (String) getParam(params, KEY_MINI_APP_ID);
        // Id and page keys are stripped so only extra parameters remain. For page pages/home with
        // {miniAppId=a, x=1}, the id is a and the URL becomes pages/home?x=1.
        for (String KEY_MINI_APP_ID_TEM : KEY_MINI_APP_ID) {
            params.remove(KEY_MINI_APP_ID_TEM);
        }
        for (String KEY_MINI_TARGET_PAGE_TEM : KEY_MINI_TARGET_PAGE) {
            params.remove(KEY_MINI_TARGET_PAGE_TEM);
        }
        miniPageUrl = PageRouter.appendUrlParams(miniPageUrl, params);
        try {
            miniPageUrl = URLDecoder.decode(miniPageUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The decoded path and the chosen id go to WechatMinUtils, which is built on the
        // application object rather than an activity.
        WechatMinUtils wechatMinUtils = new WechatMinUtils(App.getInstance());
        wechatMinUtils.invokingWechatMin(miniAppId,miniPageUrl);
    }
    public static boolean isMiniPage(Map<String, Object> params) {
        String miniAppId = (String) getParam(params, KEY_MINI_APP_ID);
        return !TextUtils.isEmpty(miniAppId);
    }

    public static void jumpToWebPage(String targetRouter, @Nullable Map<String, Object> params) {
        if (TextUtils.isEmpty(targetRouter)){
            return;
        }
        // params are appended as plain key=value text, with no type suffixes and no encoding.
        targetRouter = appendUrlParams(targetRouter, params);
        jumpToWebPage(targetRouter);
    }

    public static void jumpToWebPage(String targetRouter) {
        if (TextUtils.isEmpty(targetRouter)) {
            return;
        }
        Activity curActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
        if (curActivity == null) {
            return;
        }
        try {
            // needfullscreen=1 (any case) opens the page full screen. A missing parameter gives
            // String.valueOf(null), the text null, so the flag is false.
            curActivity.startActivity(WebFullTransparentActivity.navigateToWebFullTransparentActivity(curActivity,
                    targetRouter,"1".equalsIgnoreCase(String.valueOf(Uri.parse(targetRouter).getQueryParameter("needfullscreen")))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by route prefix, and Flutter routes always take the native-side jump. Anything
     * without a known zshft host, including ordinary web URLs, opens the web container.
     */
    public static void jumpToPage(String targetRouter){
        if (TextUtils.isEmpty(targetRouter)){
            return;
        }
        if (targetRouter.startsWith(FLUTTER_SCHEME_HOST)) {
            fromNativeJumpToFlutterPage(targetRouter);
        } else if (targetRouter.startsWith(NATIVE_SCHEME_HOST1) || targetRouter.startsWith(NATIVE_SCHEME_HOST2)) {
            jumpToNativePage(targetRouter);
        } else if (targetRouter.startsWith(UNI_APP_SCHEME_HOST)) {
            jumpToUniPage(targetRouter);
        } else if (targetRouter.startsWith(MINI_SCHEME_HOST)) {
            jumpToMiniPage(targetRouter);
        } else {
            jumpToWebPage(targetRouter);
        }
    }

    public static void jumpToPage(String targetRouter, @Nullable Map<String, Object> params){
        if (TextUtils.isEmpty(targetRouter)){
            return;
        }
        if (params == null) {
            params = new HashMap<>();
        }
        if (targetRouter.startsWith(FLUTTER_SCHEME_HOST)) {
            // For scheme routes, params are merged in typed form and parsed back by the specific
            // jump, so numbers keep their types.
            fromNativeJumpToFlutterPage(PageRouter.appendPageParams(targetRouter, params));
        } else if (targetRouter.startsWith(NATIVE_SCHEME_HOST1) || targetRouter.startsWith(NATIVE_SCHEME_HOST2)) {
            jumpToNativePage(PageRouter.appendPageParams(targetRouter, params));
        } else if (targetRouter.startsWith(UNI_APP_SCHEME_HOST)) {
            jumpToUniPage(PageRouter.appendPageParams(targetRouter, params));
        } else if (targetRouter.startsWith(MINI_SCHEME_HOST)) {
            jumpToMiniPage(PageRouter.appendPageParams(targetRouter, params));
        } else if (isNativePage(targetRouter)){
            jumpToNativePage(targetRouter, params);
        } else if (isUniPage(params)){
            jumpToUniPage(targetRouter, params);
        } else if (isMiniPage(params)){
            jumpToMiniPage(targetRouter, params);
        } else {
            //由flutter端判断是否为flutter页面，否则按网页打开
            String finalTargetRouter = targetRouter;
            // params was reassigned above, so the lambda needs an effectively final copy.
            Map<String, Object> finalParams = params;
            // The jump happens only inside the callback, once FlutterNativeCaller reports whether
            // Flutter knows the page. targetRouter is then used as a Flutter page name or as a web
            // URL.
            FlutterNativeCaller.getInstance().isFlutterPage(targetRouter, isFlutterPage -> {
                if (isFlutterPage){
                    fromNativeJumpToFlutterPage(finalTargetRouter, finalParams);
                }else {
                    jumpToWebPage(finalTargetRouter, finalParams);
                }
            });
        }
    }

    //desc:获取KEY_TARGET_PAGE，即需要跳转的页面地址
    private static String getTargetPage(Uri uri) {
        // The host comparison ignores case. An unknown host, or a route where every key is empty,
        // gives null, and the jump methods stop on that.
        String host = uri.getHost();
        if (FLUTTER_SCHEME.equalsIgnoreCase(host) || NATIVE_SCHEME1.equalsIgnoreCase(host) || NATIVE_SCHEME2.equalsIgnoreCase(host)) {
            for (String s : KEY_TARGET_PAGE) {
                if (!TextUtils.isEmpty(uri.getQueryParameter(s))) {
                    return uri.getQueryParameter(s);
                }
            }
        }
        if (UNI_APP_SCHEME.equalsIgnoreCase(host)) {
            for (String s : KEY_UNI_APP_TARGET_PAGE) {
                if (!TextUtils.isEmpty(uri.getQueryParameter(s))) {
                    return uri.getQueryParameter(s);
                }
            }
        }
        if (MINI_SCHEME.equalsIgnoreCase(host)) {
            for (String s : KEY_MINI_TARGET_PAGE) {
                if (!TextUtils.isEmpty(uri.getQueryParameter(s))) {
                    return uri.getQueryParameter(s);
                }
            }
        }
        return null;
    }

    //desc:获取请求后面的参数
    private static Map<String, Object> getParamsByUrl(Uri uri) {
        // Page keys of the route's own host are skipped. Empty values are dropped entirely rather
        // than kept as empty strings.
        String host = uri.getHost();
        Set<String> queryNames = uri.getQueryParameterNames();
        Map<String, Object> params = new HashMap<>();
        for (String name : queryNames) {
            if ((FLUTTER_SCHEME.equalsIgnoreCase(host) || NATIVE_SCHEME1.equalsIgnoreCase(host) || NATIVE_SCHEME2.equalsIgnoreCase(host)) && Arrays.asList(KEY_TARGET_PAGE).contains(name)) {
                continue;
            }
            if (UNI_APP_SCHEME.equalsIgnoreCase(host) && Arrays.asList(KEY_UNI_APP_TARGET_PAGE).contains(name)) {
                continue;
            }
            if (MINI_SCHEME.equalsIgnoreCase(host) && Arrays.asList(KEY_MINI_TARGET_PAGE).contains(name)) {
                continue;
            }
            String value = uri.getQueryParameter(name);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // The suffix checks use contains and run in this order, so the first matching type
            // name wins: 5Integer gives Integer 5, 7Long gives Long 7, and 2.5Float gives Float
            // 2.5.
            try {
                if ("true".equals(value)) {
                    params.put(name, true);
                } else if ("false".equals(value)) {
                    params.put(name, false);
                } else if (value.contains("Integer")) {
                    params.put(name, Integer.valueOf(value.replace("Integer", "")));
                } else if (value.contains("Short")) {
                    params.put(name, Short.valueOf(value.replace("Short", "")));
                } else if (value.contains("Long")) {
                    params.put(name, Long.valueOf(value.replace("Long", "")));
                } else if (value.contains("Float")) {
                    params.put(name, Float.valueOf(value.replace("Float", "")));
                } else if (value.contains("Double")) {
                    params.put(name, Double.valueOf(value.replace("Double", "")));
                } else if (value.contains("Byte")) {
                    params.put(name, Byte.valueOf(value.replace("Byte", "")));
                } else {
                    params.put(name, value);
                }
            } catch (NumberFormatException e) {
                // A value that only looks typed, such as Longitude, fails to parse (Long.valueOf
                // of itude) and is kept as the original string.
                params.put(name, value);
            }
        }
        return params;
    }

    /**
     * Returns the value of the first key whose entry is non-null, or null when there is none.
     */
    private static Object getParam(Map<String, Object> params, String[] targetKeys) {
        for (String key : targetKeys) {
            if (params.get(key) != null) {
                return params.get(key);
            }
        }
        return null;
    }

    /**
     * Values of any other type, such as nested maps or lists, are skipped without error. A null
     * map adds nothing.
     */
    private static void fillParams(Intent intent, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof Integer) {
                intent.putExtra(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof String) {
                intent.putExtra(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Float) {
                intent.putExtra(entry.getKey(), (Float) entry.getValue());
            } else if (entry.getValue() instanceof Double) {
                intent.putExtra(entry.getKey(), (Double) entry.getValue());
            } else if (entry.getValue() instanceof Byte) {
                intent.putExtra(entry.getKey(), (Byte) entry.getValue());
            } else if (entry.getValue() instanceof Long) {
                intent.putExtra(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue() instanceof Short) {
                intent.putExtra(entry.getKey(), (Short) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                intent.putExtra(entry.getKey(), (Boolean) entry.getValue());
            }
        }
    }

    /**
     * Builds an intent but does not start it. Only com.dynamic and com.action hosts are handled,
     * both by loading the target as a class name. Any failure, including a missing target, returns
     * null.
     */
    public static Intent getIntentByRouter(Activity activity, String targetRouter) {
        if (TextUtils.isEmpty(targetRouter)) {
            return null;
        }
        Uri uri = Uri.parse(targetRouter);
        String host = uri.getHost();
        if (NATIVE_SCHEME1.equalsIgnoreCase(host) || NATIVE_SCHEME2.equalsIgnoreCase(host)) {
            String target = getTargetPage(uri);
            try {
                Class clazz = Class.forName(target);
                Intent intent = new Intent(activity, clazz);
                // Suffixed values are restored to their types before being written as extras.
                Map<String, Object> params = getParamsByUrl(uri);
                fillParams(intent, params);
                return intent;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The parameterless variants treat the jump as starting from native.
     */
    public static void jumpToFlutterGuidePage(){
        jumpToFlutterGuidePage(true);
    }

    /**
     * The page is requested first and the other activities are closed afterwards: from native, all
     * tracked activities; from Flutter, only the non-Flutter ones. If the engine is not ready the
     * page is only stored, but the activities are still closed.
     */
    public static void jumpToFlutterGuidePage(boolean fromNativeJump){
        jumpToFlutterPage(fromNativeJump, GUIDE_PAGE, new HashMap<>());
        if (fromNativeJump){
            App.getInstance().getAppLifecycleTracker().closeAllActivity();
        }else {
            App.getInstance().getAppLifecycleTracker().closeAllNotFlutterActivity();
        }
    }

    public static void jumpToFlutterSplashPage(){
        jumpToFlutterSplashPage(true);
    }

    /**
     * Uses the same request-then-close sequence as jumpToFlutterGuidePage, for the splash route.
     */
    public static void jumpToFlutterSplashPage(boolean fromNativeJump) {
        jumpToFlutterPage(fromNativeJump, SPLASH_PAGE, new HashMap<>());
        if (fromNativeJump) {
            App.getInstance().getAppLifecycleTracker().closeAllActivity();
        } else {
            App.getInstance().getAppLifecycleTracker().closeAllNotFlutterActivity();
        }
    }

    /**
     * Values are written through toString with no encoding or type suffix. pages/a with {x=1}
     * gives pages/a?x=1, and pages/a?y=2 gives pages/a?y=2&x=1. A null or empty map returns url
     * unchanged; otherwise url must be non-null.
     */
    public static String appendUrlParams(String url, Map<String, Object> params) {
        if (CollectionUtil.isEmptyOrNull(params)) {
            return url;
        }
        boolean needAppendQuestionConnector = !url.contains("?");
        url = needAppendQuestionConnector ? url + "?" : url + "&";
        url += CollectionUtil.join(CollectionUtil.convert(params.entrySet(), entry -> entry.getKey() + "=" + entry.getValue()), "&", "");
        return url;
    }

    /**
     * Integer, Float, Double, Byte, Long and Short values get their type name appended, so 5
     * becomes 5Integer. Strings, Booleans and other values go through Uri.encode, so true stays
     * true and is read back as Boolean. Keys are written without encoding.
     */
    public static String appendPageParams(String url, Map<String, Object> params) {
        if (CollectionUtil.isEmptyOrNull(params)) {
            return url;
        }
        boolean needAppendQuestionConnector = !url.contains("?");
        url = needAppendQuestionConnector ? url + "?" : url + "&";
        url += CollectionUtil.join(CollectionUtil.convert(params.entrySet(), entry -> {
            Object value = entry.getValue();
            String pairStr = entry.getKey() + "=";
            if (value instanceof Integer) {
                pairStr += value + "Integer";
            } else if (value instanceof Float) {
                pairStr += value + "Float";
            } else if (value instanceof Double) {
                pairStr += value + "Double";
            } else if (value instanceof Byte) {
                pairStr += value + "Byte";
            } else if (value instanceof Long) {
                pairStr += value + "Long";
            } else if (value instanceof Short) {
                pairStr += value + "Short";
            } else {
                pairStr += Uri.encode(String.valueOf(value));
            }
            return pairStr;
        }), "&", "");
        return url;
    }

    public static void jumpToFlutterLoginPage() {
        jumpToFlutterLoginPage(true);
    }

    /**
     * Uses the same request-then-close sequence, for the mobile login route.
     */
    public static void jumpToFlutterLoginPage(boolean fromNativeJump) {
        jumpToFlutterPage(fromNativeJump, MOBILE_LOGIN_PAGE, new HashMap<>());
        if (fromNativeJump) {
            App.getInstance().getAppLifecycleTracker().closeAllActivity();
        } else {
            App.getInstance().getAppLifecycleTracker().closeAllNotFlutterActivity();
        }
    }
}
