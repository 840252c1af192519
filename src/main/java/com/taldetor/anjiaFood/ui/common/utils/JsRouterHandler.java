/*
 * Handles the router action by passing the first argument to PageRouter.jumpToPage. It ignores the
 * fragment and any further arguments, and does nothing when no argument, or an empty first
 * argument, is given.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import android.text.TextUtils;

import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;
import com.taldetor.flutter.PageRouter;

public class JsRouterHandler implements JsHandleUtil {

    private String name;

    public JsRouterHandler(String name){
        this.name = name;
    }

    @Override
    public void handle(WebFragment mFragment, String... data) {

        if(data.length > 0 && !TextUtils.isEmpty(data[0])){
            PageRouter.jumpToPage( data[0]);
        }
    }
}
