/*
 * Bridges Flutter and native Android code over one method channel and works in both directions.
 * Incoming Flutter calls arrive at onMethodCall, which hands each one to the first registered
 * BaseCustomer whose action matches the method name. Outgoing calls all pass through
 * invokeFlutterMethod, which sends a method name and payload over the same channel. The
 * route-notification helpers send an activity's class name and hash code as JSON so the Flutter
 * side can follow native pages. createMethodChannel must run before any outgoing call, because the
 * channel field starts out null.
 */
package com.taldetor.flutter.call;

import android.app.Activity;

import com.taldetor.App;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.Logger;
import com.taldetor.flutter.FlutterMethodChannelResult;
import com.taldetor.flutter.call.flutterCallNative.ActionEffectiveVerifyCustomer;
import com.taldetor.flutter.call.flutterCallNative.BaseCustomer;
import com.taldetor.flutter.call.flutterCallNative.CallPhoneCustomer;
import com.taldetor.flutter.call.flutterCallNative.ChangeStatusBarLightCustomer;
import com.taldetor.flutter.call.flutterCallNative.ClearOriginalAppCacheCustomer;
import com.taldetor.flutter.call.flutterCallNative.CloseAllNotFlutterActivityCustomer;
import com.taldetor.flutter.call.flutterCallNative.CloseNotFlutterPageCustomer;
import com.taldetor.flutter.call.flutterCallNative.CreateNotificationsCustomer;
import com.taldetor.flutter.call.flutterCallNative.DoShareCustomer;
import com.taldetor.flutter.call.flutterCallNative.ExitProgramCustomer;
import com.taldetor.flutter.call.flutterCallNative.GetAppLinkCustomer;
import com.taldetor.flutter.call.flutterCallNative.GetDeviceIdCustomer;
import com.taldetor.flutter.call.flutterCallNative.GetHostCustomer;
import com.taldetor.flutter.call.flutterCallNative.GetNeedOperationMessageCustomer;
import com.taldetor.flutter.call.flutterCallNative.GetPermissionStatusCustomer;
import com.taldetor.flutter.call.flutterCallNative.GetRequestPermissionRecordCustomer;
import com.taldetor.flutter.call.flutterCallNative.HadAgreePrivacyPolicyCustomer;
import com.taldetor.flutter.call.flutterCallNative.HadRequestPermissionsHistoryCustomer;
import com.taldetor.flutter.call.flutterCallNative.HideNativeLoadingCustomer;
import com.taldetor.flutter.call.flutterCallNative.InitTTSCustomer;
import com.taldetor.flutter.call.flutterCallNative.InitThirdSdkCustomer;
import com.taldetor.flutter.call.flutterCallNative.JumpToSystemHomeCustomer;
import com.taldetor.flutter.call.flutterCallNative.LoginOutCustomer;
import com.taldetor.flutter.call.flutterCallNative.NativeDynamicJumpCustomer;
import com.taldetor.flutter.call.flutterCallNative.OpenPermissionSettingPageCustomer;
import com.taldetor.flutter.call.flutterCallNative.OperationBaseWeCustomer;
import com.taldetor.flutter.call.flutterCallNative.ReceiveNetworkThrowableCustomer;
import com.taldetor.flutter.call.flutterCallNative.RemoveNotificationsCustomer;
import com.taldetor.flutter.call.flutterCallNative.RequestPermissionCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveCompanyInfoCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveHostCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveImageToAlbumCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveLoginMobilePasswordCustomer;
import com.taldetor.flutter.call.flutterCallNative.SavePermissionResultCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveProvinceInfoDataCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveRegionDeskInfoDataCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveSysCompanyParamsInfoDataCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveSysParamsInfoDataCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveUserInfoCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveVideoToAlbumCustomer;
import com.taldetor.flutter.call.flutterCallNative.SaveWXAuthorizationCustomer;
import com.taldetor.flutter.call.flutterCallNative.SetAppLinkCustomer;
import com.taldetor.flutter.call.flutterCallNative.SetHadGuideCustomer;
import com.taldetor.flutter.call.flutterCallNative.SetNeedOperationMessageCustomer;
import com.taldetor.flutter.call.flutterCallNative.ShowNativeLoadingCustomer;
import com.taldetor.flutter.call.flutterCallNative.ShowUpgradeDialogCustomer;
import com.taldetor.flutter.call.flutterCallNative.SmartVoicePlayCustomer;
import com.taldetor.flutter.call.flutterCallNative.UploadCustomExceptionCustomer;
import com.taldetor.flutter.call.flutterCallNative.UploadFileToOSSCustomer;
import com.taldetor.flutter.call.flutterCallNative.VerifyAppInstallCustomer;
import com.taldetor.flutter.call.flutterCallNative.WXAuthorizationCustomer;
import com.taldetor.flutter.model.PageInfo;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

/*** 原生调用flutter统一调用器 */
public class FlutterNativeCaller implements MethodChannel.MethodCallHandler {

    private static final String TAG = "FlutterNativeCaller";

    /**
     * The shared instance is built eagerly when the class loads, and the constructor reads many
     * services from App.getInstance(). App must therefore be fully set up before this class is
     * first used.
     */
    private static final FlutterNativeCaller INSTANCE = new FlutterNativeCaller();

    /**
     * This is null until createMethodChannel runs. Every outgoing call dereferences it, so that
     * method must be called first.
     */
    private MethodChannel methodChannel;
    /**
     * Registration order matters, because onMethodCall uses the first customer whose action
     * matches. If two customers answer the same action, the one added earlier always wins.
     */
    private final List<BaseCustomer> mCustomers;

    /**
     * The registry is filled here at construction. Each instance, including the shared one,
     * therefore holds its own set of customers.
     */
    public FlutterNativeCaller() {
        mCustomers = new ArrayList<>();
        initCustomers();
    }

    /**
     * Returns the eagerly created instance. Code that uses this instance needs createMethodChannel
     * called on it before any invoke method.
     */
    public static FlutterNativeCaller getInstance() {
        return INSTANCE;
    }

    /*
     *初始化处理器
     */
    private void initCustomers() {
        // Each customer receives its dependencies from App at construction time, so it keeps
        // whatever service objects App returned at that moment. Adding a new Flutter action means
        // adding a line here.
        mCustomers.add(new GetHostCustomer());
        mCustomers.add(new ActionEffectiveVerifyCustomer());
        mCustomers.add(new ChangeStatusBarLightCustomer());
        mCustomers.add(new CloseNotFlutterPageCustomer(App.getInstance().getGson()));
        mCustomers.add(new CloseAllNotFlutterActivityCustomer()); //关闭所有非flutter界面处理器
        mCustomers.add(new DoShareCustomer(App.getInstance().getGson(), App.getInstance().getShareUtils(), App.getInstance().getFileManager()));
        mCustomers.add(new GetDeviceIdCustomer(App.getInstance().getPrefManager()));
        mCustomers.add(new GetPermissionStatusCustomer());
        mCustomers.add(new GetRequestPermissionRecordCustomer());
        mCustomers.add(new HadRequestPermissionsHistoryCustomer());
        mCustomers.add(new HideNativeLoadingCustomer());
        mCustomers.add(new JumpToSystemHomeCustomer());
        mCustomers.add(new NativeDynamicJumpCustomer());
        mCustomers.add(new OpenPermissionSettingPageCustomer());
        mCustomers.add(new RequestPermissionCustomer());
        mCustomers.add(new SavePermissionResultCustomer());
        mCustomers.add(new ShowNativeLoadingCustomer());
        mCustomers.add(new VerifyAppInstallCustomer());
        mCustomers.add(new SaveHostCustomer(App.getInstance().getHostSelectionInterceptor(),
                App.getInstance().getHostAnJiaSelectionInterceptor(),
                App.getInstance().getHostLinkSelectionInterceptor()));
        mCustomers.add(new SaveUserInfoCustomer(App.getInstance().getGson(),
                App.getInstance().getPrefManager(),
                App.getInstance().getSharedPreferencesUtils()));
        mCustomers.add(new SaveWXAuthorizationCustomer(App.getInstance().getGson(), App.getInstance().getPrefManager()));
        mCustomers.add(new InitThirdSdkCustomer(App.getInstance().getPrefManager()));
        mCustomers.add(new ShowUpgradeDialogCustomer(App.getInstance().getGson(),
                App.getInstance().getPrefManager(),
                App.getInstance().getMyPermissionManager()));
        mCustomers.add(new WXAuthorizationCustomer(App.getInstance().getGson(), App.getInstance().getWXAuthorizationUtil()));
        mCustomers.add(new ReceiveNetworkThrowableCustomer(App.getInstance().getGson()));//接收网络异常信息
        mCustomers.add(new LoginOutCustomer(App.getInstance().getPrefManager())); //退出登录
        mCustomers.add(new SaveLoginMobilePasswordCustomer(App.getInstance().getPrefManager()));
        mCustomers.add(new SetHadGuideCustomer());
        mCustomers.add(new HadAgreePrivacyPolicyCustomer(App.getInstance().getPrefManager()));
        mCustomers.add(new ExitProgramCustomer()); //关闭程序
        mCustomers.add(new SetAppLinkCustomer(App.getInstance().getPrefManager()));
        mCustomers.add(new GetAppLinkCustomer(App.getInstance().getPrefManager()));
        mCustomers.add(new SaveCompanyInfoCustomer(App.getInstance().getGson(), App.getInstance().getCommonRepository()));
        mCustomers.add(new SaveImageToAlbumCustomer(App.getInstance().getImageManager())); //保存图片到系统相册
        mCustomers.add(new SaveVideoToAlbumCustomer(App.getInstance().getVideoManager())); //保存视频到系统相册
        mCustomers.add(new SaveSysParamsInfoDataCustomer(App.getInstance().getGson(), App.getInstance().getCommonRepository()));
        mCustomers.add(new SaveSysCompanyParamsInfoDataCustomer(App.getInstance().getGson(), App.getInstance().getCommonRepository()));
        mCustomers.add(new SaveProvinceInfoDataCustomer(App.getInstance().getGson(), App.getInstance().getCommonRepository()));
        mCustomers.add(new SaveRegionDeskInfoDataCustomer(App.getInstance().getGson(), App.getInstance().getCommonRepository()));
        mCustomers.add(new CallPhoneCustomer()); //拨打电话
        mCustomers.add(new UploadFileToOSSCustomer(App.getInstance().getGson(), App.getInstance().getAliYunManager(), App.getInstance().getCTYunManager())); //上传文件到阿里或者天翼oss
        mCustomers.add(new UploadCustomExceptionCustomer()); //上传自定义崩溃信息
        mCustomers.add(new CreateNotificationsCustomer(App.getInstance().getGson())); //创建系统推送消息对话框
        mCustomers.add(new RemoveNotificationsCustomer()); //取消系统推送消息对话框
        mCustomers.add(new InitTTSCustomer(App.getInstance().getAliTtsUtil())); //初始化语音SDK
        mCustomers.add(new SmartVoicePlayCustomer(App.getInstance().getAliTtsUtil(), App.getInstance().getCommonRepository())); //智能语音通报
        mCustomers.add(new ClearOriginalAppCacheCustomer()); //清理原生缓存
        mCustomers.add(new OperationBaseWeCustomer()); //操作底层webview
        mCustomers.add(new GetNeedOperationMessageCustomer(App.getInstance().getSharedPreferencesUtils())); //获取原生缓存的需要弹框信息
        mCustomers.add(new SetNeedOperationMessageCustomer(App.getInstance().getSharedPreferencesUtils())); //缓存需要弹框信息到原生
    }

    /*
     * 创建method用于与flutter通讯
     */
    public MethodChannel createMethodChannel(FlutterEngine flutterEngine) {
        // Calling this again replaces the stored channel, so outgoing calls then go to the most
        // recently given engine. The channel name must match the name the Dart side opens.
        methodChannel = new MethodChannel(flutterEngine.getDartExecutor(), "flutter_native_channel");
        // Incoming calls on this channel are routed to onMethodCall.
        methodChannel.setMethodCallHandler(this);
        return methodChannel;
    }

    /*
     * 调用flutter提供的方法
     */
    public void invokeFlutterMethod(String method, Object result) {
        // A null callback means any reply from Flutter is not handled on this side.
        invokeFlutterMethod(method, result, null);
    }

    /*
     * 调用flutter提供的方法
     */
    public void invokeFlutterMethod(String method, Object result, MethodChannel.Result callback) {
        // Logs the method name and then its payload as two separate debug lines.
        Logger.LOGD(TAG, "native call flutter method:" + method);
        Logger.LOGD(TAG, "native call flutter method:" + result);
        // Sends the call asynchronously over the channel. When a callback is given, it receives
        // Flutter's success, error or not-implemented reply later.
        methodChannel.invokeMethod(method, result, callback);
    }

    /*
     * 响应flutter调用的方法
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Logger.LOGD(TAG, "flutter call native method:" + call.method);
        Logger.LOGD(TAG, "flutter call native arguments:" + call.arguments);
        // Matches the Flutter method name against each customer's action, ignoring case. For
        // example, a call named "GETHOST" would match a customer whose action is "getHost". The
        // filter scans the whole registry on every call.
        List<BaseCustomer> tempCustomers = CollectionUtil.filter(mCustomers, customer -> customer.getAction().equalsIgnoreCase(call.method));
        // When nothing matches, Flutter gets a not-implemented reply, so the Dart caller learns
        // that the method does not exist natively.
        if (CollectionUtil.isEmptyOrNull(tempCustomers)) {
            result.notImplemented();
            return;
        }
        // Only the first match is used, in the order set by initCustomers.
        BaseCustomer baseCustomer = tempCustomers.get(0);
        // Arguments are turned into text with String.valueOf, so a Map argument arrives as its
        // toString form rather than as JSON. Null arguments stay null. The chosen customer is then
        // responsible for replying through result.
        baseCustomer.operation(call.arguments == null ? null : String.valueOf(call.arguments), result);
    }

    /*
     * 通知flutter 跳转到新的原生界面
     */
    public void pushNativeRoute(Activity activity) {
        // The class name says what kind of page this is, and the hash code tells apart instances
        // of the same class. Together they let Flutter pair the push, show, hide and pop messages
        // for one activity.
        PageInfo pageInfo = new PageInfo(activity.getClass().getName(), String.valueOf(activity.hashCode()));
        // The PageInfo is sent as a JSON string built with App's shared Gson, not as a map.
        invokeFlutterMethod("pushNativeRoute", App.getInstance().getGson().toJson(pageInfo));
    }

    /*
     * 通知flutter 原生界面重新出现
     */
    public void showNativeRoute(Activity activity) {
        // Built the same way as in pushNativeRoute, so Flutter can find the entry that push
        // created.
        PageInfo pageInfo = new PageInfo(activity.getClass().getName(), String.valueOf(activity.hashCode()));
        invokeFlutterMethod("showNativeRoute", App.getInstance().getGson().toJson(pageInfo));
    }

    /*
     * 通知flutter 原生界面隐藏
     */
    public void hideNativeRoute(Activity activity) {
        // Uses the same identity as the push and show messages for this activity.
        PageInfo pageInfo = new PageInfo(activity.getClass().getName(), String.valueOf(activity.hashCode()));
        invokeFlutterMethod("hideNativeRoute", App.getInstance().getGson().toJson(pageInfo));
    }

    /*
     * 通知flutter 原生界面销毁
     */
    public void popNativeRoute(Activity activity) {
        // After this pop, Flutter receives no further message for this activity's identity.
        PageInfo pageInfo = new PageInfo(activity.getClass().getName(), String.valueOf(activity.hashCode()));
        invokeFlutterMethod("popNativeRoute", App.getInstance().getGson().toJson(pageInfo));
    }

    /*
     * 判断是否是flutter界面
     */
    public void isFlutterPage(String pageRouterName, IListener.One<Boolean> listListener) {
        // The route name is sent as a plain string. The answer arrives asynchronously through the
        // result object, not as a return value.
        invokeFlutterMethod("isFlutterPage", pageRouterName, new FlutterMethodChannelResult() {
            @Override
            protected void onResult(boolean success, Object result) {
                // The listener gets true only when the call succeeded and Flutter replied with the
                // string "1", matched ignoring case. Failure, a null reply, or a non-string reply
                // such as the integer 1 all give false.
                listListener.onListen(success && result instanceof String && "1".equalsIgnoreCase((String) result));
            }
        });
    }

    /*
     * 动态跳转
     */
    public void dynamicNavigate(String params) {
        // The params string is passed through unchanged, with no reply handler.
        invokeFlutterMethod("dynamicNavigate", params);
    }

    /*
     * 告知flutter端操作有效性验证结果
     */
    public void actionEffectiveVerifyResult(String message) {
        // Sends the verification message to Flutter without waiting for a reply.
        invokeFlutterMethod("actionEffectiveVerifyResult", message);
    }
}
