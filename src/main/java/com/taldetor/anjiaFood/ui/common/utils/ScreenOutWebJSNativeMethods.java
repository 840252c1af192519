/*
 * Script bridge for pages shown in a ScreenOutWebFragment. Unlike JSNativeMethods, it answers most
 * calls itself from app-wide state reached through App.getInstance(), not through the fragment.
 * Closing is posted to the main thread because bridge calls arrive on a WebView thread. User info
 * is the stored UserInfoModel wrapped in an OriginUserInfoModel and serialized with Gson.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.taldetor.App;
import com.taldetor.anjiaFood.ui.common.fragment.ScreenOutWebFragment;
import com.taldetor.anjiaFood.ui.common.model.OriginUserInfoModel;
import com.taldetor.anjiaFood.ui.common.model.UserInfoModel;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.flutter.PageRouter;

public class ScreenOutWebJSNativeMethods
{

    ScreenOutWebFragment mScreenOutWebFragment;

    public ScreenOutWebJSNativeMethods(final ScreenOutWebFragment dialogFragment)
    {
        this.mScreenOutWebFragment = dialogFragment;
    }

    @JavascriptInterface
    public void OnJsCloseWeb()
    {
        ReactivexCompat.changeMainThread(() -> mScreenOutWebFragment.dismiss());
    }

    @JavascriptInterface
    public String OnJsGetClientKey()
    {
        String userKey = App.getInstance().getPrefManager().getClientKey();
        return userKey;
    }

    @JavascriptInterface
    public String OnJsGetHost()
    {
        return App.getInstance().getSharedPreferencesUtils().getApiHost();
    }

    @JavascriptInterface
    public void jumpNavtiveURL(String url)
    {
        PageRouter.jumpToPage(url);
    }

    @JavascriptInterface
    public String getUserInfo()
    {
        // Returns null when no user is stored. Otherwise it returns the wrapper's JSON, with the
        // client key copied from the user itself.
        UserInfoModel userInfo = App.getInstance().getPrefManager().getUserInfo();
        if (userInfo != null)
        {
            OriginUserInfoModel originUserInfoModel = new OriginUserInfoModel();
            originUserInfoModel.setUserCacheInfo(userInfo);
            originUserInfoModel.setClientKey(userInfo.getClientKey());
            return new Gson().toJson(originUserInfoModel);
        }
        return null;
    }


    @JavascriptInterface
    public String getUserInfo(String key)
    {
        // A null or empty key falls back to the full user-info JSON.
        if (TextUtils.isEmpty(key))
        {
            return getUserInfo();
        }
        UserInfoModel userInfoModel = App.getInstance().getPrefManager().getUserInfo();
        if (userInfoModel != null)
        {
            OriginUserInfoModel originUserInfoModel = new OriginUserInfoModel();
            originUserInfoModel.setUserCacheInfo(userInfoModel);
            originUserInfoModel.setClientKey(userInfoModel.getClientKey());

            // Serializes with Gson and re-parses with fastjson, so lookups use the serialized
            // field names.
            JSONObject jsonObject = JSONObject.parseObject(new Gson().toJson(originUserInfoModel));
            // Top-level keys are checked first, so a key present on the wrapper is answered from
            // there even when the nested user object has the same key.
            if (jsonObject.containsKey(key))
            {
                return jsonObject.get(key).toString();
            }
            else if (jsonObject.containsKey("userCacheInfo"))
            {
                // The nested user object is re-parsed from its string form and searched one level
                // deep. Keys nested further down, or absent everywhere, give null.
                JSONObject jsonObjectCache = JSONObject.parseObject(jsonObject.get("userCacheInfo").toString());
                if (jsonObjectCache.containsKey(key))
                {
                    return jsonObjectCache.get(key).toString();
                }
            }
        }
        return null;
    }


    @JavascriptInterface
    public int OnJsRootPojectType()
    {
        // Same project-type code as JSNativeMethods.OnJsRootPojectType.
        return 2;
    }
}
