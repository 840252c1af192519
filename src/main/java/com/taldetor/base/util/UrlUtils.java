/*
 * Adds query parameters to URL strings through Android's Uri builder. addUrlParameter keeps a key
 * that is already present, and appendMiniAppShareUid adds randomStr only when that parameter is
 * absent or empty.
 */
package com.taldetor.base.util;

import android.net.Uri;
import android.text.TextUtils;

import com.taldetor.App;

import java.util.Random;

public class UrlUtils {

    public static String appendMiniAppShareUid(String path) {
        try {
            Uri uri = Uri.parse(path);

            // The character table holds the 26 lowercase letters, the 26 uppercase letters and the
            // 10 digits, and three characters are drawn from it at random as the randomStr value.
            if (TextUtils.isEmpty(uri.getQueryParameter("randomStr"))) {
                char[] charTab = new char[26 * 2 + 10];
                int rnd = 0;
                final int len = 3;
                for (int i = 0; i < 26; i++) {
                    charTab[rnd++] = (char) (i + 97);
                }

                for (int i = 0; i < 26; i++) {
                    charTab[rnd++] = (char) (i + 65);
                }

                for (int i = 0; i < 10; i++) {
                    charTab[rnd++] = (char) (i + 48);
                }

                char[] random = new char[len];
                Random r = new Random();
                for (int i = 0; i < len; i++) {
                    random[i] = charTab[r.nextInt(charTab.length)];
                }

                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("randomStr", new String(random));
                path = builder.build().toString();
            }
        } catch (Throwable e) {

        }
        // Any failure while parsing or building is swallowed, and the path comes back unchanged.
        return path;
    }

    public static String addUrlParameter(String url,String key,String value){
        if(TextUtils.isEmpty(url)){
            return url;
        }
        Uri.Builder builder;
        Uri uri = Uri.parse(url);
        builder = uri.buildUpon();
        // getQueryParameter returns null only when the key is missing, so a key present with an
        // empty value is left as it is and never duplicated.
        if(uri.getQueryParameter(key) == null){
            builder.appendQueryParameter(key, value);
        }
        return builder.toString();

    }

    /**
     * 添加clientKey参数到url后缀
     */
    public static String addUrlClientKeyParameter(String webViewPath){
        // The client key is read from the app's preference manager at call time, and it is not
        // added when the URL already has a clientKey.
        return UrlUtils.addUrlParameter(webViewPath,
                "clientKey",
                App.getInstance().getPrefManager().getClientKey());
    }


}
