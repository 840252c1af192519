/*
 * Extends WebView with settings fixed at construction, a Referer header added to every
 * single-argument URL load, long-press reporting for images, optional rounded-corner clipping and
 * a video mode that filters window visibility. The one- and two-argument constructors chain to the
 * three-argument one, which applies the settings and WebViewClient, installs the long-click
 * handler and creates the paint. loadWebUrl and link navigation inside the page both end in the
 * overridden loadUrl, so they send the same header. The radius from setRadius is read on every
 * draw to clip the canvas before the page is painted.
 */
package com.taldetor.anjiaFood.ui.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldetor.base.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：自定义web
 */
public class CustomWebView extends WebView {

    private final static String TAG = "CustomWebView";
    /**
     * Set by setVideo; while true, onWindowVisibilityChanged passes only VISIBLE to the
     * superclass.
     */
    private boolean isVideo;

    /**
     * Receives the hit test's extra string when an image, or an image inside a link, is
     * long-pressed.
     */
    public interface OnLongClickBitmapListener {
        void clickBitmap(String bitmap);
    }

    private OnLongClickBitmapListener longClickBitmapListener;

    /**
     * Corner radius in canvas pixels; zero or a negative value turns clipping off.
     */
    private float mRadius = 0.0f;
    /**
     * The path and rect are reused and refilled on each draw, so no objects are allocated per
     * frame.
     */
    private Path mPath = new Path();
    private RectF mRectF = new RectF(0, 0, 0, 0);
    private Paint mPaint;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {// 默认样式使用系统的webViewStyle
        // The default style attribute is looked up by name in the system resources and then passed
        // on as the style to apply.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configurationWebView();
        setLongClick();
        mPaint = new Paint();
        mPaint.setXfermode(null);
    }

    /**
     * Builds a new single-entry map on each call, so a caller that changes the returned map does
     * not affect later loads.
     */
    public Map<String, String> addRequestHeader() {
        Map<String, String> map = new HashMap<>(1);
        map.put("Referer", " https://referer.example/");
        return map;
    }

    /**
     * Every single-argument load goes through here, so it always uses the two-argument form with
     * the Referer map.
     */
    @Override
    public void loadUrl(String url) {
        Logger.LOGD(TAG, url);
        super.loadUrl(url, addRequestHeader());
    }

    public void loadWebUrl(String url) {
        Logger.LOGD(TAG, url);
        loadUrl(url);
    }

    /**
     * 长按监听
     */
    public void setOnLongClickBitmapListener(OnLongClickBitmapListener longClickBitmapListener) {
        this.longClickBitmapListener = longClickBitmapListener;
    }

    private void setLongClick() {
        // Returns false only when no hit test result exists, which leaves the long-press to
        // default handling. Every other long-press is consumed. Only image and image-link hits
        // reach the listener, with getExtra as the argument.
        setOnLongClickListener(v -> {
            HitTestResult hitTestResult = CustomWebView.this.getHitTestResult();
            if (hitTestResult == null) {
                return false;
            } else {
                if (hitTestResult.getType() == HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    if (longClickBitmapListener != null) {
                        longClickBitmapListener.clickBitmap(hitTestResult.getExtra());
                    }
                    return true;
                } else {
                    return true;
                }
            }
        });
    }

    private void configurationWebView() {
        WebSettings webSettings = CustomWebView.this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String ua = webSettings.getUserAgentString();
        // The extra token is appended to the existing user agent rather than replacing it, so
        // pages still see the stock agent string.
        webSettings.setUserAgentString(ua + " zshft");//ua值后面增加zshft
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // Android 5.0以上默认不支持Mixed Content
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CustomWebView.this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        CustomWebView.this.post(() -> CustomWebView.this.getUrl());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    /**
     * In video mode a GONE change never reaches the superclass, and INVISIBLE arrives there as
     * VISIBLE. While isVideo is true, the superclass therefore never sees the window as hidden.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (isVideo) {
            // 视频模式下忽略GONE，其余情况一律按可见处理
            if (visibility != GONE) {
                super.onWindowVisibilityChanged(View.VISIBLE);
            }
        } else {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    /**
     * 设置四个角的弧度
     */
    public void setRadius(float radius) {
        mRadius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip has to be set before super.draw, or the page content would be painted outside
        // the rounded shape.
        drawRound(canvas);
        super.draw(canvas);
    }

    private void drawRound(Canvas canvas) {
        if (mRadius <= 0) {
            return;
        }
        // The canvas is already translated by the scroll offset, so the visible area starts at
        // (scrollX, scrollY). For example, scrolled 300 px down in a 500 px tall view, the rect
        // spans 300 to 800.
        mRectF.left = getScrollX();
        mRectF.top = getScrollY();
        mRectF.right = mRectF.left + getWidth();
        mRectF.bottom = mRectF.top + getHeight();
        mPath.reset();
        mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW);
        canvas.clipPath(mPath);
    }
}
