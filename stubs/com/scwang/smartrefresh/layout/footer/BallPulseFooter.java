// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry).
// A plain View: the pulsing balls are left out.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class BallPulseFooter extends View implements RefreshFooter {
    public BallPulseFooter(Context context) {
        super(context);
    }
}
