/*
 * Answers a web screen's file choosers and exposes cached user data as JSON. onAlbumSelect4 and
 * onFileSelect turn an activity result into a local file Uri and answer the WebView ValueCallback
 * exactly once when one is given, with null on cancel, an unresolved or missing file, or a
 * rejected type. getUserInfo wraps the cached user from PrefManager in an OriginUserInfoModel and
 * returns it as JSON, or returns a single value from it. That value is looked up first at the top
 * level, then inside userCacheInfo.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.taldetor.anjiaFood.ui.common.model.OriginUserInfoModel;
import com.taldetor.anjiaFood.ui.common.model.UserInfoModel;
import com.taldetor.anjiaFood.util.CommonApproveAttachmentUtils;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.PrefManager;

import java.io.File;

import javax.inject.Inject;

@ActivityScope
public class WebPresenter extends BasePresenter<WebContract.View>
        implements WebContract.Presenter{

    @Inject
    PrefManager mPrefManager;
    @Inject
    ImageManager mImageManager;

    @Inject
    public WebPresenter() {
    }

    /**
     * Has no body; WebPresenter_LifecycleAdapter still calls it on ON_CREATE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(){

    }

    /**
     * With a null callback, nothing is delivered. A result that is not cancelled still delivers
     * null when the path resolves empty or the file does not exist.
     */
    public void onAlbumSelect4(int resultCode, Intent data, ValueCallback<Uri> mImageCallBack4) {
        if (mImageCallBack4 == null) {
            return;
        }
        Uri uriResult = null;
        if(resultCode != Activity.RESULT_CANCELED && data != null){
            String realFilePath = mImageManager.getRealFilePath(data.getData());
            if(!TextUtils.isEmpty(realFilePath)){
                File file = new File(realFilePath);
                if(file.exists()){
                    uriResult = Uri.fromFile(file);
                }
            }
            mImageCallBack4.onReceiveValue(uriResult);
        }else {
            mImageCallBack4.onReceiveValue(null);
        }
    }

    /**
     * Only one Uri is ever wrapped, taken from data.getData(), so the array holds one element or
     * is null.
     */
    public void onFileSelect(int resultCode, Intent data, ValueCallback<Uri[]> fileUri) {
        if (fileUri == null) {
            return;
        }
        Uri uriResult[] = null;
        if(resultCode != Activity.RESULT_CANCELED && data != null){
            String fileUrl = CommonApproveAttachmentUtils.getPath(getActivity(), data.getData());
            if(!TextUtils.isEmpty(fileUrl)){
                File file = new File(fileUrl);
                // The type check runs before the existence check. A rejected name therefore toasts
                // and answers null even when the file is missing.
                if (CommonApproveAttachmentUtils.needFilter(getFileName(fileUrl))){
                    getView().toast("暂不支持该附件格式上传！");
                    fileUri.onReceiveValue(null);
                    return;
                }

                if(file.exists()){
                    uriResult = new Uri[]{Uri.fromFile(file)};
                }
            }
            fileUri.onReceiveValue(uriResult);
        }else {
            fileUri.onReceiveValue(null);
        }
    }

    /**
     * Returns true when the name contains none of the listed spellings. Matching is by substring
     * and case-sensitive per spelling, so "a.Pdf" is filtered while "x.docx" passes because it
     * contains ".doc".
     */
    public boolean needFilter(String fileType) {
        return !(fileType.contains(".doc") || fileType.contains(".DOC")
                || fileType.contains(".ppt") || fileType.contains(".PPT")
                || fileType.contains(".xls") || fileType.contains(".XLS")
                || fileType.contains(".pdf") || fileType.contains(".PDF")
                || fileType.contains(".txt") || fileType.contains(".TXT")
                || fileType.contains(".png") || fileType.contains(".PNG")
                || fileType.contains(".jpeg") || fileType.contains(".gif")
                || fileType.contains(".tiff") || fileType.contains(".JPG") || fileType.contains(".JPGE")
                || fileType.contains(".jpg") || fileType.contains(".mp4") || fileType.contains(".m4v")
                || fileType.contains(".wav") || fileType.contains(".caf") || fileType.contains(".mp3")
                || fileType.contains(".m4a") || fileType.contains(".zip") || fileType.contains(".ZIP")
                || fileType.contains(".rar") || fileType.contains(".RAR") || fileType.contains(".7z")
                || fileType.contains(".ico") || fileType.contains(".ICO") || fileType.contains(".svg") || fileType.contains(".SVG")
                || fileType.contains(".bmp") || fileType.contains(".BMP") || fileType.contains(".wmv") || fileType.contains(".WMV")
                || fileType.contains(".bmp") || fileType.contains(".BMP") || fileType.contains(".aac") || fileType.contains(".AAC")
                || fileType.contains(".ac3") || fileType.contains(".avi") || fileType.contains(".AVI") || fileType.contains(".rmvb") || fileType.contains(".RMVB"));
    }

    /**
     * Takes the text after the last slash. For example, "/sdcard/a/b.pdf" gives i = 9 and returns
     * "b.pdf". A path with no slash gives i = -1 and an empty name.
     */
    public String getFileName(String fileUrl) {
        int i = fileUrl.lastIndexOf("/");
        String fileName = "";
        if (TextUtils.isEmpty(fileUrl)) {
            return fileName;
        }
        if (i >= 0 && i < fileUrl.length()) {
            fileName = fileUrl.substring(i + 1, fileUrl.length());
        }
        return fileName;
    }

    /**
     * Returns null when no user is cached. Otherwise the JSON carries the cached user and its
     * client key copied alongside.
     */
    public String getUserInfo(){
        UserInfoModel userInfo = mPrefManager.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        OriginUserInfoModel originUserInfoModel = new OriginUserInfoModel();
        originUserInfoModel.setUserCacheInfo(userInfo);
        originUserInfoModel.setClientKey(userInfo.getClientKey());
        return new Gson().toJson(originUserInfoModel);
    }

    /**
     * An empty key returns the whole JSON. Otherwise the Gson output is reparsed with fastjson: a
     * top-level key wins, then a key inside userCacheInfo, and a key found in neither gives null.
     * Values come back through toString, so a nested object returns as JSON text.
     */
    public String getUserInfo(String key){
        if (TextUtils.isEmpty(key)) {
            return getUserInfo();
        }
        String result = null;
        UserInfoModel userInfo = mPrefManager.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        OriginUserInfoModel originUserInfoModel = new OriginUserInfoModel();
        originUserInfoModel.setUserCacheInfo(userInfo);
        originUserInfoModel.setClientKey(userInfo.getClientKey());
        JSONObject jsonObject = JSONObject.parseObject(new Gson().toJson(originUserInfoModel));
        if (jsonObject.containsKey(key)) {
            result = jsonObject.get(key).toString();
        } else if (jsonObject.containsKey("userCacheInfo")) {
            JSONObject userCacheInfo = JSONObject.parseObject(jsonObject.get("userCacheInfo").toString());
            if (userCacheInfo.containsKey(key)) {
                result = userCacheInfo.get(key).toString();
            }
        }
        return result;
    }
}
