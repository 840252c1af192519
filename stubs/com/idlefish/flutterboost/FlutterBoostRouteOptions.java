// Stand-in for FlutterBoost's FlutterBoostRouteOptions (not on any registry).
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostRouteOptions {
    private final String mPageName;
    private final Map<String, Object> mArguments;
    private final String mUniqueId;

    private FlutterBoostRouteOptions(Builder builder) {
        mPageName = builder.mPageName;
        mArguments = builder.mArguments;
        mUniqueId = builder.mUniqueId;
    }

    public String pageName() {
        return mPageName;
    }

    public Map<String, Object> arguments() {
        return mArguments;
    }

    public String uniqueId() {
        return mUniqueId;
    }

    public static class Builder {
        private String mPageName;
        private Map<String, Object> mArguments;
        private String mUniqueId;

        public Builder pageName(String pageName) {
            mPageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            mArguments = arguments;
            return this;
        }

        public Builder uniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
