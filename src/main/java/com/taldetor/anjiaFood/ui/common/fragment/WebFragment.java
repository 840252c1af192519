/*
 * Hosts a WebView that loads one URL, given through the fragment arguments, and connects the page
 * to native features. The WebViewClient sends dial, mail, payment and unknown schemes to outside
 * activities and reloads http(s) links with an extra header. The WebChromeClient handles titles,
 * file choosers, geolocation prompts, fullscreen custom views and media permissions. Page-facing
 * methods such as onSelectMedia, onScanCodeCallback and onQueryPremiss take the name of a
 * JavaScript function and answer by loading a "javascript:" URL into the same WebView.
 * File-chooser results return through onActivityResult, which hands them to WebPresenter and
 * clears the pending callback; setup happens in onViewCreated and teardown in onDestroyView.
 */
package com.taldetor.anjiaFood.ui.common.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.databinding.FragmentWebBinding;
import com.taldetor.anjiaFood.ui.common.activity.CommonQrScanActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebActivity;
import com.taldetor.anjiaFood.ui.common.activity.WebFullTransparentActivity;
import com.taldetor.anjiaFood.ui.common.model.MediaInfo;
import com.taldetor.anjiaFood.ui.common.param.MediaSelectParams;
import com.taldetor.anjiaFood.ui.common.presenter.MediaOperationContract;
import com.taldetor.anjiaFood.ui.common.presenter.MediaOperationPresenter;
import com.taldetor.anjiaFood.ui.common.presenter.WebContract;
import com.taldetor.anjiaFood.ui.common.presenter.WebPresenter;
import com.taldetor.anjiaFood.ui.common.utils.JSNativeMethods;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;
import com.taldetor.anjiaFood.ui.common.widget.dialog.SelectMediaSourceDialog;
import com.taldetor.anjiaFood.util.ActivityUtils;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.DefaultDisposableObserver;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.ui.fragment.FrameFragment;
import com.taldetor.base.ui.presenter.Presenter;
import com.taldetor.base.util.ClipboardUtil;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.SharedPreferencesUtils;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WebFragment extends FrameFragment<FragmentWebBinding> implements WebContract.View, MediaOperationContract.View {

    /**
     * Argument key under which newInstance stores the page URL and onCreate reads it back.
     */
    public static final String ARGS_WEB_URL = "args_web_url";

    @Presenter
    @Inject
    MediaOperationPresenter mMediaOperationPresenter;

    @Presenter
    @Inject
    WebPresenter mWebPresenter;

    @Inject
    public CommonRepository mCommonRepository;

    /**
     * Request codes tell onActivityResult which pending chooser callback to complete: 2 is the
     * single-Uri openFileChooser path (mImageCallBack4) and 3 is the Uri-array onShowFileChooser
     * path (mFileCallBack).
     */
    private static final int REQUEST_CODE_ALBUM4 = 2;
    // 文件
    private static final int REQUEST_CODE_File = 3;
    /**
     * State of the fullscreen custom view; both fields are non-null only between onShowCustomView
     * and onHideCustomView, and onShowCustomView uses myCallback to tell whether one is already
     * showing.
     */
    private WebChromeClient.CustomViewCallback myCallback;
    private View myView = null;
    @Inject
    Gson gson;
    @Inject
    MyPermissionManager mMyPermissionManager;
    @Inject
    ImageManager mImageManager;
    @Inject
    HostSelectionInterceptor mHostSelectionInterceptor;
    @Inject
    SharedPreferencesUtils sharedPreferencesUtils;
    /**
     * Page URL from the arguments; it stays null when the fragment was created without arguments,
     * and it is read once, for the first load at the end of configWebView.
     */
    private String mWebUrl;

    @Inject
    WebUrlUtils mWebUrlUtils;
    @Inject
    JSNativeMethods jsNativeMethods;
    @Inject
    PrefManager mPrefManager;

    /**
     * The URL goes into the arguments Bundle rather than a field, so the platform restores it when
     * the fragment is recreated and onCreate can read it again.
     */
    public static WebFragment newInstance(String webUrl) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_WEB_URL, webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWebUrl = getArguments().getString(ARGS_WEB_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before any WebView is created in the process, which is why it comes ahead
        // of super.onCreateView; it lets the WebView draw the whole document rather than only the
        // visible part.
        WebView.enableSlowWholeDocumentDraw();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has created the view, because configWebView reaches the
        // WebView through getViewBinding().
        configWebView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * When true, the next page start whose URL lacks the fullscreen marker shows the toolbar,
     * hides the WebActivity back icon and resets the flag to false.
     */
    public boolean isCloseActionbar = false;

    /**
     * Installs the clients, the script bridge and the settings before the single loadUrl at its
     * end, so the first page already runs under all of them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView() {
        getViewBinding().webWebview.setWebViewClient(new WebViewClient() {


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The default implementation returns null, so every request is loaded by the
                // WebView itself; the binding's WebView is passed in place of the view argument.
                return super.shouldInterceptRequest(getViewBinding().webWebview, request);
            }

            // Every branch returns true, so the WebView never loads a URL on its own here: either
            // another app takes it or the http(s) branch loads it again explicitly.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Strips the 4-character "tel:" prefix and adds it back, so "tel:12345" opens
                    // the dialer prefilled with 12345 instead of placing the call.
                    intent.setData(Uri.parse("tel:" + url.substring(4, url.length())));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("email://")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + url.substring(8, url.length())));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // The payment link is passed unchanged to an external VIEW intent, so the app
                    // registered for that scheme opens it.
                    Intent ie = new Intent();
                    ie.setAction("android.intent.action.VIEW");
                    ie.setData(Uri.parse(url));
                    startActivity(ie);
                    return true;
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // 给html添加refere
                    Map<String, String> extraHeaders = new HashMap<>();
                    // Web links are loaded again through loadUrl with an extra Referer header;
                    // returning true keeps the WebView from also loading the original request
                    // without that header.
                    extraHeaders.put("Referer", "http://uuweb.example");
                    getViewBinding().webWebview.loadUrl(url, extraHeaders);
                    return true;
                } else {
                    // Any other scheme goes to a generic VIEW intent; failures such as no matching
                    // app are swallowed, and the URL still counts as handled, so the WebView never
                    // tries to display an unknown scheme.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar shown here is dismissed by onPageFinished, onReceivedError,
                // onReceivedHttpError or the download listener.
                showProgressBar();
                if (url.contains("needfullscreen=1")) {
                    hideToolbar();
                } else if (isCloseActionbar) {
                    isCloseActionbar = false;
                    showToolbar();
                    if (getActivity() instanceof WebActivity) {
                        ((WebActivity) getActivity()).getmIvback().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressBar();

                Uri parse = Uri.parse(url);

                // Each finished page restores the WebActivity back view.
                if (getActivity() instanceof WebActivity) {
                    ((WebActivity) getActivity()).showBackView();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Clears the progress so a failed load does not leave it showing.
                dismissProgressBar();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                dismissProgressBar();

                // The WebActivity toolbar is shown for any failing request, even an image or
                // script, while the transparent activity shows its toolbar only when the main
                // document itself fails.
                if (getActivity() instanceof WebActivity) {
                    ((WebActivity) getActivity()).showToolBar();
                }
                if (request.isForMainFrame()) {
                    if (getActivity() instanceof WebFullTransparentActivity) {
                        ((WebFullTransparentActivity) getActivity()).showToolBar();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient implementation cancels the load on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }


        });
        getViewBinding().webWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title received becomes the host activity's title.
                getActivity().setTitle(title);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

            }

            // The callback is kept until onActivityResult completes it under REQUEST_CODE_ALBUM4;
            // the single accept type is wrapped in an array for openFile.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                mImageCallBack4 = uploadMsg;
                openFile(REQUEST_CODE_ALBUM4, new String[]{acceptType});
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will answer through filePathCallback;
                // the callback is held until onActivityResult delivers the chosen files or null.
                mFileCallBack = filePathCallback;
                openFile(REQUEST_CODE_File, fileChooserParams.getAcceptTypes());
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The answer is not retained (third argument false), so the dialog appears on
                // every request from an origin, and it cannot be dismissed without choosing.
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage(origin + " 请求获取您的位置")
                        .setCancelable(false)
                        .setPositiveButton("确认", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("取消", (dialog, which) -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A show request while a custom view is active only ends the current one and
                // returns; the new view is not shown.
                if (myCallback != null) {
                    myCallback.onCustomViewHidden();
                    myCallback = null;
                    return;
                }
                ViewGroup parent = (ViewGroup) getViewBinding().webWebview.getParent();
                parent.getClass().getName();

                // The WebView is taken out of its parent and the fullscreen view, such as video,
                // takes its place in that same parent; onHideCustomView swaps them back.
                parent.removeView(getViewBinding().webWebview);
                parent.addView(view);
                myView = view;
                myCallback = callback;

                // Fullscreen content is forced into landscape; onHideCustomView restores portrait.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {
                // Tells the WebView the custom view is gone before swapping back, and re-adds the
                // WebView to whichever parent currently holds the custom view.
                if (myView != null) {
                    if (myCallback != null) {
                        myCallback.onCustomViewHidden();
                        myCallback = null;
                    }

                    ViewGroup parent = (ViewGroup) myView.getParent();
                    parent.removeView(myView);
                    parent.addView(getViewBinding().webWebview);
                    myView = null;
                }
                // Portrait is applied even when no custom view was showing.
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grant the requested resources only to the Tencent Cloud KYC origin
                if (Build.VERSION.SDK_INT > 21) {
                    // Only API 22 and above get here; a request whose origin contains the one
                    // allowed origin string is granted every resource it asked for, such as camera
                    // or microphone, others are denied, and a null request or origin is left
                    // unanswered.
                    if (request != null && request.getOrigin() != null) {
                        if (request.getOrigin().toString().contains("https://miniprogram-kyc.tencentcloudapi.com")) {
                            request.grant(request.getResources());
                            String url = request.getOrigin().toString();
                        } else {
                            request.deny();
                        }
                    }
                }

            }
        });

        // Downloads are not saved in-app: the URL goes to an external VIEW intent, errors are
        // ignored, and the progress started in onPageStarted is cleared here too.
        getViewBinding().webWebview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {

            }
            dismissProgressBar();
        });
        // The WebView's long-press-on-image hook receives the image URL and opens the save dialog.
        getViewBinding().webWebview.setOnLongClickBitmapListener(this::showBitmapDownLoadAlert);

        // Exposes jsNativeMethods to page scripts as the global object zshft, for every page
        // loaded in this WebView.
        getViewBinding().webWebview.addJavascriptInterface(jsNativeMethods, "zshft");

        getViewBinding().webWebview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Fixes text at 100 percent so the system font size setting does not rescale page layouts.
        getViewBinding().webWebview.getSettings().setTextZoom(100);

        // Returning false leaves the long press unconsumed, so the WebView's default handling
        // still runs.
        getViewBinding().webWebview.setOnLongClickListener(view -> false);

        getViewBinding().webWebview.setOnClickListener(view -> { });

        getViewBinding().webWebview.getSettings().setJavaScriptEnabled(true);
        getViewBinding().webWebview.getSettings().setGeolocationEnabled(true);
        getViewBinding().webWebview.getSettings().setDomStorageEnabled(true);
        getViewBinding().webWebview.getSettings().setLoadsImagesAutomatically(true);
        // Together with the next line this lets scripts open new windows without a user gesture.
        getViewBinding().webWebview.getSettings().setSupportMultipleWindows(true);
        getViewBinding().webWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Geolocation data goes to a private app directory named database; getDir creates it if
        // missing.
        String databasePath = getActivity().getDir("database", Context.MODE_PRIVATE).getPath();
        getViewBinding().webWebview.getSettings().setGeolocationDatabasePath(databasePath);

        // The stored URL passes through WebUrlUtils.addParamToUrl before the first load; when
        // mWebUrl is null that helper receives null.
        getViewBinding().webWebview.loadUrl(mWebUrlUtils.addParamToUrl(mWebUrl));
    }

    private void showBitmapDownLoadAlert(final String url) {
        // Confirming hands the image URL to savePicture; cancelling only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("保存图片到本地");
        builder.setPositiveButton("确认", (dialog, which) -> {
            savePicture(url);
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public void savePicture(String url) {

        getActivity().runOnUiThread(() -> {

        });
    }

    /**
     * Pending chooser callbacks, at most one of each kind; a new request overwrites an unanswered
     * one, and onActivityResult nulls each once answered.
     */
    private ValueCallback<Uri> mImageCallBack4;
    private ValueCallback<Uri[]> mFileCallBack;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ALBUM4) {
            // The album result, cancelled or not, is passed to WebPresenter with the callback,
            // which is then dropped here whatever the presenter did with it.
            mWebPresenter.onAlbumSelect4(resultCode, data, mImageCallBack4);
            mImageCallBack4 = null;
        } else if (requestCode == REQUEST_CODE_File) {
            // A resultCode of 0 is RESULT_CANCELED; the WebView still has to receive null, or the
            // page's file input would not open a chooser again.
            if (resultCode == 0 || data == null) {
                if (mFileCallBack != null) {
                    mFileCallBack.onReceiveValue(null);
                    mFileCallBack = null;
                }
                return;
            }

            mWebPresenter.onFileSelect(resultCode, data, mFileCallBack);
            mFileCallBack = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the WebView's history; only when no earlier page is left does the
        // superclass decide what back does.
        if (getViewBinding().webWebview.canGoBack()) {
            getViewBinding().webWebview.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Teardown order is detach from the parent, stop loading, turn off JavaScript, remove
        // child views, then destroy, all before the superclass teardown; destroy comes last
        // because the WebView cannot be used after it.
        if (getViewBinding().webWebview != null) {
            ViewParent parent = getViewBinding().webWebview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(getViewBinding().webWebview);
            }
            getViewBinding().webWebview.stopLoading();
            getViewBinding().webWebview.getSettings().setJavaScriptEnabled(false);
            getViewBinding().webWebview.removeAllViews();
            getViewBinding().webWebview.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void hideToolbar() {
        if (getActivity() instanceof WebActivity) {
            ((WebActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public void showToolbar() {
        if (getActivity() instanceof WebActivity) {
            ((WebActivity) getActivity()).showToolBar();
        }
    }

    /**
     * Unlike the other toolbar methods this casts without an instanceof check, so it expects a
     * WebActivity host.
     */
    @Override
    public void hideToolbarNoStatusBar() {
        ((WebActivity) getActivity()).hideToolbarNoStatusBar();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public void loadCallBackJsUrl(String url) {
        // Returns quietly once the fragment is detached; otherwise the load is posted to the UI
        // thread, where WebView calls must be made.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> getViewBinding().webWebview.loadUrl(url));
    }

    /**
     * Parses the page's JSON into MediaSelectParams, then offers album or camera; either result
     * goes back to the page function named by strCallbackJs. Bad JSON is caught and only printed,
     * so the page gets no reply.
     */
    public void onSelectMedia(String argStr, String strCallbackJs) {
        FragmentActivity activity = this.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            MediaSelectParams params = gson.fromJson(argStr, MediaSelectParams.class);
            activity.runOnUiThread(() -> {
                SelectMediaSourceDialog dialog = new SelectMediaSourceDialog(activity);
                dialog.setAlbumListener(() -> mMediaOperationPresenter.selectFromAlbum(params, "web 选择资源",
                        mediaInfos -> onSelectMediaFinish(strCallbackJs, mediaInfos)));
                dialog.setCameraListener(() -> mMediaOperationPresenter.useCamera(params, "web 选择资源",
                        mediaInfos -> onSelectMediaFinish(strCallbackJs, mediaInfos)));
                dialog.show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSelectMediaFinish(String strCallbackJs, List<MediaInfo> mediaInfos) {
        // The media list is serialised to JSON inside single quotes, e.g. callback "onPick" gives
        // javascript:onPick('[{...}]'), so the page receives a JSON string to parse.
        String strUrl = String.format("javascript:%s('%s')", strCallbackJs, gson.toJson(mediaInfos));
        getViewBinding().webWebview.loadUrl(strUrl);
    }

    public void onScanCodeCallback(String strCallbackJs) {
        FragmentActivity activity = this.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The scanner is started through PLauncher, which delivers the result to the callback
        // below rather than to this fragment's onActivityResult.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intentLogin = CommonQrScanActivity.navigateQrScanActivity(WebFragment.this.getActivity());
                PLauncher.init(WebFragment.this.getActivity()).startActivityForResult(intentLogin, new PLauncher.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // A cancelled scan or empty text never calls the page.
                        if (resultCode == Activity.RESULT_OK) {
                            String result = data.getStringExtra("SCAN_RESULT");
                            if (TextUtils.isEmpty(result)) {
                                return;
                            }

                            // Pass the scanned text as a quoted JS string literal
                            String strUrl = String.format("javascript:%s(%s)", strCallbackJs, JSONObject.quote(result));
                            // JSONObject.quote escapes quotes and backslashes, so a scan of a"b
                            // becomes javascript:cb("a\"b").
                            getViewBinding().webWebview.loadUrl(strUrl);
                        }
                    }
                });
            }
        });

    }

    public void onQueryPremiss(String param, String strCallbackJs) {
        try {
            // The param must be JSON with both "type" and "desc"; a missing key makes getString
            // throw, which is printed, and no permission is requested.
            JSONObject jsonObject = new JSONObject(param);
            String type = jsonObject.getString("type");
            String desc = jsonObject.getString("desc");
            FragmentActivity activity = this.getActivity();
            if (null == activity || activity.isFinishing()) {
                return;
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMyPermissionManager.requestPermissionByType(WebFragment.this.getActivity(), type, desc, new IListener.One<String>() {
                        @Override
                        public void onListen(String type) {

                            // Only the value "1" calls the page, with the string '1'; any other
                            // outcome leaves the page without a reply.
                            if ("1".equals(type)) {
                                String strUrl = String.format("javascript:%s('%s')", strCallbackJs, "1");
                                getViewBinding().webWebview.loadUrl(strUrl);
                            }
                        }
                    });
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onJsCopyUrl(String param) {
        // The copy happens inside the clipboard-permission callback, and only while the activity
        // is alive and not finishing.
        ReactivexCompat.changeMainThread(() -> {
            FragmentActivity owner = getActivity();
            if (owner == null || owner.isFinishing()) {
                return;
            }
            mMyPermissionManager.requestWriteClipboardPermissions(owner, "", "网页", () -> ClipboardUtil.clipboardCopyText(App.getInstance(), param, "已复制到剪切板"));
        });
    }

    public void onJsSaveToPhotoByUrl(String param) {
        ReactivexCompat.changeMainThread(() -> {
            FragmentActivity owner = getActivity();
            if (owner == null || owner.isFinishing()) {
                return;
            }

            mMyPermissionManager.requestSaveFilePermissions(owner, "", "网页", () -> Observable.just(param)
                    .map(s -> {
                        // A data:image URL is decoded from base64 into a file; anything else is
                        // downloaded; either way the pair keeps the source string next to the
                        // resulting file.
                        if (s.startsWith("data:image")) {
                            return new Pair<>(s, mImageManager.base64ToImageFile(s));
                        }
                        return new Pair<>(s, mImageManager.downLoadImageFile(s, null, null));
                    })
                    .compose(ReactivexCompat.observableThreadSchedule())
                    .compose(getLifecycleProvider().bindToLifecycle())
                    .subscribe(new DefaultDisposableObserver<Pair<String, File>>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            showProgressBar("下载中...");
                        }

                        @Override
                        public void onNext(Pair<String, File> pair) {
                            super.onNext(pair);
                            dismissProgressBar();
                            // A null or missing file gets the same failure toast as an error; only
                            // an existing file is inserted into the album.
                            if (pair.second != null && pair.second.exists()) {
                                mImageManager.insetAlbum(pair.second);
                            } else {
                                toast("下载失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissProgressBar();
                            toast("下载失败");
                        }
                    }));
        });
    }

    public void onJsSessionExpired(String msg) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtils.isDestroy(activity) && activity instanceof FrameActivity) {
            // An empty or null message falls back to the default notice; the dialog is shown only
            // on a live FrameActivity host.
            String noticeText = TextUtils.isEmpty(msg) ? "获取会话连接失败，请重新登录！" : msg;
            activity.runOnUiThread(() -> ((FrameActivity) activity).showLogoutDialog(noticeText, true));
        }
    }

    public String getClientKey() {
        return mPrefManager.getClientKey();
    }

    public String getApiHost() {
        // Lookup order is the interceptor's current host, then the host stored in
        // SharedPreferencesUtils, then the built-in default; an empty string counts as absent at
        // each step.
        if (!TextUtils.isEmpty(mHostSelectionInterceptor.host)) {
            return mHostSelectionInterceptor.host;
        }

        String apiHost = sharedPreferencesUtils.getApiHost();
        if (!TextUtils.isEmpty(apiHost)) {
            return apiHost;
        }
        return "https://api-host.example/";
    }

    protected void openFile(int type, String[] acceptTypes) {
        mMyPermissionManager.requestViewAlbumPermissions(getActivity(), "", "web 选择资源", s -> {
            if (!"1".equals(s)) {
                return;
            }

            boolean openAll = (acceptTypes == null);
            if (acceptTypes != null) {
                if (acceptTypes.length > 0) {
                    openAll = true;
                    if (acceptTypes.length == 1) {
                        if (!"*/*".equals(acceptTypes[0]) && !TextUtils.isEmpty(acceptTypes[0])) {
                            openAll = false;
                        }
                    }
                }
            }

            if (!openAll) {
                // ACTION_PICK on the image store, narrowed to the first accept type when there is
                // one.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (acceptTypes != null && acceptTypes.length > 0) {
                    intent.setType(acceptTypes[0]);
                }
                startActivityForResult(intent, type);
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, REQUEST_CODE_File);
            }
        });
    }

    /***
     * 判断相册权限
     * */
    public String haveAlbumPermission() {
        // One map entry holds read and write storage together; any entry not granted turns the
        // result false.
        Map<String[], String> permissions = new HashMap<>();
        permissions.put(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getActivity().getString(R.string.tip_permission_storage_read));

        boolean permissionGranted = true;

        for (String[] strings : permissions.keySet()) {
            boolean r = MyPermissionManager.permissionGranted(getActivity(), strings);
            if (!r) {
                permissionGranted = r;
            }
        }

        // When not granted, a request is posted to the main looper and the method returns "0" at
        // once without waiting, so a later grant shows up only on the next call.
        if (!permissionGranted) {
            new Handler(Looper.getMainLooper()).post(() -> mMyPermissionManager
                    .requestViewAlbumPermissions(getActivity(), "", "web 选择资源", () -> {

                    })
            );
        }
        return permissionGranted ? "1" : "0";
    }

    public String getUserInfo() {
        // Both getUserInfo overloads delegate to WebPresenter and return its string unchanged.
        return mWebPresenter.getUserInfo();
    }

    public String getUserInfo(String key) {
        return mWebPresenter.getUserInfo(key);
    }

    /**
     * Callback contract with a single hook for being told that a page load finished.
     */
    public interface OnListener {
        void onPageLoadFinish();
    }

}
