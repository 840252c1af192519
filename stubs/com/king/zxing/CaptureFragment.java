// Stand-in for ZXingLite's CaptureFragment (com.king.zxing), which no registry serves with the
// camera stack it needs. There is no camera pipeline here: the fragment shows an empty preview
// area, and whatever decodes a code hands the text to onScanResult.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class CaptureFragment extends Fragment {

    /**
     * Extra holding the scanned text in the result of the host activity.
     */
    public static final String KEY_RESULT = "SCAN_RESULT";

    public static CaptureFragment newInstance() {
        return new CaptureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    /**
     * Default handling of a scan: the host activity finishes with RESULT_OK and the text in the
     * SCAN_RESULT extra.
     */
    public void onScanResult(String result) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
        activity.finish();
    }
}
