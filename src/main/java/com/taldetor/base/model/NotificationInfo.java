/*
 * Data holder for one notification: title and content are the text shown, and params carries
 * string key-value pairs.
 */
package com.taldetor.base.model;

import java.util.Map;

/**
 * 通知栏消息，字段名与flutter端createNotifications传入的json一致
 * params中的router为点击通知后打开的页面
 */
public class NotificationInfo {
    private String title;
    private String content;
    /**
     * params stays null unless it is set, so readers must check it before looking up router.
     */
    private Map<String, String> params;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
