/*
 * Runs a web-based verification page. On create it takes a page address from the intent, or a
 * fixed default, passes it through WebUrlUtils and asks the view to load it. The page calls back
 * through the two JavaScript-exposed methods, which move the work to the UI thread. verifyResult
 * tags the JSON result with the intent's TYPE, posts a GetSmsCodeEvent when ret is 0 and a ticket
 * is present, forwards the JSON to Flutter and finishes the activity. Back press and errors build
 * a result of their own and take the same path.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.taldetor.anjiaFood.ui.common.model.event.GetSmsCodeEvent;
import com.taldetor.anjiaFood.ui.common.utils.WebUrlUtils;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.flutter.call.FlutterNativeCaller;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityScope
public class ActionEffectiveVerifyPresenter extends BasePresenter<ActionEffectiveVerifyContract.View> implements ActionEffectiveVerifyContract.Presenter {

    @Inject
    WebUrlUtils mWebUrlUtils;

    @Inject
    public ActionEffectiveVerifyPresenter() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // The DATA extra may override the page; a missing or empty value falls back to the default
        // address on the next line.
        String url = getIntent().getStringExtra("DATA");
        url = TextUtils.isEmpty(url) ? "https://cdn.app.example/static/verify/smsVerification.html" : url;
        if (TextUtils.isEmpty(url)) {
            errorExit(-3, 4000, "empty");
            return;
        }
        getView().onLoadUrl(mWebUrlUtils.addParamToUrl(url));

    }

    /**
     * The page calls this off the UI thread, so finishing is posted to the UI thread. Closing this
     * way reports no result to Flutter.
     */
    @JavascriptInterface
    public void OnJsCloseWeb() {
        getActivity().runOnUiThread(() -> getActivity().finish());
    }

    /**
     * js接口，处理验证码后处理
     */
    @JavascriptInterface
    public void onJsVerifyResult(String data) {
        getActivity().runOnUiThread(() -> verifyResult(data));
    }

    public void backPress() {
        errorExit(2, 2000, "cancel");
    }

    public void errorExit() {
        errorExit(-2, 3000, "error");
    }

    /**
     * Builds JSON with the same keys a page result carries, so backPress (ret 2, code 2000)
     * reaches Flutter through verifyResult just like a real result.
     */
    public void errorExit(int ret, int errorCode, String errorMessage) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ret", ret);
            jsonObject.put("randstr", null);
            jsonObject.put("ticket", null);
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMessage", errorMessage);
            verifyResult(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void verifyResult(String data) {
        // TYPE defaults to 0. It is written into both the JSON and the event so that listeners can
        // match the request that opened this page.
        int type = getIntent().getIntExtra("TYPE", 0);
        String ticket = null, randstr = null;
        // Stays -1 when data is not valid JSON, so such input counts as a failure and is forwarded
        // as received.
        int ret = -1;
        try {
            JSONObject jsonObject = new JSONObject(data);
            jsonObject.put("type", type);
            ret = (int) jsonObject.get("ret");
            ticket = jsonObject.optString("ticket");
            randstr = jsonObject.optString("randstr");
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (ret == 0) {
            // optString gives an empty string for a missing key, and the literal text "null" is
            // also rejected. With no ticket, no event is posted, but Flutter still gets the
            // result.
            if (!TextUtils.isEmpty(ticket) && !"null".equals(ticket)) {
                GetSmsCodeEvent getSmsCodeEvent = new GetSmsCodeEvent();
                getSmsCodeEvent.setType(type);
                getSmsCodeEvent.setTicket(ticket);
                if (!TextUtils.isEmpty(randstr) && !"null".equals(randstr)) {
                    getSmsCodeEvent.setRandstr(randstr);
                }
                EventBus.getDefault().post(getSmsCodeEvent);
            }
            FlutterNativeCaller.getInstance().actionEffectiveVerifyResult(data);
        } else {
            FlutterNativeCaller.getInstance().actionEffectiveVerifyResult(data);
        }
        // Prevents a second finish when the activity is already closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
