/*
 * Carries out a native share requested by Flutter. Gson turns the JSON argument into a
 * ShareInfoModel, and its share type selects a ShareUtils method for a web page, a mini program,
 * text or a picture, each started from the top activity. The reply "1" is sent right after the
 * ShareUtils call rather than from a listener, so it means the share was started, not that it
 * succeeded. FileManager is used only to delete the shared picture afterwards, when the model asks
 * for that.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.app.Activity;

import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.model.ShareInfoModel;
import com.taldetor.base.model.SocialShareMediaEnum;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.flutter.plugin.common.MethodChannel;

/**
 * @desc 调用原生分享
 */
public class DoShareCustomer extends BaseCustomer {
    private final Gson mGson;
    private final ShareUtils mShareUtils;
    private final FileManager mFileManager;

    /**
     * Unlike the activity, which is looked up from App on each call, the three collaborators are
     * supplied by whoever builds this handler.
     */
    public DoShareCustomer(Gson gson, ShareUtils shareUtils, FileManager fileManager) {
        super("doShare");
        mGson = gson;
        mShareUtils = shareUtils;
        mFileManager = fileManager;
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        Activity activity = App.getInstance().getAppLifecycleTracker().getTopActivity();

        if (activity == null) {
            callBack.success("");
            return;
        }

        // Every case reads its fields from this one model. In the web, text and picture cases, a
        // shareWay of "1" selects WEIXIN_FAVORITE and any other value selects WIXIN.
        ShareInfoModel shareInfoModel = mGson.fromJson(methodCall, ShareInfoModel.class);

        // Cases map share types to methods: 0 is web, 1 is mini program, 2 is text and 3 is
        // picture. Any other number falls through to default.
        switch (shareInfoModel.getShareType()) {
            case 0:
                // The web share passes the url, title, content and image with a null listener, so
                // nothing is reported back when the share ends.
                mShareUtils.shareWeb(activity,
                        "1".equals(shareInfoModel.getShareWay()) ? SocialShareMediaEnum.WEIXIN_FAVORITE : SocialShareMediaEnum.WIXIN,
                        shareInfoModel.getShareUrl(), shareInfoModel.getShareTitle(),
                        shareInfoModel.getShareContent(), shareInfoModel.getShareImage(), null);

                callBack.success("1");
                break;

            case 2:
                // Text sharing sends only the content; the url, title and image in the model are
                // ignored.
                mShareUtils.shareText(activity,
                        "1".equals(shareInfoModel.getShareWay()) ? SocialShareMediaEnum.WEIXIN_FAVORITE : SocialShareMediaEnum.WIXIN,
                        shareInfoModel.getShareContent(), null);
                callBack.success("1");
                break;

            case 3:
                // When needDelPic is "1", the listener deletes the image file on result, error and
                // cancel alike, so the file is removed whatever the outcome; onStart does nothing.
                // The reply below does not wait for any of these callbacks.
                mShareUtils.sharePicture(activity,
                        "1".equals(shareInfoModel.getShareWay()) ? SocialShareMediaEnum.WEIXIN_FAVORITE : SocialShareMediaEnum.WIXIN,
                        shareInfoModel.getShareImage(), new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                if ("1".equals(shareInfoModel.getNeedDelPic())) {
                                    mFileManager.deleteFile(shareInfoModel.getShareImage());
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                if ("1".equals(shareInfoModel.getNeedDelPic())) {
                                    mFileManager.deleteFile(shareInfoModel.getShareImage());
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                if ("1".equals(shareInfoModel.getNeedDelPic())) {
                                    mFileManager.deleteFile(shareInfoModel.getShareImage());
                                }
                            }
                        });
                callBack.success("1");
                break;

            case 1:
                // The mini program share ignores shareWay and adds the app path and app id. Its
                // listener methods are all empty, so the outcome is not used.
                mShareUtils.shareMini(activity, shareInfoModel.getShareUrl(), shareInfoModel.getShareTitle(),
                        shareInfoModel.getShareContent(), shareInfoModel.getShareImage(),
                        shareInfoModel.getShareAppPath(), shareInfoModel.getShareAppId(),
                        new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        });
                callBack.success("1");
                break;

            default:
                // An unrecognised share type replies "0", which lets Flutter tell it apart from a
                // started share ("1") and a missing activity ("").
                callBack.success("0");
                break;

        }
    }
}
