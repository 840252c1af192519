/*
 * Plain holder for a page's name, its unique id and an optional map of parameters; the
 * two-argument constructor leaves params null.
 */
package com.taldetor.flutter.model;

import java.util.Map;

/**
 * 封装页面信息
 */
public class PageInfo {

    public String pageName;
    public String uniqueId;
    public Map<String, Object> params;

    public PageInfo(String pageName, String uniqueId) {
        this.pageName = pageName;
        this.uniqueId = uniqueId;
    }

    public PageInfo(String pageName, String uniqueId, Map<String, Object> params) {
        this.pageName = pageName;
        this.uniqueId = uniqueId;
        this.params = params;
    }
}
