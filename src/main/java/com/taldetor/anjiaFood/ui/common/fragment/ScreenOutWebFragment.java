/*
 * Hosts a WebView in a platform Fragment whose root starts hidden, so the page loads in the
 * background after onCreateView and appears only when a slide-in is called. show and animateShow
 * slide the root in from the left or right edge. dismiss and animateDismiss slide it out to that
 * edge and then set it GONE. Every animation goes through slideIn and slideOut, which cancel any
 * running animation first. onDestroyView detaches and destroys the WebView.
 */
package com.taldetor.anjiaFood.ui.common.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.utils.ScreenOutWebJSNativeMethods;
import com.taldetor.base.util.WidgetUtil;

/**
 * 基础web页：盖在flutter界面（android.R.id.content）上的网页，由flutter通过operationBaseWeb操作
 * init 加载url后处于隐藏状态（网页在后台加载）；show/dismiss 从左边滑出/滑到左边再GONE；
 * animateShow/animateDismiss 从右边滑出/滑到右边再GONE
 * 宿主是FlutterActivity（非FragmentActivity），所以是平台的android.app.Fragment
 */
public class ScreenOutWebFragment extends Fragment {

    private static final String ARG_URL = "url";
    /**
     * In milliseconds; every slide in and out uses this duration.
     */
    private static final long ANIMATION_DURATION = 300;

    private View mRootView;
    private WebView mWebView;

    public static ScreenOutWebFragment newInstance(String url) {
        ScreenOutWebFragment fragment = new ScreenOutWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_screen_out, container, false);
        mWebView = new WebView(inflater.getContext());
        WidgetUtil.configWebView(mWebView);
        mWebView.setWebViewClient(new WebViewClient());
        // Pages can call into ScreenOutWebJSNativeMethods under the JavaScript name zshft, and
        // that object is given this fragment.
        mWebView.addJavascriptInterface(new ScreenOutWebJSNativeMethods(this), "zshft");
        ((ViewGroup) mRootView.findViewById(R.id.fl_parent)).addView(mWebView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The root stays hidden until a slide-in, while the URL below still loads.
        mRootView.setVisibility(View.GONE);
        Bundle args = getArguments();
        // With no arguments or no url, nothing is loaded and the WebView stays blank.
        String url = args == null ? null : args.getString(ARG_URL);
        if (url != null) {
            mWebView.loadUrl(url);
        }
        return mRootView;
    }

    /*
     * 从左边滑出
     */
    public void show() {
        slideIn(-1);
    }

    /*
     * 滑到左边再GONE
     */
    public void dismiss() {
        slideOut(-1);
    }

    /*
     * 从右边滑出
     */
    public void animateShow() {
        slideIn(1);
    }

    /*
     * 滑到右边再GONE
     */
    public void animateDismiss() {
        slideOut(1);
    }

    /**
     * @param side -1 左边，1 右边
     */
    private void slideIn(int side) {
        if (mRootView == null) {
            return;
        }
        // Cancelling first stops any slide still in progress, so this one starts cleanly from the
        // chosen edge.
        mRootView.animate().cancel();
        // side picks the edge. For example, side -1 on a view 1080 pixels wide starts it at -1080,
        // fully off the left edge, and it then animates to 0.
        mRootView.setTranslationX(side * getSlideWidth());
        mRootView.setVisibility(View.VISIBLE);
        // setListener(null) clears the hiding listener that an earlier slideOut left on the view's
        // animator. Without it, that listener would run at the end of this slide-in and set the
        // view GONE.
        mRootView.animate().translationX(0).setDuration(ANIMATION_DURATION).setListener(null).start();
    }

    private void slideOut(int side) {
        // A root that is not visible is not animated, so a dismiss while it is already hidden does
        // nothing.
        if (mRootView == null || mRootView.getVisibility() != View.VISIBLE) {
            return;
        }
        mRootView.animate().cancel();
        mRootView.animate().translationX(side * getSlideWidth()).setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Translation is reset to 0 after hiding so the hidden view is left in its
                        // normal place.
                        mRootView.setVisibility(View.GONE);
                        mRootView.setTranslationX(0);
                    }
                }).start();
    }

    /**
     * 隐藏时还没有布局宽度，取屏幕宽度
     */
    private int getSlideWidth() {
        // While the root is GONE it has not been laid out, so its width can be 0, and the display
        // width is used instead.
        int width = mRootView.getWidth();
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onDestroyView() {
        if (mRootView != null) {
            mRootView.animate().cancel();
        }
        if (mWebView != null) {
            // The WebView is removed from its parent before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            // Loading is stopped and JavaScript turned off before destroy, and the field is then
            // set to null so later calls cannot reach the destroyed view.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // With mRootView null, slideIn and slideOut return early once the view is gone.
        mRootView = null;
        super.onDestroyView();
    }
}
