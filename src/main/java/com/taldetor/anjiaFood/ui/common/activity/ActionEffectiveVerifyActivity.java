/*
 * Shows a full-screen, transparent, non-animated window holding a WebView that loads a
 * verification page and exposes the injected presenter to page scripts under the name zshft. The
 * presenter supplies the address through onLoadUrl, which records its host; afterwards the WebView
 * follows only links to that same host. A progress bar is shown whenever a page starts and is
 * hidden when it finishes or any error arrives. finish drops the exit animation, and onDestroy
 * detaches and destroys the WebView before the base teardown.
 */
package com.taldetor.anjiaFood.ui.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldetor.anjiaFood.databinding.ActivityActionEffectiveVerifyBinding;
import com.taldetor.anjiaFood.ui.common.presenter.ActionEffectiveVerifyContract;
import com.taldetor.anjiaFood.ui.common.presenter.ActionEffectiveVerifyPresenter;
import com.taldetor.base.ui.activity.FrameActivity;
import com.taldetor.base.ui.presenter.Presenter;
import com.taldetor.base.util.UIUtil;

import javax.inject.Inject;

/**
 * 透明窗口中加载网页验证码，并向页面注入 zshft 接口
 */
public class ActionEffectiveVerifyActivity extends FrameActivity<ActivityActionEffectiveVerifyBinding>
                                   implements ActionEffectiveVerifyContract.View {

    /**
     * Filled by Dagger; this same instance is the object page scripts reach as zshft.
     */
    @Presenter
    @Inject
    ActionEffectiveVerifyPresenter mActionEffectiveVerifyPresenter;

    /**
     * Intent extra keys written by the getIntent builders: TYPE holds an int, DATA a string.
     */
    public static final String TYPE = "TYPE";
    public static final String DATA = "DATA";

    /**
     * Host of the last URL given to onLoadUrl; null before the first call, or when that URL was
     * null or had no host, in which case every link is refused.
     */
    private String mLoadedHost;


    public static Intent getIntent(Context context, int pType) {
        Intent intent = new Intent(context, ActionEffectiveVerifyActivity.class);
        intent.putExtra(TYPE, pType);
        return intent;
    }

    public static Intent getIntent(Context context, int pType, String data) {
        Intent intent = new Intent(context, ActionEffectiveVerifyActivity.class);
        intent.putExtra(TYPE, pType);
        intent.putExtra(DATA, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status-bar placeholder, suppresses the entry animation, and sizes the window
        // to the full screen, centred.
        getStatusBarPlaceView().setVisibility(View.GONE);
        overridePendingTransition(0,0);
        getWindow().setLayout(UIUtil.getScreenWidth(this), UIUtil.getScreenHeight(this));
        getWindow().setGravity(Gravity.CENTER);

        WebSettings webSettings=getViewBinding().webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Skips the cache, so each load of the verification page is fetched again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript is needed both by the page itself and for calls through the zshft interface.
        webSettings.setJavaScriptEnabled(true);

        //解决webview背景透明
        getViewBinding().webView.setBackgroundColor(0); // 设置背景色
        // A zero colour plus zero drawable alpha lets the activity behind show through the
        // WebView.
        getViewBinding().webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        getViewBinding().webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating on its own. Same-host links are
                // reloaded explicitly and all others are dropped, e.g. a host that differs from
                // the loaded one only in letter case is still followed.
                if (isLoadedHost(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hides the spinner on load errors so it does not stay up after a failed request;
                // this callback can also fire for sub-resources of the page.
                dismissProgressBar();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                dismissProgressBar();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, including same-host links reloaded above.
                showProgressBar("验证码获取中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgressBar();
            }
        });

        // Registered during onCreate so the interface is present before the presenter asks for the
        // first load.
        getViewBinding().webView.addJavascriptInterface(mActionEffectiveVerifyPresenter, "zshft");

    }

    @Override
    public void onLoadUrl(String pUrl) {
        // Returns without loading, and without changing mLoadedHost, when the binding is absent.
        if (getViewBinding() == null){
            return;
        }
        // The host is stored before loading so that redirects and links from this page are checked
        // against it.
        mLoadedHost = pUrl == null ? null : Uri.parse(pUrl).getHost();
        getViewBinding().webView.loadUrl(pUrl);
    }

    /**
     * False when either the URL or the stored host is null, or when the URL has no host; otherwise
     * the hosts are compared ignoring case.
     */
    private boolean isLoadedHost(String url) {
        if (url == null || mLoadedHost == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(mLoadedHost);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit matches the animation-free entry.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        if (getViewBinding() != null){
            // Detaches the WebView, stops loading, turns off scripting and destroys it while the
            // binding is still reachable, before the base class tears down.
            ViewParent parent = getViewBinding().webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(getViewBinding().webView);
            }
            getViewBinding().webView.stopLoading();
            getViewBinding().webView.getSettings().setJavaScriptEnabled(false);
            getViewBinding().webView.removeAllViews();
            getViewBinding().webView.destroy();
        }
        super.onDestroy();

    }
}
