/*
 * Plain holder of five authorization fields, read from a map and written back as JSON, with the
 * field names acting as the keys in both directions.
 */
package com.taldetor.base.model;

/**
 * 微信授权信息，字段名与友盟授权结果map的key一致（由map经Gson转换而来），也是回复给flutter的json
 */
public class WXAuthorizationModel {
    /**
     * No other serialized name is declared, so renaming any field changes its key and breaks the
     * mapping both to and from JSON.
     */
    private String openid;
    private String unionid;
    private String name;
    private String iconurl;
    private String gender;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
