// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.common;

/**
 * One wheel item: an id and the name shown for it.
 */
public class WheelData {

    private final int mId;
    private final String mName;

    public WheelData(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
