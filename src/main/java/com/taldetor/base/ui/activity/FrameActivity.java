/*
 * Abstract base activity that inflates a subclass's ViewBinding, wraps its layout under a
 * status-bar placeholder and wires the toolbar, injected services, presenters and event-bus
 * lifecycle. The onCreate order matters: density scaling and injection run before super.onCreate,
 * and the view setup in initViewBinding runs last, after the window exists. Network errors arrive
 * as NetworkThrowableEvent on the main thread and pass through analysisExceptionMessage, which
 * maps them to a toast text or a login dialog. The class also handles the shared progress dialog,
 * timed toasts, hiding the keyboard on outside taps, a configurable font scale, and local
 * broadcasts for closing screens and payment success.
 */
package com.taldetor.base.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.viewHolder.ViewBindingCreator;
import com.taldetor.base.ui.widget.DefaultProgressDialog;
import com.taldetor.base.util.OsUtil;
import com.taldetor.base.util.PhoneCompat;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.PresenterCompat;
import com.taldetor.flutter.PageRouter;
import com.hjq.toast.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * 基础Activity
 */
public abstract class FrameActivity<VB extends ViewBinding> extends AppCompatActivity implements HasAndroidInjector, BaseView {

    /**
     * Built once per instance and returned by getLifecycleProvider, so presenters can bind Rx
     * streams to this activity's lifecycle events.
     */
    private final LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Filled by AndroidInjection.inject in onCreate and handed out by androidInjector, so
     * fragments attached to this activity are injected from the same graph.
     */
    @Inject
    DispatchingAndroidInjector<Object> supportFragmentInjector;

    public Toolbar mActionBarToolbar;
    protected View mViewStatusBarPlace;
    @Inject
    public CommonRepository mCommonRepository;

    /**
     * Action string for the local broadcast sent by sendCloseActivity; each activity that called
     * registerCloseReciever finishes when it arrives.
     */
    public static final String CLOSE_ACTIVITY = "com.hftsoftapp.close_activity";
    private BroadcastReceiver mBroadcastReceiver;
    private DefaultProgressDialog mDefaultProgressDialog;
    private CenterTipsDialog mCenterConfirmDialog;
    private FrameLayout mFrameLayoutContent;
    @Inject
    public Gson mGson;
    @Inject
    PrefManager mPrefManager;
    /**
     * Null when ViewBindingCreator produces no binding for the subclass; in that case no content
     * view is set from the binding.
     */
    private VB vBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before anything else in onCreate; onDestroy unregisters it unconditionally,
        // so every created instance must have gone through this call.
        registerWXPaySuccessReceiver();
        try {
            // Runs before super.onCreate so injected fields such as mPrefManager already exist
            // when super.onCreate restores fragments or calls getResources; a failed injection is
            // only logged, and the injected fields stay null.
            AndroidInjection.inject(this);
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Applied before any layout is inflated, so views built in initViewBinding use the
        // width-based density.
        setCustomDensity(this, getApplication());
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        PresenterCompat.inject(this);
        getLifecycle().addObserver(new EventBusLifecycle(this));
        // Must run after super.onCreate because it calls setContentView and reads the window's
        // content view.
        initViewBinding();
    }

    public void initViewBinding() {
        // The unchecked cast relies on ViewBindingCreator building the binding type this subclass
        // declares for VB.
        vBinding = (VB) ViewBindingCreator.createViewBinding(getClass(), getLayoutInflater());
        if (vBinding != null) setContentView(vBinding.getRoot());
        for (BasePresenter presenter : PresenterCompat.getPresenters(this)) {
            getLifecycle().addObserver(presenter);
        }
        // Looked up while the binding root still sits directly in the content view; the call
        // caches the toolbar, so later calls skip the lookup.
        getActionBarToolbar();
        ViewGroup contentView = findViewById(android.R.id.content);
        // The binding root is detached here and re-added inside the status-bar wrapper, so the
        // final tree is placeholder view above a frame holding the original layout.
        View rootView = contentView.getChildAt(0);
        contentView.removeAllViews();
        View mStatusBar = LayoutInflater.from(this).inflate(R.layout.activity_compat_status_bar, contentView, false);
        mViewStatusBarPlace = mStatusBar.findViewById(R.id.view_status_bar_place);
        mFrameLayoutContent = mStatusBar.findViewById(R.id.frame_layout_content_place);

        ViewGroup.LayoutParams layoutParams = mViewStatusBarPlace.getLayoutParams();
        layoutParams.height = PhoneCompat.getStatusBarHeight(this);
        mViewStatusBarPlace.setLayoutParams(layoutParams);
        if (rootView != null) {
            // When the layout already fits system windows it pads itself for the status bar, so
            // the frame is pulled up by the bar height plus 4 px to avoid a double gap; with a 72
            // px bar the top margin becomes -76.
            if (ViewCompat.getFitsSystemWindows(rootView)) {
                mFrameLayoutContent.post(() -> {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFrameLayoutContent.getLayoutParams();
                    params.setMargins(0, -(PhoneCompat.getStatusBarHeight(FrameActivity.this) + 4), 0, 0);
                });
            }
            mFrameLayoutContent.addView(rootView);
        }
        contentView.addView(mStatusBar);
        // The placeholder defaults to white and takes the toolbar's colour only when the toolbar
        // background is a plain ColorDrawable.
        int statusBarColor = getResources().getColor(R.color.white);
        if (getActionBarToolbar() != null){
            Drawable background = getActionBarToolbar().getBackground();
            if (background  instanceof ColorDrawable){
                statusBarColor = ((ColorDrawable) background).getColor();
            }
        }
        setImmersiveStatusBar(true, statusBarColor);
    }

    public VB getViewBinding() {
        return vBinding;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Hides the keyboard when the screen is no longer visible, using the view that currently
        // holds focus.
        super.onStop();
        if (getCurrentFocus() != null) {
            PhoneCompat.hideKeyboard(getCurrentFocus());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away so the dialog is not left attached to a destroyed
        // activity.
        dismissProgressBar();
        try {
            // Both receivers and the Glide pause share one try block, so a failure in one step
            // skips the remaining steps in that block without crashing.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPaySuccessReceiver);
            if (mBroadcastReceiver != null)
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
            // Glide requests are paused only when called on the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.with(this).pauseRequests();
            }
        }catch (Exception e) {

        }
        // Stops a pending toast-cancel timer so it does not fire after the activity is gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        // Only set on an instance that created the density callback in setCustomDensity; that
        // callback is registered on the application and would otherwise outlive the activity.
        if (mDensityCallbacks != null) {
            getApplication().unregisterComponentCallbacks(mDensityCallbacks);
        }
        super.onDestroy();
    }

    /**
     * 获取状态栏填充view,如果不需要处理状态栏，直接设置view可见性即可(setVisibility(View.GONE))
     */
    public View getStatusBarPlaceView() {
        return  mViewStatusBarPlace;
    }

    /**
     * 设置沉浸式状态栏,如果不需要使用沉浸式状态栏，请重写此方法为空(内部 setTranslucentStatus(activity)), @{@link PhoneCompat#setTranslucentStatus(Activity)}
     * @param fontIconDark 修改状态栏字体为深色
     * @param statusBarPlaceColor 修改状态栏颜色
     */
    public void setImmersiveStatusBar(boolean fontIconDark, int statusBarPlaceColor) {
        // When the global setting force_black reads 1, the placeholder is hidden and the status
        // bar is left unchanged, unless setIsWebActivity was called earlier.
        if (android.provider.Settings.Global.getInt(getContentResolver(), "force_black", 0) == 1 && !isWebActivity) {
            mViewStatusBarPlace.setVisibility(View.GONE);
            return;
        }
        PhoneCompat.setTranslucentStatus(this);
        if (fontIconDark) {
            // Below Android M, dark status-bar icons are set only on MIUI or Flyme; on other
            // systems a colour of -1 (0xffffffff) is replaced by 0xffcccccc and the icons are left
            // as they are.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (OsUtil.isMIUI() || OsUtil.isFlyme()) {
                    PhoneCompat.setStatusBarFontIconDark(this, true);
                } else {
                    if (statusBarPlaceColor == -1)
                        statusBarPlaceColor = 0xffcccccc;
                }
            } else {
                PhoneCompat.setStatusBarFontIconDark(this, true);
            }

        }
        setStatusBarPlaceColor(statusBarPlaceColor);
    }

    /**
     * Set only through setIsWebActivity; it must be set before initViewBinding runs in onCreate to
     * affect the force_black check.
     */
    private boolean isWebActivity;

    private void setStatusBarPlaceColor(int color) {
        // Skipped when the placeholder is gone, for example after the force_black branch or
        // fullScreen(true).
        if (mViewStatusBarPlace != null && mViewStatusBarPlace.getVisibility() == View.VISIBLE) {
            mViewStatusBarPlace.setBackgroundColor(color);
        }
    }

    /**
     * @param resId 参考 {@link Toolbar#setNavigationIcon(int)} 参数
     */
    protected void setActionBarToolbarIcon( int resId) {
        if (mActionBarToolbar != null) {
            mActionBarToolbar.setNavigationIcon(resId);
        }
    }

    protected void setActionBarToolbarColor( int color) {
        if (mActionBarToolbar != null) {
            mActionBarToolbar.setBackgroundColor(color);
        }
    }
    /**
     * Found under the toolbar in getActionBarToolbar; it stays null when the toolbar layout has no
     * toolbar_title view.
     */
    private TextView mToolbarTitle;

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The support action bar's own title display is turned off in getActionBarToolbar, so
        // setTitle reaches the screen only through this TextView.
        if (mActionBarToolbar != null && mToolbarTitle != null) mToolbarTitle.setText(title);
    }

    /**
     * 默认响应ToolBar返回点击
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar navigation icon sends android.R.id.home, which is handled the same way as
        // the system back key.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Closes the progress dialog first, so going back never leaves it over the previous
        // screen.
        dismissProgressBar();
        List<Fragment> mFragments = getSupportFragmentManager().getFragments();
        if (mFragments != null && mFragments.size() > 0) {
            for (Fragment fragment : mFragments) {

            }
        }
        super.onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injector filled in onCreate; it is null if injection failed there.
        return supportFragmentInjector;
    }

    /**
     * Read only on the first successful getActionBarToolbar call, so it has to be set before
     * onCreate reaches initViewBinding.
     */
    public boolean hideBackIcon = false;

    protected Toolbar getActionBarToolbar() {
        // Lazy lookup: the toolbar is set up once and the cached instance is returned afterwards,
        // so the navigation icon and close listener are not reapplied.
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                if ( !hideBackIcon )mActionBarToolbar.setNavigationIcon(R.drawable.ic_up);
                setSupportActionBar(mActionBarToolbar);
                // Turned off so the title shows only in mToolbarTitle, through onTitleChanged.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                mToolbarTitle = (TextView) mActionBarToolbar.findViewById(R.id.toolbar_title);

                View mBarView = findViewById(R.id.fl_bar);
                if (mBarView != null) {
                    // The close icon inside fl_bar broadcasts CLOSE_ACTIVITY instead of finishing
                    // only this screen.
                    ImageView imageView = mBarView.findViewById(R.id.iv_close);
                    if (imageView != null)
                        imageView.setOnClickListener(v -> sendCloseActivity());
                }
            }
        }
        return mActionBarToolbar;
    }

    protected void sendCloseActivity() {
        Intent intent = new Intent(CLOSE_ACTIVITY);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    protected void registerCloseReciever() {
        // Subclasses opt in by calling this; calling it twice replaces the field, and onDestroy
        // unregisters only the last receiver.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter(CLOSE_ACTIVITY));
    }

    protected void showHomeAsUp(boolean up){
        // getSupportActionBar is non-null only after getActionBarToolbar has found a toolbar and
        // called setSupportActionBar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(up);
        }
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return provider;
    }



    @Override
    public void showProgressBar() {
       // The chain of overloads fills in a default waiting text, then cancelable true, then no
       // cancel on outside touch.
       showProgressBar("请稍后...");
    }
    @Override
    public void showProgressBar(CharSequence message) {
       showProgressBar(message, true);
    }

    @Override
    public void showProgressBar(final CharSequence message, final boolean  cancelable) {
        showProgressBar(message, cancelable, false);
    }

    public void showProgressBar(final CharSequence message, final boolean  cancelable, final boolean  onCancelOutside) {
        // Returns without showing anything once finish has been called, so no dialog is attached
        // to a closing window.
        if (isFinishing()) return;
        // Posted to the UI thread, so presenters may call it from a background thread.
        runOnUiThread(() -> {
            if (mDefaultProgressDialog == null)
                mDefaultProgressDialog = new DefaultProgressDialog(this, message, cancelable, onCancelOutside);
            else {
                mDefaultProgressDialog.setMessage(message);
                mDefaultProgressDialog.setCancelable(cancelable);
            }
            // Showing again while already visible is skipped, so repeated calls only refresh the
            // text.
            if (!mDefaultProgressDialog.isShowing()){
                mDefaultProgressDialog.show();
            }
        });
    }

    @Override
    public void dismissProgressBar() {
        // Also dismissed while the activity is finishing, so the dialog window is not left behind.
        if (null != mDefaultProgressDialog && mDefaultProgressDialog.isShowing())
            mDefaultProgressDialog.dismiss();
    }

    @Override
    public void toast( CharSequence msg) {
        if (msg != null) {
            // The toast layout is set on every call before showing.
            ToastUtils.setView(R.layout.layout_customer_toast);
            ToastUtils.show(msg.toString());
            // Any earlier timer is disposed first, so each new toast restarts the 3000 ms window
            // instead of being cut short by an older timer.
            if (subscribe != null && !subscribe.isDisposed()) {
                subscribe.dispose();
            }
            // After 3000 ms on the main thread the current toast is cancelled and the timer clears
            // itself.
            subscribe = Observable.timer(3000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((Long a) -> {
                if (ToastUtils.getToast() != null) {
                    try {
                        ToastUtils.getToast().cancel();
                    }catch(Exception e) {
                        e.printStackTrace();
                    }

                }
                if (subscribe != null && !subscribe.isDisposed()) {
                    subscribe.dispose();
                }
            });
        }
    }

    private Disposable subscribe;

    @Override
    public boolean isShowing() {
        // Reports only the progress dialog, not the logout dialog.
        return mDefaultProgressDialog != null && mDefaultProgressDialog.isShowing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkThrowableEvent(NetworkThrowableEvent event) {
        Throwable throwable = event.getThrowable();
        throwable.printStackTrace();
        String message = analysisExceptionMessage(throwable);
        // A BusinessException already shows its own toast through disposeBusinessException, so it
        // is excluded here to avoid showing the message twice; null or empty messages are dropped
        // as well.
        if (event.isToast() && !TextUtils.isEmpty(message ) && !(throwable instanceof BusinessException))
            toast(message);
    }

    public String analysisExceptionMessage( Throwable throwable) {
        String msg = null;
        // The session-lost texts are checked before the type mapping, so any exception type
        // carrying them opens the login dialog and returns null, so nothing is toasted.
        if ( throwable.getMessage() != null) {
            Activity dialogActivity = App.getInstance().getAppLifecycleTracker().getCurrentActivity();
            if ((throwable.getMessage().contains("获取会话连接失败，请重新登录") ||
                    throwable.getMessage().contains("您的账号在其它设备登录")) && filterActivity(dialogActivity)) { //授权失败
                showLogoutDialog(throwable.getMessage(), true);
                return null;
            }
        }
        if (throwable instanceof BusinessException) {
            disposeBusinessException( (BusinessException) throwable);
            msg = throwable.getMessage();
        } else  if (throwable instanceof JsonSyntaxException) {
            msg = "数据异常";
        }else if (throwable instanceof HttpException) {

        }else if ( throwable instanceof UnknownHostException
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof NoRouteToHostException) {
            msg = "网络不给力，请检查网络设置";
        } else if (throwable instanceof ResultFailException || throwable instanceof ServiceHintException) {
            msg = throwable.getMessage();
        } else if (throwable instanceof  BadRequestException) {
            msg = "错误请求";
        }else if (throwable instanceof AccessTokenException) {
            // An AccessTokenException always opens the login dialog, even while WelcomeActivity is
            // in front.
            showLogoutDialog(throwable.getMessage(), true);
            return null;
        } else if (throwable instanceof NoSuchElementException) {
            return null;
        }else if (throwable instanceof CancellationException) {

        }else msg = "";
        return msg;
    }

    private boolean filterActivity(Activity dialogActivity) {
        // Activities listed here suppress the session-lost dialog; a null current activity matches
        // no entry, so the dialog is allowed.
        Class<?>[] filterActivity = {
                WelcomeActivity.class,
        };
        for ( Class<?> aClass : filterActivity) {
            if (aClass != null && aClass.isInstance(dialogActivity))
                return false;
        }
        return true;
    }

    public String netExceptionMessage(Throwable throwable)  {
        // Gives a tap-to-retry text only for the same four connection errors that
        // analysisExceptionMessage groups together; every other type returns null.
        if (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof NoRouteToHostException) {
            return "网络异常\n请点击屏幕重试";
        }
        return null;
    }

    public void disposeBusinessException( BusinessException e) {
        // Shows the message as a toast; the caller in analysisExceptionMessage still returns the
        // same message as its result.
        if (!TextUtils.isEmpty(e.getMessage())) toast(e.getMessage());
    }

    public void showLogoutDialog( String message, final boolean  needlogin) {
        if (mCenterConfirmDialog == null) {
            mCenterConfirmDialog = new CenterTipsDialog(this);
        }
        // The dialog is created once and reused; while it is showing, further calls return at
        // once, so a burst of session errors opens only one dialog.
        if (mCenterConfirmDialog.isShowing()) return;
        mCenterConfirmDialog.setDialogTitle("温馨提示");
        mCenterConfirmDialog.setContents(message);
        mCenterConfirmDialog.setCancelable(false);
        // Not cancelable and shows only the confirm button, so the user must confirm.
        mCenterConfirmDialog.setVisible(false,true);
        mCenterConfirmDialog.setPositive("我知道了",false);
        mCenterConfirmDialog.show();
        mCenterConfirmDialog.setOnSelectListener(new CenterTipsDialog.OnSelectWhichListener() {
            public void onSelectedOk() {
                // When needlogin is false, confirming only closes the dialog; otherwise it opens
                // the login page through PageRouter.
                if(!needlogin)return;
                PageRouter.jumpToFlutterLoginPage();
            }

            public void onSelectedCancel() {
            }
        });
    }

    /**
     * Defaults to true; subclasses turn it off with setHideSoftWindow to keep the keyboard open on
     * outside taps.
     */
    private boolean hideSoftWindow = true;

    public void setHideSoftWindow(boolean hideSoftWindow) {
        this.hideSoftWindow = hideSoftWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tested only on ACTION_DOWN; the event is always passed on to super, so the tap is
        // delivered whether or not the keyboard closes.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && hideSoftWindow) {
            View v = getOnclickView((int) ev.getX(), (int) ev.getY());
            boolean clickable =  v != null && v.getTag() != null && "true".equals(v.getTag());
            // Taps on an EditText, an AppCompatTextView or a view tagged with the string "true"
            // keep the keyboard open; any other tap, including empty space, closes it.
            if (v instanceof EditText || v instanceof AppCompatTextView || clickable) {
                Log.e("dispatchTouchEvent", "EditText");
            } else {
                Log.e("dispatchTouchEvent", "OtherView");
                if (getCurrentFocus() != null) {
                    closeSoftInput(getCurrentFocus());
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public View getOnclickView(final int x, final int y) {
        return findViewByXY(getWindow().getDecorView(), x, y);
    }

    private View findViewByXY(View view, int x, int y) {
        View targetView = null;
        // Depth-first search in child order that returns the first match; only leaf views are
        // tested, so a clickable ViewGroup is never returned itself.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                targetView = findViewByXY(viewGroup.getChildAt(i), x, y);
                if (targetView != null) {
                    break;
                }
            }
        } else {
            targetView = getTouchTarget(view, x, y);
        }
        return targetView;
    }

    //判断view的触摸点
    private View getTouchTarget(View view, int x, int y) {
        // For a leaf view, getTouchables yields at most the view itself when it is touchable.
        for (View child : view.getTouchables()) {
            if (isTouchPointInView(child, x, y)) {
                return child;
            }
        }
        return null;
    }

    //判断view的可触摸性
    private boolean isTouchPointInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        // Bounds are inclusive on every side and use measured size from the on-screen position; a
        // view that is not clickable never matches, even when the point is inside it.
        if (view.isClickable() && y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    //关闭软键盘
    protected void closeSoftInput(View view) {
        // The view only has to be non-null and attached; the keyboard is then hidden from the
        // window of the current focus.
        if (view != null)
            if (view.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
    }

    /**
     * Holds the application's density before scaling; zero means it has not been captured yet, so
     * the callback is created and registered only on that first call for this instance.
     */
    private float sNoncompatDensity;
    private   float sNoncompatScaledDensity;
    private ComponentCallbacks mDensityCallbacks;

    /**
     * 按屏幕宽度 375 适配密度
     * @param activity 需要设置的 Activity
     * @param application 当前的 Application
     */
    protected final void setCustomDensity(Activity activity, final Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            mDensityCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // When the system font scale changes, the unscaled text density is read again
                    // so later calls keep the user's text scale relative to density.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() {
                }
            };
            application.registerComponentCallbacks(mDensityCallbacks);
        }
        // Makes the screen 375 dp wide: with 1080 px, density is 1080 / 375 = 2.88 and densityDpi
        // is (int)(160 * 2.88) = 460.
        final float targetDensity = appDisplayMetrics.widthPixels/ 375f;
        // Keeps the text-to-layout ratio: with original density 3.0 and scaledDensity 3.3 the
        // ratio is 1.1, so scaledDensity becomes 2.88 * 1.1 = 3.168.
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // Both application and activity metrics are written, so resources loaded from either
        // context use the same scaled values.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    public void setIsWebActivity() {
        isWebActivity = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called here to reapply the saved font scale over the new configuration,
        // except when the system scale is 1 and no saved size exists.
        if (newConfig.fontScale == 1 ) {
            if (mPrefManager != null && mPrefManager.getFontSize() != 0 ) getResources();
        }else getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A non-zero saved font size overrides the system font scale on every resource lookup, so
        // the app keeps its own text size setting.
        if (mPrefManager != null && mPrefManager.getFontSize() != 0) {
            Configuration config = new Configuration();
            config.fontScale = mPrefManager.getFontSize(); //1 设置正常字体大小的倍数
            res.updateConfiguration(config, res.getDisplayMetrics());
        }else {
            // With no saved size, any non-default font scale is reset to defaults, so text ignores
            // the system font-size setting.
            if (res.getConfiguration().fontScale != 1) {
                Configuration config = new Configuration();
                config.setToDefaults();
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void fullScreen(final boolean  enable) {
        // Hides the status-bar placeholder in full-screen mode so the content does not keep an
        // empty band at the top.
        getStatusBarPlaceView().setVisibility(enable ? View.GONE : View.VISIBLE);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (enable) {
            // Only FLAG_FULLSCREEN is added or cleared; other window flags are left as they are.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setAttributes(lp);

    }

    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as background.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // True only when a process named after the package is at foreground importance.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the wx_pay_success_action local broadcast to onWeiXinPaySuccess, which subclasses
     * override.
     */
    private BroadcastReceiver wxPaySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onWeiXinPaySuccess();
        }
    };

    private void registerWXPaySuccessReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wx_pay_success_action");
        // The highest priority is requested in the filter.
        intentFilter.setPriority(Integer.MAX_VALUE);
        LocalBroadcastManager.getInstance(this).registerReceiver(wxPaySuccessReceiver, intentFilter);
    }

    /**
     * Empty by default; subclasses override it to react to the payment-success broadcast.
     */
    public void onWeiXinPaySuccess() {

    }

    public TextView getToolbarTitle() {
        // Null when the toolbar has no toolbar_title view or before getActionBarToolbar has found
        // a toolbar.
        return mToolbarTitle;
    }
}
