/*
 * Runs a two-step third-party login through UMShareAPI. UMLoad starts OAuth verification on the UI
 * thread; when that completes with data, user info is fetched for the same platform. Both result
 * maps are merged into mResultValues and passed to LoginListener.onSuccess. UMUserInfo skips OAuth
 * and fetches user info directly, reusing any map left from an earlier call. Each call overwrites
 * the listener, activity and map, so one instance serves one login at a time.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WXAuthorizationUtil {
    private static final String TAG="三方登录";
    private LoginListener mListener;
    private Activity mActivity;
    private Map<String,String> mResultValues;
    UMShareAPI mShareAPI;
    @Inject
    public WXAuthorizationUtil() {

    }

    public void UMLoad(Activity activity, SHARE_MEDIA platform, LoginListener listener){
        mListener=listener;
        mActivity=activity;
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);
        // Each UMLoad starts a fresh map, so values from an earlier login do not mix into this
        // one.
        mResultValues=new HashMap<>();
        mShareAPI = UMShareAPI.get(mActivity);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // UMAuthListener here is the field declared below. Field initializers run during
                // construction, so it is already set when UMLoad is called.
                mShareAPI.doOauthVerify(mActivity, platform, UMAuthListener);
                Log.e(TAG,"00000");
            }
        });
    }

    /**
     * First stage. When data arrives, the OAuth values are merged and the user-info fetch is
     * chained. Null data, an error or a cancel ends the flow through mListener without fetching.
     */
    private UMAuthListener UMAuthListener =new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mListener.onStart();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e(TAG,"0000000000000");
            if (data!=null){
                Log.e(TAG,"登录成功");
                mResultValues.putAll(data);
                UMandUserInfo(platform);
            }else {
                Log.e(TAG,"登录失败");
                mListener.onFailed(new Throwable("获取三方数据失败"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed(new Throwable("获取三方数据失败"));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };

    /**
     * Second stage. It delivers the merged map together with the platform. Unlike the first stage,
     * it passes the SDK's own throwable to onFailed.
     */
    private UMAuthListener UMGetInfoListener=new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data!=null){
                Log.e(TAG,"获取成功");
                mResultValues.putAll(data);
                mListener.onSuccess(mResultValues,platform);
            }else {
                Log.e(TAG,"获取失败");
                mListener.onFailed(new Throwable("获取三方数据失败"));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e(TAG, "Authorize fail");
            mListener.onFailed(t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e(TAG, "Authorize cancel");
            mListener.onCancel();
        }
    };

    private void UMandUserInfo(SHARE_MEDIA platform){
        // The API is fetched here when needed, because UMUserInfo can reach this method without
        // UMLoad ever having set mShareAPI.
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(mActivity);
        }
        mShareAPI.getPlatformInfo(mActivity, platform, UMGetInfoListener);
    }

    public void UMUserInfo(Activity activity,SHARE_MEDIA platform,LoginListener listener){
        mListener=listener;
        mActivity=activity;
        // An existing map is kept, so values from a previous UMLoad stay, and the user-info putAll
        // overwrites any matching keys.
        if (mResultValues==null)
            mResultValues=new HashMap<>();
        UMandUserInfo(platform);
    }

    public interface LoginListener{

        void onStart();

        void onCancel();

        void onSuccess(Map<String, String> values, SHARE_MEDIA platform);

        void onFailed(Throwable throwable);
    }
}
