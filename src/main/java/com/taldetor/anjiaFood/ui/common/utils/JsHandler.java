/*
 * Static registry that maps action names to JsHandleUtil handlers. It is filled once in a static
 * block. filer returns the handler for a name, or null for a name that was never registered.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import java.util.HashMap;
import java.util.Map;

public abstract class JsHandler {

    public static final String JS_ROUTER_URL = "js_router_url";

    private static Map<String, JsHandleUtil> jsHandleMap = new HashMap<>();

    static {

        jsHandleMap.put(JS_ROUTER_URL, new JsRouterHandler(JS_ROUTER_URL));

    }



    public static JsHandleUtil filer(String name) {
        return jsHandleMap.get(name);
    }

}
