/*
 * Base Flutter Boost screen that also serves as the app's BaseView. It hosts the shared Flutter
 * Boost engine, receives its fields from Dagger, and gives presenters progress dialogs, timed
 * toasts and a logout prompt. Network errors arrive on the main thread as EventBus
 * NetworkThrowableEvent, with registration handled by EventBusLifecycle. analysisExceptionMessage
 * maps each error to a user message, which is toasted unless the error is a BusinessException.
 * Session-loss messages and AccessTokenException open a non-cancellable notice whose OK button can
 * route to the Flutter login page. The task-root instance also listens for WeChat pay result
 * broadcasts.
 */
package com.taldetor.flutter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonSyntaxException;
import com.taldetor.App;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.welcome.activity.WelcomeActivity;
import com.taldetor.base.exception.AccessTokenException;
import com.taldetor.base.exception.BadRequestException;
import com.taldetor.base.exception.BusinessException;
import com.taldetor.base.exception.ResultFailException;
import com.taldetor.base.exception.ServiceHintException;
import com.taldetor.base.model.event.NetworkThrowableEvent;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.ui.dialog.CenterTipsDialog;
import com.taldetor.base.ui.lifecycle.AndroidLifecycle;
import com.taldetor.base.ui.lifecycle.EventBusLifecycle;
import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.widget.DefaultProgressDialog;
import com.taldetor.base.util.PhoneCompat;
import com.taldetor.base.util.PrefManager;
import com.hjq.toast.ToastUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.platform.PlatformPlugin;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * 框架Activity
 */
public class FrameFlutterActivity extends FlutterBoostActivity implements
        HasAndroidInjector, BaseView {
    /**
     * Created lazily by showLogoutDialog and reused, so a second logout trigger finds it already
     * showing and returns early.
     */
    private CenterTipsDialog mCenterConfirmDialog;
    /**
     * Timer that cancels the current toast after three seconds; replaced on each toast call so
     * only the latest timer runs.
     */
    private Disposable subscribe;
    /**
     * Lifecycle provider bound to this activity, handed to presenters through
     * getLifecycleProvider.
     */
    private final LifecycleProvider<Lifecycle.Event> provider =
            AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Returned by androidInjector() to fragments hosted here; stays null if injection in onCreate
     * threw.
     */
    @Inject
    DispatchingAndroidInjector<Object> supportFragmentInjector;
    private DefaultProgressDialog mDefaultProgressDialog;
    @Inject
    PrefManager mPrefManager;
    @Inject
    CommonRepository mCommonRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection failures are only logged, so the activity still starts, but every injected
        // field is then null.
        try {
            AndroidInjection.inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PhoneCompat.setStatusBarColor(this, Color.TRANSPARENT);
        PhoneCompat.setStatusBarFontIconDark(this, true);
        // Only the root activity of the task registers the pay receiver. onDestroy unregisters
        // inside a try because other instances never registered it.
        if (isTaskRoot()) registerWXPaySuccessReceiver();
        getLifecycle().addObserver(new EventBusLifecycle(this));
    }

    //微信支付成功广播处理
    private void registerWXPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_success_action");
        // Highest priority for ordered broadcasts. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        intentFilter.setPriority(Integer.MAX_VALUE);
        ContextCompat.registerReceiver(this, wxPaySuccessReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Rebuilds a PayResp from the broadcast extras and copies its result into a status/text/tag
     * map; broadcasts without extras are ignored.
     */
    private final BroadcastReceiver wxPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras == null) return;
            PayResp payResp = new PayResp();
            payResp.fromBundle(extras);
            Map<String, Object> params = new HashMap<>();
            // Example: errCode equal to ERR_OK gives status 1; any other code, such as a cancelled
            // or failed payment, gives 0.
            params.put("status", payResp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0);
            params.put("text", payResp.errStr);
            params.put("tag", payResp.extData);
        }
    };

    /**
     * Uses the engine owned by FlutterBoost rather than creating one per activity.
     */
    @Override
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        return FlutterBoost.instance().getEngine();
    }

    /**
     * With a non-null activity, builds a SelfPlatformPlugin for getActivity() on a new
     * PlatformChannel over the engine's Dart executor. With null, it falls back to the parent's
     * default plugin.
     */
    @Override
    public PlatformPlugin providePlatformPlugin(@Nullable Activity activity,
                                                @NonNull FlutterEngine flutterEngine) {
        if (activity != null) {
            return new SelfPlatformPlugin(getActivity(),
                    new PlatformChannel(flutterEngine.getDartExecutor()));
        }
        return super.providePlatformPlugin(null, flutterEngine);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return supportFragmentInjector;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return provider;
    }

    /**
     * 加载进度条
     */
    @Override
    public void showProgressBar() {
        // Defaults to cancelable true and isLandscape false through the chain of overloads below.
        showProgressBar("请稍后...");
    }

    @Override
    public void showProgressBar(CharSequence message) {
        showProgressBar(message, true);
    }

    @Override
    public void showProgressBar(CharSequence message, boolean cancelable) {
        showProgressBar(message, cancelable, false);
    }

    /**
     * All overloads end here. Skipped once the activity is finishing; otherwise it posts to the UI
     * thread. The first call creates the dialog with all three settings, and later calls update
     * only message and cancelable, so isLandscape from the first call stays in effect.
     */
    public void showProgressBar(CharSequence message, boolean cancelable, boolean isLandscape) {
        if (isFinishing()) return;
        runOnUiThread(() -> {
            if (mDefaultProgressDialog == null) {
                mDefaultProgressDialog = new DefaultProgressDialog(this, message,
                        cancelable, isLandscape);
            } else {
                mDefaultProgressDialog.setMessage(message);
                mDefaultProgressDialog.setCancelable(cancelable);
            }
            // Avoids calling show on a dialog that is already visible when calls overlap.
            if (!mDefaultProgressDialog.isShowing()) mDefaultProgressDialog.show();
        });
    }

    /**
     * 移除进度条
     */
    @Override
    public void dismissProgressBar() {
        // Unlike showProgressBar this runs on the caller's thread and does nothing once the
        // activity is finishing or destroyed; onDestroy dismisses directly without these checks.
        if (mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing() &&
                !isFinishing() && !isDestroyed()) {
            mDefaultProgressDialog.dismiss();
        }
    }

    @Override
    public void toast(CharSequence message) {
        // Null messages are ignored. Each call sets the custom toast layout, shows the text and
        // restarts a 3000 ms timer that cancels the toast on the main thread. For example, toasts
        // at 0 s and 2 s are both cut off at 5 s, because the first timer is disposed.
        if (message != null) {
            ToastUtils.setView(R.layout.layout_customer_toast);
            ToastUtils.show(message.toString());
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            subscribe = Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                        if (ToastUtils.getToast() != null) {
                            try {
                                // Cancel failures are only logged so the timer still disposes
                                // itself below.
                                ToastUtils.getToast().cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (subscribe != null && !subscribe.isDisposed()) {
                            subscribe.dispose();
                        }
                    });
        }
    }

    @Override
    public boolean isShowing() {
        // Reports only the progress dialog, not the logout dialog.
        return mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing();
    }

    /**
     * 获取网络异常
     *
     * @param throwableEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkThrowableEvent(NetworkThrowableEvent throwableEvent) {
        // analysisExceptionMessage runs even when isToast is false, so its side effects, such as
        // the logout dialog or the business toast, still happen.
        Throwable throwable = throwableEvent.getThrowable();
        throwable.printStackTrace();
        String message = analysisExceptionMessage(throwable);
        if (throwableEvent.isToast() && !TextUtils.isEmpty(message)) {
            // A BusinessException was already toasted inside analysisExceptionMessage, so toasting
            // again here would show it twice.
            if (!(throwable instanceof BusinessException)) {
                toast(message);
            }
        }
    }

    /**
     * Returns the text to toast, or null or empty for none. The two session-loss phrases are
     * checked first and win over the type checks, except on WelcomeActivity, where they fall
     * through to the type mapping below.
     */
    public String analysisExceptionMessage(Throwable throwable) {
        String message = null;
        if (throwable.getMessage() != null) {
            // 获取当前的activity
            Activity currentActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
            if ((throwable.getMessage().contains("获取会话连接失败，请重新登录")
                    || throwable.getMessage().contains("您的账号在其它设备登录"))) {
                if (filterActivity(currentActivity)) {
                    showLogoutDialog(throwable.getMessage(), true);
                    return null;
                }
            }
        }
        // Toasted right here, and the message is still returned to the caller.
        if (throwable instanceof BusinessException) {
            disposeBusinessException((BusinessException) throwable);
            return throwable.getMessage();
        } else if (throwable instanceof JsonSyntaxException) {
            message = "数据异常";
        } else if (throwable instanceof HttpException) {
            // 不提示
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof NoRouteToHostException) {
            // DNS, refused-connection, timeout and no-route failures share one network message.
            message = "网络不给力，请检查网络设置";
        } else if (throwable instanceof ResultFailException
                || throwable instanceof ServiceHintException) {

            // These exception types carry user-facing text, so their own message is shown as is.
            message = throwable.getMessage();
        } else if (throwable instanceof BadRequestException) {
            message = "错误请求";
        } else if (throwable instanceof AccessTokenException) {
            // Token expiry always asks the user to log in, even on WelcomeActivity, and returns
            // null so nothing is toasted.
            showLogoutDialog(throwable.getMessage(), true);
            return null;
        } else if (throwable instanceof NoSuchElementException) {
            // Returns null, so no toast.
            return null;
        } else if (throwable instanceof CancellationException) {
        } else {
            // 未知错误
            message = "";
        }
        // HttpException and CancellationException leave message null, and unknown types give an
        // empty string. The caller's TextUtils.isEmpty check treats both alike, so neither is
        // toasted.
        return message;
    }

    // 欢迎页不弹出登录弹窗
    private boolean filterActivity(Activity activity) {
        // Returns false when the activity is a WelcomeActivity, meaning no dialog. A null activity
        // is an instance of no class, so it returns true.
        Class[] mActivity = new Class[1];
        mActivity[0] = WelcomeActivity.class;
        for (Class type : mActivity) {
            if (type == null) continue;
            if (type.isInstance(activity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 业务层异常处理
     *
     * @param businessException
     */
    public void disposeBusinessException(BusinessException businessException) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(businessException.getMessage())) {
            toast(businessException.getMessage());
        }
    }

    /**
     * 确认弹窗Dialog
     */
    public void showLogoutDialog(String message, boolean needLogin) {
        // Reused dialog; while it is showing, a new message is dropped rather than replacing the
        // visible one.
        if (mCenterConfirmDialog == null) {
            mCenterConfirmDialog = new CenterTipsDialog(this);
        }
        if (mCenterConfirmDialog.isShowing()) return;
        mCenterConfirmDialog.setDialogTitle("温馨提示");
        mCenterConfirmDialog.setContents(message);
        // Not cancellable, so the user has to press the positive button to close it.
        mCenterConfirmDialog.setCancelable(false);
        mCenterConfirmDialog.setVisible(false, true);
        mCenterConfirmDialog.setPositive("我知道了", false);
        mCenterConfirmDialog.show();
        mCenterConfirmDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            @Override
            public void onSelectedOk() {
                // With needLogin false the OK button does nothing here.
                if (!needLogin) return;
                PageRouter.jumpToFlutterLoginPage();
            }

            @Override
            public void onSelectedCancel() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog and stops the toast timer before the parent's teardown.
        if (mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing()) {
            mDefaultProgressDialog.dismiss();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        try {
            // Errors from the parent's teardown are only logged, so the receiver is still
            // unregistered afterwards.
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Throws when this instance never registered the receiver, as happens for non-root
            // instances; the error is caught and logged.
            unregisterReceiver(wxPaySuccessReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
