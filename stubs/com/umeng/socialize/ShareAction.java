// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// It hands the share's text (words, title, description, link) to WeChat with an ACTION_SEND
// Intent, as the SDK hands a share on, and reports through the listener; WeChat sends no reply.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private String mText;
    private BaseMediaObject mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Reports onStart, then onResult once WeChat has taken the share, or onError saying why not.
     */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        String text = describe();
        Throwable error = null;
        if (!UMShareAPI.isWeChat(mPlatform)) {
            error = new Throwable(mPlatform + " sharing is not configured");
        } else if (!UMShareAPI.isWeChatInstalled(mActivity)) {
            error = new Throwable(UMShareAPI.NOT_INSTALLED);
        } else if (text.isEmpty()) {
            error = new Throwable("Nothing to hand to WeChat: this stand-in passes text only");
        } else {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .setPackage(UMShareAPI.WECHAT_PACKAGE).putExtra(Intent.EXTRA_TEXT, text));
            } catch (ActivityNotFoundException e) {
                error = e;
            }
        }
        if (mListener == null) {
            return;
        }
        if (error == null) {
            mListener.onResult(mPlatform);
        } else {
            mListener.onError(mPlatform, error);
        }
    }

    private String describe() {
        StringBuilder text = new StringBuilder();
        String[] parts = mMedia == null ? new String[]{mText}
                : new String[]{mText, mMedia.getTitle(), mMedia.getDescription(), mMedia.toUrl()};
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : "\n").append(part);
            }
        }
        return text.toString();
    }
}
