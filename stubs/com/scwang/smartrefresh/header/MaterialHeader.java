// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any registry).
// A plain View: the spinner drawing is left out.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}
