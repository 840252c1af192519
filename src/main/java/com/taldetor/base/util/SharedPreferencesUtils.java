/*
 * Persists a few app settings in the private preferences file named by fileName, each under its
 * own key constant: three API host strings, a web host string, a guide-shown flag and an
 * operation-message string. Every getter and setter opens that file through App.getInstance(), not
 * through the injected context. Setters use apply(), which updates the in-memory copy at once and
 * writes to disk in the background, so a getter called right after sees the new value. Unset
 * strings read back as an empty string and the unset flag reads back as false.
 */
package com.taldetor.base.util;

import android.app.Application;
import android.content.Context;

import com.taldetor.App;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped as a singleton for Dagger injection and constructed through
 * SharedPreferencesUtils_Factory.
 */
@Singleton
public class SharedPreferencesUtils {

    /**
     * The key names are public so other code can refer to the same entries; renaming one orphans
     * any value already stored under the old name.
     */
    public static final String PREF_API_HOST = "PREF_API_HOST";
    public static final String PREF_ANJIA_API_HOST = "PREF_ANJIA_API_HOST";
    public static final String PREF_LINK_API_HOST = "PREF_LINK_API_HOST";
    public static final String PREF_WEB_HOST = "PREF_WEB_HOST";
    public static final String HAD_GUIDE = "hadGuide";
    public static final String NEED_OPERATION_MESSAGE = "NEED_OPERATION_MESSAGE";

    /**
     * All entries share this one file, so changing the name makes every getter return its default
     * until new values are written.
     */
    private final String fileName = "hft";

    private final Context mContext;

    @Inject
    public SharedPreferencesUtils(Application application) {
        mContext = application;
    }

    public void setApiHost(String apiHost){
        App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().putString(PREF_API_HOST,apiHost).apply();
    }

    public String getApiHost(){
        return App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).getString(PREF_API_HOST,"");
    }

    public void setAnJiaApiHost(String apiHost){
        App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().putString(PREF_ANJIA_API_HOST,apiHost).apply();
    }

    public String getAnJiaApiHost(){
        return App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).getString(PREF_ANJIA_API_HOST,"");
    }

    public void setAnLinkApiHost(String apiHost){
        App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().putString(PREF_LINK_API_HOST,apiHost).apply();
    }

    public String getAnLinkApiHost(){
        return App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).getString(PREF_LINK_API_HOST,"");
    }

    public void setWebHost(String apiHost){
        App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().putString(PREF_WEB_HOST,apiHost).apply();
    }

    public String getWebHost(){
        return App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).getString(PREF_WEB_HOST,"");
    }

    public void setHadGuide(boolean hadGuide){
        App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().putBoolean(HAD_GUIDE,hadGuide).apply();
    }

    public boolean hadGuide(){
        return  App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).getBoolean(HAD_GUIDE,false);
    }

    public void setNeedOperationMessage(String content){
        App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().putString(NEED_OPERATION_MESSAGE,content).apply();
    }

    public String getNeedOperationMessage(){
        return App.getInstance().getSharedPreferences(fileName,Context.MODE_PRIVATE).getString(NEED_OPERATION_MESSAGE,"");
    }

}
