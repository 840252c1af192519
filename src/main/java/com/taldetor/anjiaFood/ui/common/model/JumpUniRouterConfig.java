/*
 * Holds a list of action-to-router pairs and looks up a router by action name, ignoring case. The
 * outer config and its nested entry type are both Parcelable and Serializable. The config parcels
 * its list with writeTypedList and rebuilds it through the nested class's CREATOR, and each entry
 * parcels its two strings in the order action, then router.
 */
package com.taldetor.anjiaFood.ui.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.taldetor.base.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;

public class JumpUniRouterConfig implements Parcelable,Serializable {

    private List<JumpUniRouterInfo> list;

    public List<JumpUniRouterInfo> getList() {
        return list;
    }

    public void setList(List<JumpUniRouterInfo> list) {
        this.list = list;
    }


    public String getRouter(String name) {
        // Keeps the entries whose action equals name, ignoring case. A null action simply does not
        // match, because equalsIgnoreCase(null) is false. It then asks CollectionUtil.get for the
        // element at index 0 of the matches, mapped through getRouter, with "" as the fallback
        // value. When several entries share an action, the first one in list order wins. The
        // lambda reads c.action directly, which Java allows because the nested class belongs to
        // this outer class.
        return CollectionUtil.get(CollectionUtil.filter(list, c -> name.equalsIgnoreCase(c.action)), 0, JumpUniRouterInfo::getRouter, "");
    }

    public JumpUniRouterConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1, and createTypedArrayList restores it as null.
        dest.writeTypedList(this.list);
    }

    public void readFromParcel(Parcel source) {
        // Elements are rebuilt with JumpUniRouterInfo.CREATOR, matching the writeTypedList call
        // above.
        this.list = source.createTypedArrayList(JumpUniRouterInfo.CREATOR);
    }

    protected JumpUniRouterConfig(Parcel in) {
        this.list = in.createTypedArrayList(JumpUniRouterInfo.CREATOR);
    }

    public static final Parcelable.Creator<JumpUniRouterConfig> CREATOR = new Parcelable.Creator<JumpUniRouterConfig>() {
        @Override
        public JumpUniRouterConfig createFromParcel(Parcel source) {
            return new JumpUniRouterConfig(source);
        }

        @Override
        public JumpUniRouterConfig[] newArray(int size) {
            return new JumpUniRouterConfig[size];
        }
    };


    /**
     * A single mapping from an action name to a router string. Its parcel layout is action first,
     * then router, and all three parcel methods must keep that order.
     */
    public static class JumpUniRouterInfo implements Parcelable,Serializable {

        private String action;
        private String router;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getRouter() {
            return router;
        }

        public void setRouter(String router) {
            this.router = router;
        }


        public JumpUniRouterInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.action);
            dest.writeString(this.router);
        }

        public void readFromParcel(Parcel source) {
            this.action = source.readString();
            this.router = source.readString();
        }

        protected JumpUniRouterInfo(Parcel in) {
            this.action = in.readString();
            this.router = in.readString();
        }

        public static final Parcelable.Creator<JumpUniRouterInfo> CREATOR = new Parcelable.Creator<JumpUniRouterInfo>() {
            @Override
            public JumpUniRouterInfo createFromParcel(Parcel source) {
                return new JumpUniRouterInfo(source);
            }

            @Override
            public JumpUniRouterInfo[] newArray(int size) {
                return new JumpUniRouterInfo[size];
            }
        };
    }
}
