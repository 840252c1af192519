// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core/share-wx, not served by any registry).
// Hands the share to the WeChat app as the SDK does, through WeChat's open SDK (a chat or Moments
// by platform; a picture as a file served under PlatformConfig.setWXFileProvider's authority), and
// reports WeChat's reply through the listener: onResult, onCancel, or onError saying why.
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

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

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        // Every platform but WEIXIN and WEIXIN_CIRCLE ends in onError here, unlike the real SDK,
        // which also shares to other platforms whose modules and keys are set up, such as QQ.
        String error = UMWXHandler.unavailable(mActivity, mPlatform);
        if (error == null) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.scene = mPlatform == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline
                    : SendMessageToWX.Req.WXSceneSession;
            try {
                req.message = message();
                error = UMWXHandler.send(mActivity, req, this::onResp);
            } catch (IOException | RuntimeException e) {
                // such as no provider serving the authority given to setWXFileProvider
                error = e.toString();
            }
        }
        if (error != null && mListener != null) {
            mListener.onError(mPlatform, new Throwable(error));
        }
    }

    private WXMediaMessage message() throws IOException {
        WXMediaMessage message;
        int thumbLimit = WXMediaMessage.THUMB_LENGTH_LIMIT;
        if (mMedia instanceof UMImage) {
            WXImageObject image = new WXImageObject();
            image.imagePath = UMWXHandler.shareFile(mActivity, ((UMImage) mMedia).asBinImage(mActivity)).toString();
            message = new WXMediaMessage(image);
        } else if (mMedia instanceof UMMin) {
            UMMin min = (UMMin) mMedia;
            WXMiniProgramObject program = new WXMiniProgramObject();
            program.webpageUrl = min.toUrl();
            program.userName = min.getUserName();
            program.path = min.getPath();
            message = new WXMediaMessage(program);
            thumbLimit = WXMediaMessage.MINI_PROGRAM__THUMB_LENGHT;
        } else if (mMedia != null) {
            message = new WXMediaMessage(new WXWebpageObject(mMedia.toUrl()));
        } else {
            message = new WXMediaMessage(new WXTextObject(mText));
            message.description = mText;
        }
        if (mMedia != null) {
            message.title = mMedia.getTitle();
            message.description = mMedia.getDescription();
            if (mMedia.getThumbImage() != null) {
                message.thumbData = fit(mMedia.getThumbImage().asBinImage(mActivity), thumbLimit);
            }
        }
        return message;
    }

    /**
     * Scales a thumbnail down until WeChat takes it, as the SDK does.
     */
    private static byte[] fit(byte[] data, int limit) {
        Bitmap bitmap = data.length > limit ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
        while (data.length > limit && bitmap != null && bitmap.getWidth() > 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, Math.max(1, bitmap.getHeight() / 2), true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            data = out.toByteArray();
        }
        return data;
    }

    private void onResp(BaseResp resp) {
        if (mListener == null) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            mListener.onResult(mPlatform);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            mListener.onCancel(mPlatform);
        } else {
            mListener.onError(mPlatform, new Throwable("WeChat error " + resp.errCode + ": " + resp.errStr));
        }
    }
}
