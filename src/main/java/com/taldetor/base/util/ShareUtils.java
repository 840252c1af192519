/*
 * Builds and sends social shares of text, web links, pictures and WeChat mini programs, mostly
 * through the Umeng ShareAction API and, in one path, directly through the WeChat open SDK. Image
 * paths first turn a local path, an http URL or a Bitmap into JPEG bytes through downloadPicture
 * or downloadMiniPicture and bmpToByteArray, falling back to bundled drawables. The share is
 * started only in the callback that delivers those bytes. The injected ImageManager and
 * MyPermissionManager fields are set only after the constructor returns, so image and permission
 * methods depend on injection having finished. Callers may pass their own UMShareListener; null
 * falls back to mUMShareListener.
 */
package com.taldetor.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taldetor.anjiaFood.R;
import com.taldetor.anjiaFood.ui.common.model.ShareInfoModel;
import com.taldetor.anjiaFood.ui.common.widget.dialog.SimpleListChoiceDialog;
import com.taldetor.base.model.SocialShareMediaEnum;
import com.taldetor.base.reactivex.DefaultDisposableObserver;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * desc   : 分享插件
 */

public class ShareUtils {
    /**
     * Application context used for toasts, Glide file downloads and default drawables, so it
     * outlives any Activity passed to the share methods.
     */
    private final Application mContext;
    /**
     * Set by ShareUtils_MembersInjector after construction; every image-conversion path goes
     * through it.
     */
    @Inject
    ImageManager mImageManager;
    @Inject
    PrefManager mPrefManager;
    @Inject
    MyPermissionManager mMyPermissionManager;
    /**
     * Callback used whenever a caller passes a null listener; it only shows toasts and does
     * nothing on start.
     */
    public final UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            String message = throwable.getMessage();
            // Messages containing this code get a fixed hint that the target app is missing or
            // outdated; any other message, possibly null, is shown as it is.
            if (!TextUtils.isEmpty(message) && message.contains("2008")) {
                ToastUtils.showToast(mContext, "未安装相关应用或该应用当前版本过低");
            } else {
                ToastUtils.showToast(mContext, message);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A cancel on the QQ platform produces no toast; every other platform shows a cancel
            // message.
            if (!"QQ".equals(share_media.getName())) {
                ToastUtils.showToast(mContext, "取消分享");
            }
        }
    };
    /**
     * Created once per instance from the Application; only shareToWXMiniProgram uses it, bypassing
     * Umeng.
     */
    private final IWXAPI mIWXAPI;
    private SocialShareMediaEnum socialShareMediaEnum;

    @Inject
    public ShareUtils(Application context) {
        this.mContext = context;
        // The third argument asks the SDK to check the app signature.
        mIWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    /**
     * Optionally toasts tipMessage, then starts the WeChat launcher activity by explicit
     * component; if that app is not installed, startActivity throws ActivityNotFoundException,
     * which is not caught here.
     */
    public void openWeChatApp(Activity activity, String tipMessage) {
        if (!TextUtils.isEmpty(tipMessage)) {
            ToastUtils.showToast(activity, tipMessage);
        }
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK starts the external app in its own task instead of on the caller's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        activity.startActivity(intent);
    }


    /**
     * Dispatches on shareType: 0 is a web link, 1 a mini program, 2 plain text and 3 a picture;
     * any other value shares nothing. A null listener is passed through, and each target method
     * then uses mUMShareListener.
     */
    public void share(Activity activity, ShareInfoModel shareInfoModel, UMShareListener umShareListener) {
        switch (shareInfoModel.getShareType()) {
            case 0:
                shareWeb(activity, checkShareWeChatSocial(shareInfoModel.isFriendSocial()),
                        shareInfoModel.getShareUrl(),
                        shareInfoModel.getShareTitle(),
                        shareInfoModel.getShareContent(),
                        shareInfoModel.getShareImage(),
                        umShareListener);
                break;
            case 1:
                shareMini(activity,
                        shareInfoModel.getShareUrl(),
                        shareInfoModel.getShareTitle(),
                        shareInfoModel.getShareContent(),
                        shareInfoModel.getShareImage(),
                        shareInfoModel.getShareAppPath(),
                        shareInfoModel.getShareAppId(),
                        umShareListener);
                break;
            case 2:
                shareText(activity, checkShareWeChatSocial(shareInfoModel.isFriendSocial())
                        , "" + FormatUtil.formatWhenEmpty(shareInfoModel.getShareTitle(), shareInfoModel.getShareContent()), umShareListener);
                break;
            case 3:
                sharePicture(activity, checkShareWeChatSocial(shareInfoModel.isFriendSocial()), shareInfoModel.getShareImage(), umShareListener);
                break;
        }
    }

    /**
     * Maps the model's isFriendSocial flag to a platform: true gives WEIXIN_FAVORITE and false
     * gives WIXIN.
     */
    private SocialShareMediaEnum checkShareWeChatSocial(boolean isfriendSocial) {
        return isfriendSocial ? SocialShareMediaEnum.WEIXIN_FAVORITE : SocialShareMediaEnum.WIXIN;
    }

    /**
     * Returns silently unless the model is effective, then shares with a null listener so
     * mUMShareListener reports the outcome.
     */
    public void share(Activity activity, ShareInfoModel shareInfoModel) {
        if (!shareInfoModel.isEffective()) {
            return;
        }
        share(activity, shareInfoModel, null);
    }

    /**
     * Describe:文字分享
     *
     * @param activity
     * @param shareMediaEnum
     * @param description
     */
    public void shareText(Activity activity, SocialShareMediaEnum shareMediaEnum, String description, UMShareListener umShareListener) {
        // No image is involved, so the share starts right away on the calling thread.
        new ShareAction(activity).setPlatform(shareMediaEnum.getMedia()).withText(description)
                .setCallback(umShareListener == null ? mUMShareListener : umShareListener).share();
    }

    /**
     * Describe:网页分享
     *
     * @param activity
     * @param shareMediaEnum
     * @param url
     * @param title
     * @param description
     * @param imgUrl
     */
    public void shareWeb(Activity activity, SocialShareMediaEnum shareMediaEnum, String url, String title, String description,
                         String imgUrl, UMShareListener umShareListener) {
        // Title and description are set only when non-empty; otherwise Umeng's defaults stay.
        UMWeb web = new UMWeb(url);
        if (!TextUtils.isEmpty(title)) {
            web.setTitle(title);
        }
        if (!TextUtils.isEmpty(description)) {
            web.setDescription(description);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            // With an image URL, the share waits until downloadPicture emits. Because
            // downloadPicture replaces failures with a default picture, a bad URL normally still
            // ends in a share with that fallback thumbnail.
            downloadPicture(imgUrl).subscribe(new DefaultDisposableSingleObserver<byte[]>() {
                @Override
                public void onSuccess(byte[] bytes) {
                    super.onSuccess(bytes);
                    UMImage image = new UMImage(activity, bytes);
                    web.setThumb(image);
                    new ShareAction(activity).setPlatform(shareMediaEnum.getMedia()).withMedia(web)
                            .setCallback(umShareListener == null ? mUMShareListener : umShareListener).share();
                }
            });

        } else {
            // Without an image URL, the launcher icon becomes the thumbnail and the share starts
            // immediately.
            UMImage image = new UMImage(activity, R.drawable.ic_launcher);
            web.setThumb(image);
            new ShareAction(activity).setPlatform(shareMediaEnum.getMedia()).withMedia(web)
                    .setCallback(umShareListener == null ? mUMShareListener : umShareListener).share();
        }
    }

    /**
     * Describe:分享图片
     *
     * @param activity
     * @param shareMediaEnum
     * @param imgUrl
     */
    public void sharePicture(Activity activity, SocialShareMediaEnum shareMediaEnum, String imgUrl, UMShareListener umShareListener) {
        // Unlike shareWeb, an empty imgUrl is passed on here, and downloadPicture then returns the
        // default share picture.
        downloadPicture(imgUrl).subscribe(new DefaultDisposableSingleObserver<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                super.onSuccess(bytes);
                UMImage image = new UMImage(activity, bytes);
                // The same bytes serve as both the full image and its thumbnail.
                image.setThumb(new UMImage(activity, bytes));
                compressionImage(image);
                new ShareAction(activity).withText("").setPlatform(shareMediaEnum.getMedia()).withMedia(image)
                        .setCallback(umShareListener == null ? mUMShareListener : umShareListener).share();
            }
        });
    }

    /**
     * This Bitmap overload does no download or re-encoding, so the share starts at once on the
     * calling thread.
     */
    public void sharePicture(Activity activity, SocialShareMediaEnum shareMediaEnum, Bitmap bitmap, UMShareListener umShareListener) {
        UMImage image = new UMImage(activity, bitmap);
        image.setThumb(new UMImage(activity, bitmap));
        compressionImage(image);
        new ShareAction(activity).withText("").setPlatform(shareMediaEnum.getMedia()).withMedia(image)
                .setCallback(umShareListener == null ? mUMShareListener : umShareListener).share();
    }

    /**
     * Only the last assignment takes effect, so the image is left with QUALITY compression.
     */
    public void compressionImage(UMImage umImage) {
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
    }

    /**
     * Describe:分享小程序
     *
     * @param activity       界面
     * @param shareUrl       兼容
     * @param title          标题
     * @param description    描述
     * @param imgUrl         小程序预览图
     * @param shareAPPPath   小程序路径
     * @param shareAPPId     小程序ID
     * @param umShareListener
     */
    public void shareMini(Activity activity, String shareUrl, String title, String description, String imgUrl,
                          String shareAPPPath, String shareAPPId, UMShareListener umShareListener) {
        // Downloads the image, or falls back to the default picture, wraps the bytes in a UMImage
        // and hands off to the UMImage overload, which sends to WEIXIN.
        downloadPicture(imgUrl).subscribe(new DefaultDisposableSingleObserver<byte[]>() {
            @Override
            public void onSuccess(byte[] bytes) {
                super.onSuccess(bytes);
                UMImage image = new UMImage(activity, bytes);
                compressionImage(image);
                shareMini(activity, shareUrl, title, description, image, shareAPPPath, shareAPPId, umShareListener);
            }
        });
    }

    /**
     * Describe:分享小程序
     *
     * @param activity       界面
     * @param shareUrl       兼容
     * @param title          标题
     * @param description    描述
     * @param image          小程序预览图
     * @param shareAPPPath   小程序路径
     * @param shareAPPId     小程序ID
     * @param umShareListener
     */
    public void shareMini(Activity activity, String shareUrl, String title, String description, UMImage image,
                          String shareAPPPath, String shareAPPId, UMShareListener umShareListener) {
        // shareUrl is the UMMin constructor argument, which the parameter doc describes as the
        // compatibility URL.
        UMMin umMin = new UMMin(shareUrl);
        compressionImage(image);
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setDescription(description);
        // The path goes through UrlUtils.appendMiniAppShareUid first, and userName carries the
        // mini program id.
        umMin.setPath(UrlUtils.appendMiniAppShareUid(shareAPPPath));
        umMin.setUserName(shareAPPId);
        // The platform is fixed to WEIXIN here, whatever platform the caller chose elsewhere.
        new ShareAction(activity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener == null ? mUMShareListener : umShareListener).share();
    }

    /**
     * 下载图片API，通过包含网络图片和不包含网络图片进行相关的处理
     *
     * @return
     */
    public Single<byte[]> downloadPicture(String imgUrl) {
        // Starts from a dummy value so the whole lookup runs inside map, letting onErrorReturn
        // catch any exception from file, network or decoding work. A URL not starting with "http"
        // (https also matches) is treated as a local file and compressed by ImageManager; http
        // URLs are first downloaded through GlideLoadUtils. An empty URL, a missing downloaded
        // file or any error yields getDefaultSharePicture. Threading comes from
        // ReactivexCompat.singleThreadSchedule.
        return Single.just("")
                .map(
                s -> {
                    if (!TextUtils.isEmpty(imgUrl)) {
                        if (!imgUrl.startsWith("http")) {
                            return bmpToByteArray(BitmapFactory.decodeFile(mImageManager.compress(new File(imgUrl)).getAbsolutePath()));
                        } else {
                            File file = GlideLoadUtils.downloadFile(mContext, imgUrl);
                            if (file != null && file.exists()) {
                                return bmpToByteArray(BitmapFactory.decodeFile(mImageManager.compress(file).getAbsolutePath()));
                            }
                        }
                    }
                    return getDefaultSharePicture();
                }).onErrorReturn(
                e -> {
                    e.printStackTrace();
                    return getDefaultSharePicture();

                }).compose(ReactivexCompat.singleThreadSchedule());
    }

    /**
     * Fallback bytes: the bundled default_picture drawable, encoded by ImageManager.getBitmapByte.
     */
    private byte[] getDefaultSharePicture() {
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_picture);
        return mImageManager.getBitmapByte(bitmap);
    }

    /**
     * 对bitmap进行处理
     *
     * @param image
     */
    public byte[] bmpToByteArray(Bitmap image) {
        // A null or recycled bitmap, such as BitmapFactory returns for an undecodable file, is
        // replaced by the default picture.
        if (image == null || image.isRecycled()) {
            return getDefaultSharePicture();
        }
        //先自己保存一下，读出来再转换
        File dir = mImageManager.getDiskCacheDir("image");
        Logger.LOGD("**********", "format>>diskCacheDir:" + dir);
        String name = mImageManager.getJPEGFileName("shareTemp");
        File jpgFile = new File(dir, name);
        mImageManager.saveFileForBitmap(image, jpgFile.getAbsolutePath(), 100);
        image = mImageManager.getBitmapFromFile(jpgFile);
        // Centre-crops so that height over width stays between 0.8 and 1.25. Example: 1000x2000
        // has a ratio of 2.0, above 1.25, so height becomes 1250 and y = (2000-1250)/2 = 375. For
        // 2000x1000 the ratio is 0.5, below 0.8, so width becomes 1250 and x = 375. Ratios in
        // between are kept as they are.
        float whRatio = (float) image.getHeight() / image.getWidth();
        if (whRatio > 1.25f) {
            int height = (int) ((double) image.getWidth() * 1.25d);
            int x = 0;
            int y = (image.getHeight() - height) / 2;
            image = Bitmap.createBitmap(image, x, y, image.getWidth(), height);
        } else if (whRatio < 0.8f) {
            int width = (int) ((double) image.getHeight() * 1.25d);
            int x = (image.getWidth() - width) / 2;
            int y = 0;
            image = Bitmap.createBitmap(image, x, y, width, image.getHeight());
        }
        // A bitmap whose pixel memory exceeds 128 KB is scaled by ImageManager.zoomBitmap with 750
        // and 520 as arguments.
        if (image.getAllocationByteCount() > 128 * 1024) {
            image = mImageManager.zoomBitmap(image, 750, 520);
        }
        ByteArrayOutputStream output = null;
        int options = 100;
        try {
            output = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, options, output);
            // Re-encodes while the JPEG is over 128 KB. After the first pass at 100, the loop
            // encodes at 100, 90, 80 and so on. It stops once the bytes fit or options reaches 10,
            // so 20 is the lowest quality actually encoded.
            while (output.toByteArray().length > 1024 * 128 && options != 10) {
                output.reset();
                image.compress(Bitmap.CompressFormat.JPEG, options, output);
                options -= 10;
            }
            return output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // An encoding exception yields null. Inside downloadPicture's map, RxJava turns a null
            // result into an error, which onErrorReturn replaces with the default picture.
            return null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    public void choiceShareMIni(Activity activity, String shareUrl, String title, String description, byte[] image,
                                String shareAPPPath, String shareAPPId, UMShareListener umShareListener) {
        // Option labels double as the selection keys checked below, so editing their text changes
        // which mini program type is sent.
        List<String> values = new ArrayList<>();
        values.add("体验版(测试环境)");
        values.add("测试版（暂时不用）");
        values.add("正式版（灰度和正式环境）");
        SimpleListChoiceDialog dialog = SimpleListChoiceDialog.newCommonInstance(activity, "", values
                , null, null, (data) -> {
                    int miniType;
                    // The label containing 体验版 maps to type 2, the one containing 测试版 to 1, and
                    // anything else to 0.
                    if (data.contains("体验版")) {
                        miniType = 2;
                    } else {
                        miniType = data.contains("测试版") ? 1 : 0;
                    }
                    shareToWXMiniProgram(activity, shareUrl, title, description, image, shareAPPPath, shareAPPId, miniType);
                });
        // Back presses and outside touches cannot close the dialog, so the user has to pick an
        // option.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // onStart is reported whenever the dialog is dismissed. No result or error follows,
        // because shareToWXMiniProgram does not use Umeng callbacks.
        dialog.setOnDismissListener(dialogInterface -> {
            if (umShareListener != null) {
                umShareListener.onStart(SHARE_MEDIA.WEIXIN);
            }
        });
        dialog.show();
    }

    /**
     * Sends a mini program card straight through the WeChat open SDK to a chat session, bypassing
     * Umeng, so no UMShareListener is notified. image becomes thumbData as it is, with no resizing
     * here.
     */
    public void shareToWXMiniProgram(Activity activity, String shareUrl, String title, String description, byte[] image,
                                     String shareAPPPath, String shareAPPId, int miniprogramType) {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = shareUrl;
        miniProgramObject.miniprogramType = miniprogramType;
        miniProgramObject.userName = shareAPPId;
        miniProgramObject.path = UrlUtils.appendMiniAppShareUid(shareAPPPath);
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);

        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;

        // The thumbnail is set after msg was attached to req; it still goes out because req holds
        // the same object.
        msg.thumbData = image;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);

    }

    /**
     * Shows the same toasts as mUMShareListener; the shareMini overload that takes a
     * SocialShareMediaEnum passes this listener explicitly.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            String message = throwable.getMessage();
            if (!TextUtils.isEmpty(message) && message.contains("2008")) {
                ToastUtils.showToast(mContext, "未安装相关应用或该应用当前版本过低");
            } else {
                ToastUtils.showToast(mContext, message);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (!"QQ".equals(share_media.getName())) {
                ToastUtils.showToast(mContext, "取消分享");
            }
        }
    };

    /**
     * 单独分享小程序
     *
     * @param activity
     * @param shareUrl
     * @param title
     * @param description
     * @param imgUrl
     * @param shareAPPPath
     * @param shareAPPId
     */
    public void shareMini(Activity activity, String shareUrl, String title, String description, String imgUrl,
                          String shareAPPPath, String shareAPPId, SocialShareMediaEnum shareMediaEnum) {
        // The enum is only stored in socialShareMediaEnum; the share itself goes to WEIXIN through
        // the UMImage overload.
        socialShareMediaEnum = shareMediaEnum;
        // Loads the image through Glide instead of downloadPicture, then reports through the
        // umShareListener field.
        downloadMiniPicture(activity, imgUrl, (byte[] byts) ->
                shareMini(activity, shareUrl, title, description, byts, shareAPPPath, shareAPPId, umShareListener));
    }

    public void shareMini(Activity activity, String shareUrl, String title, String description, byte[] bytes,
                          String shareAPPPath, String shareAPPId, UMShareListener umShareListener) {
        // Wraps the raw bytes and delegates; the UMImage overload applies compressionImage again.
        UMImage image = new UMImage(activity, bytes);
        compressionImage(image);
        shareMini(activity, shareUrl, title, description, image, shareAPPPath, shareAPPId, umShareListener);
    }

    /**
     * 通过Glide加载图片并转换为字节数组，加载失败时使用应用图标
     */
    public void downloadMiniPicture(Activity activity, String imgUrl, Consumer<byte[]> consumer) {
        // The consumer gets bytes on both paths: from Glide's bitmap, or from the launcher icon
        // when that bitmap is null or loading fails. Exceptions from conversion or from the
        // consumer are printed and swallowed, so the consumer may then never run and no share
        // happens.
        GlideLoadUtils.downloadBitmap(activity, imgUrl, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                try {
                    Bitmap bitmap;
                    if (resource == null) {
                        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
                    } else {
                        bitmap = resource;
                    }
                    byte[] bts = bmpToByteArray(bitmap);
                    consumer.accept(bts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
                    byte[] bts = bmpToByteArray(bitmap);
                    consumer.accept(bts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * uni分享图片
     */
    public void sharePicture4Uni(Activity activity, SocialShareMediaEnum shareMediaEnum, Bitmap bitmap, boolean isSave) {
        // With no Activity, the share is skipped silently.
        if (activity == null) {
            return;
        }
        // Work proceeds only when the save-file permission callback returns "1", ignoring case;
        // any other result drops the share without feedback.
        mMyPermissionManager.requestSaveFilePermissions(activity, activity.getString(R.string.picture), "uni 分享", (String result) -> {
            if ("1".equalsIgnoreCase(result)) {
                Observable.just(isSave).map(aBoolean -> {
                    UMImage umImage;
                    // With isSave, the bitmap is written to a file. On success the bitmap is
                    // recycled and the file backs the image, so the caller's bitmap is unusable
                    // afterwards. If no file exists, the bitmap itself is shared.
                    if (isSave) {
                        File bitmapFile = mImageManager.saveBitmapToFile(bitmap, "origin");
                        if (bitmapFile == null || !bitmapFile.exists()) {
                            umImage = new UMImage(activity, bitmap);
                            umImage.setThumb(new UMImage(activity, bitmap));
                        } else {
                            bitmap.recycle();
                            umImage = new UMImage(activity, bitmapFile);
                            umImage.setThumb(new UMImage(activity, bitmapFile));
                        }
                    } else {
                        umImage = new UMImage(activity, bitmap);
                        umImage.setThumb(new UMImage(activity, bitmap));
                    }
                    return umImage;
                }).compose(ReactivexCompat.observableThreadSchedule())
                        .subscribe(new DefaultDisposableObserver<UMImage>() {
                            @Override
                            public void onNext(UMImage umImage) {
                                super.onNext(umImage);
                                compressionImage(umImage);
                                // No callback is set, so this path reports nothing and shows no
                                // toast.
                                new ShareAction(activity).withText("").setPlatform(shareMediaEnum.getMedia()).withMedia(umImage).share();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors from building the image are left to the base observer,
                                // and no share is attempted.
                                super.onError(e);
                            }
                        });
            }
        });
    }
}
