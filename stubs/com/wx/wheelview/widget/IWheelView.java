// Stand-in for the WheelView library (com.wx.wheelview), which no registry serves.
package com.wx.wheelview.widget;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * What a wheel offers to its users.
 */
public interface IWheelView<T> {

    void setWheelSize(int size);

    void setLoop(boolean loop);

    void setWheelData(List<T> list);

    void setWheelAdapter(BaseWheelAdapter<T> adapter);

    void setWheelClickable(boolean clickable);
}
