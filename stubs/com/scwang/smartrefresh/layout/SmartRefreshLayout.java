// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry).
// No layout in the app uses the widget itself, so nothing ever asks for the app-wide defaults.
package com.scwang.smartrefresh.layout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;

public class SmartRefreshLayout {

    /**
     * Would build the header of every refresh layout that sets none of its own.
     */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
    }

    /**
     * Would build the footer of every refresh layout that sets none of its own.
     */
    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
    }
}
