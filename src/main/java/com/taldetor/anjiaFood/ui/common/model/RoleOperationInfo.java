/*
 * Stores a permission group as an insertion-ordered, string-keyed map that can travel in an
 * Android Parcel. writeToParcel writes the whole map with writeMap, and the Parcel constructor
 * reads it back into the map itself with readMap.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

/**
 * 权限组模型（UserInfoModel.roleOpers的元素）
 * 由flutter传入的用户信息经Gson转换而来，并原样交给网页；原生代码不读取其中的字段，
 * 所以按map保存收到的全部key和值，转换前后内容不变
 */
public class RoleOperationInfo extends LinkedHashMap<String, Object> implements Parcelable {

    public RoleOperationInfo() {
    }

    protected RoleOperationInfo(Parcel in) {
        // This class's class loader is passed so that values written by writeMap whose classes
        // need loading can be re-created when read.
        in.readMap(this, RoleOperationInfo.class.getClassLoader());
    }

    public static final Creator<RoleOperationInfo> CREATOR = new Creator<RoleOperationInfo>() {
        @Override
        public RoleOperationInfo createFromParcel(Parcel in) {
            return new RoleOperationInfo(in);
        }

        @Override
        public RoleOperationInfo[] newArray(int size) {
            return new RoleOperationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this);
    }
}
