// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.common;

public class WheelViewException extends RuntimeException {

    public WheelViewException(String message) {
        super(message);
    }
}
