/*
 * Static helpers for Android UI code: fragment transactions for both the AndroidX and the platform
 * fragment managers, plus view measuring, view coordinates, WebView settings and margin reading.
 * The add and switch helpers find fragments by a tag built from a converter, by default the
 * fragment's simple class name. If the tag already maps to the same instance, the add is skipped;
 * if it maps to a different instance, that one is removed first. Every transaction ends with
 * commitAllowingStateLoss, so it is queued even after state is saved, and the change may be lost
 * if the host is later restored.
 */
package com.taldetor.base.util;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class WidgetUtil {

    /**
     * The default tag is the simple class name, so two instances of one class share a tag, and
     * switching to the second removes the first.
     */
    public static void switchFragment(FragmentManager fragmentManager, int id, Fragment fragment, Fragment currentFragment) {
        switchFragment(fragmentManager, id, fragment, currentFragment, fragment1 -> fragment1.getClass().getSimpleName());
    }

    /**
     * Hides the current fragment, makes sure the target is attached under its tag, and shows it,
     * all in one transaction. Example: A is shown and B was never added, so A is hidden, B is
     * added with tag "B" and B is shown.
     */
    public static void switchFragment(FragmentManager fragmentManager, int id, Fragment fragment, Fragment currentFragment, IConvertor.One<Fragment, String> tagConvertor) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            // The current fragment is looked up by tag, not used directly, so nothing is hidden if
            // it was never added under the tag the converter gives.
            Fragment fragment1 = fragmentManager.findFragmentByTag(tagConvertor.onHandle(currentFragment));
            if (fragment1 != null) {
                transaction.hide(fragment1);
            }
        }
        Fragment f = fragmentManager.findFragmentByTag(tagConvertor.onHandle(fragment));
        // This is an identity check. If the same instance is already registered, it is only shown.
        // If another instance holds the tag, it is removed so the tag points to one fragment only.
        if (f != fragment) {
            if (f != null)
                transaction.remove(f);
            transaction.add(id, fragment, tagConvertor.onHandle(fragment));
        }
        // show runs on both paths, so a fragment that was hidden earlier is made visible again.
        transaction.show(fragment).commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fragmentManager, int id, List<Fragment> fragments) {
        addFragment(fragmentManager, id, fragments, fragment -> fragment.getClass().getSimpleName());
    }

    /**
     * All adds go into one transaction with a single commit. Every lookup sees the manager before
     * this transaction runs, so two list entries that map to the same tag are both added.
     */
    public static void addFragment(FragmentManager fragmentManager, int id, List<Fragment> fragments, IConvertor.One<Fragment, String> tagConvertor) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            Fragment f = fragmentManager.findFragmentByTag(tagConvertor.onHandle(fragment));
            if (f != fragment) {
                if (f != null)
                    transaction.remove(f);
                transaction.add(id, fragment, tagConvertor.onHandle(fragment));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public static void addFragment(FragmentManager fragmentManager, int id, Fragment fragment) {
        addFragment(fragmentManager, id, fragment, fragment1 -> fragment1.getClass().getSimpleName());
    }

    /**
     * The lookup runs before the transaction. When the same instance is already attached, nothing
     * is committed and the begun transaction is simply dropped.
     */
    public static void addFragment(FragmentManager fragmentManager, int id, Fragment fragment, IConvertor.One<Fragment, String> tagConvertor) {
        Fragment f = fragmentManager.findFragmentByTag(tagConvertor.onHandle(fragment));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (f != fragment) {
            if (f != null)
                transaction.remove(f);
            transaction.add(id, fragment, tagConvertor.onHandle(fragment));
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Removes all given fragments in one commit; an empty list commits an empty transaction.
     */
    public static void removeFragment(FragmentManager fragmentManager, List<Fragment> fragments) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public static void removeFragmentsByTags(FragmentManager fragmentManager, List<String> tags) {
        // Tags are mapped to fragments and tags with no match are dropped, so unknown tags are
        // ignored, not passed to remove.
        List<Fragment> fragments = CollectionUtil.filter(CollectionUtil.convert(tags, fragmentManager::findFragmentByTag), fragment -> fragment != null);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing when no fragment has the tag.
     */
    public static void removeFragmentByTag(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null)
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Replace removes every fragment in the container and adds this one with no tag, so the
     * tag-based helpers here will not find it later.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int id, Fragment fragment) {
        fragmentManager.beginTransaction().replace(id, fragment).commitAllowingStateLoss();
    }

    /**
     * Hide keeps the fragment attached and only hides its view; a later switch or show makes it
     * visible again.
     */
    public static void hideFragment(FragmentManager fragmentManager, Fragment fragment) {
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public static void switchFragment(android.app.FragmentManager fragmentManager, int id, android.app.Fragment fragment, android.app.Fragment currentFragment) {
        switchFragment(fragmentManager, id, fragment, currentFragment, fragment1 -> fragment1.getClass().getSimpleName());
    }

    /**
     * Same logic as the AndroidX switch, applied to the platform fragment classes.
     */
    public static void switchFragment(android.app.FragmentManager fragmentManager, int id, android.app.Fragment fragment, android.app.Fragment currentFragment, IConvertor.One<android.app.Fragment, String> tagConvertor) {
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            android.app.Fragment fragment1 = fragmentManager.findFragmentByTag(tagConvertor.onHandle(currentFragment));
            if (fragment1 != null) {
                transaction.hide(fragment1);
            }
        }
        android.app.Fragment f = fragmentManager.findFragmentByTag(tagConvertor.onHandle(fragment));
        if (f != fragment) {
            if (f != null)
                transaction.remove(f);
            transaction.add(id, fragment, tagConvertor.onHandle(fragment));
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }

    public static void addFragment(android.app.FragmentManager fragmentManager, int id, List<android.app.Fragment> fragments) {
        addFragment(fragmentManager, id, fragments, fragment -> fragment.getClass().getSimpleName());
    }

    /**
     * Same single-transaction batch add as the AndroidX version, with the same duplicate-tag
     * behaviour.
     */
    public static void addFragment(android.app.FragmentManager fragmentManager, int id, List<android.app.Fragment> fragments, IConvertor.One<android.app.Fragment, String> tagConvertor) {
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (android.app.Fragment fragment : fragments) {
            android.app.Fragment f = fragmentManager.findFragmentByTag(tagConvertor.onHandle(fragment));
            if (f != fragment) {
                if (f != null)
                    transaction.remove(f);
                transaction.add(id, fragment, tagConvertor.onHandle(fragment));
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public static void addFragment(android.app.FragmentManager fragmentManager, int id, android.app.Fragment fragment) {
        addFragment(fragmentManager, id, fragment, fragment1 -> fragment1.getClass().getSimpleName());
    }

    /**
     * Commits only when the tag is free or held by a different instance.
     */
    public static void addFragment(android.app.FragmentManager fragmentManager, int id, android.app.Fragment fragment, IConvertor.One<android.app.Fragment, String> tagConvertor) {
        android.app.Fragment f = fragmentManager.findFragmentByTag(tagConvertor.onHandle(fragment));
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (f != fragment) {
            if (f != null)
                transaction.remove(f);
            transaction.add(id, fragment, tagConvertor.onHandle(fragment));
            transaction.commitAllowingStateLoss();
        }
    }

    public static void removeFragments(android.app.FragmentManager fragmentManager, List<android.app.Fragment> fragments) {
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (android.app.Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void removeFragment(android.app.FragmentManager fragmentManager, android.app.Fragment fragment) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public static void removeFragmentsByTags(android.app.FragmentManager fragmentManager, List<String> tags) {
        // Tags with no matching fragment are filtered out before the removals.
        List<android.app.Fragment> fragments = CollectionUtil.filter(CollectionUtil.convert(tags, fragmentManager::findFragmentByTag), fragment -> fragment != null);
        android.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (android.app.Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public static void removeFragmentByTag(android.app.FragmentManager fragmentManager, String tag) {
        android.app.Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null)
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public static void replaceFragment(android.app.FragmentManager fragmentManager, int id, android.app.Fragment fragment) {
        fragmentManager.beginTransaction().replace(id, fragment).commitAllowingStateLoss();
    }

    public static void hideFragment(android.app.FragmentManager fragmentManager, android.app.Fragment fragment) {
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * UNSPECIFIED in both directions lets the view report its wanted size with no limit from the
     * parent; the result is {width, height}. A view can be measured this way before layout, but
     * for MATCH_PARENT views the result only reflects content size.
     */
    public static int[] measure(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new int[]{v.getMeasuredWidth(), v.getMeasuredHeight()};
    }

    /**
     * Returns {x, y} relative to the window that holds the view.
     */
    public static int[] getLocationInWindow(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return loc;
    }

    /**
     * Returns {x, y} on the whole screen; this differs from the window values when the window is
     * offset, as with dialogs.
     */
    public static int[] getLocationOnScreen(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc;
    }

    /**
     * Turns on JavaScript, DOM storage and database storage, fits pages to the screen width and
     * skips the HTTP cache. It changes the WebView's shared settings object in place.
     */
    public static void configWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(false);  //不允许JS自动打开新窗口
        webView.getSettings().setLoadsImagesAutomatically(true);  //自动加载图片
        webView.getSettings()
                .setAllowFileAccess(true);  //允许访问文件
        webView.getSettings()
                .setBuiltInZoomControls(true);  //H5页面允许放大或者缩小内容
        // The later setBuiltInZoomControls(false) overrides the earlier true, so the page ends up
        // with no zoom and no zoom buttons.
        webView.getSettings().setSupportZoom(false);//禁用放大缩小
        webView.getSettings().setBuiltInZoomControls(false); //去除放大缩小按钮
        //页面适应屏幕宽度
        webView.getSettings().setUseWideViewPort(true);
        // Together with wide viewport, this starts pages zoomed out so the content fits the view
        // width.
        webView.getSettings().setLoadWithOverviewMode(true);

        // SINGLE_COLUMN reflows content to fit the view width.
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置默认字体大小
        webView.getSettings().setDefaultFontSize(18);

        // LOAD_NO_CACHE loads every page from the network and never uses the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // Audio and video only start after a user gesture, not on autoplay from script.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
    }

    /**
     * Returns the margins as left, top, right, bottom. Example: MarginLayoutParams with left 8 and
     * top 4 gives (8, 4, 0, 0). Params that are not margin params, or null params, give all zeros.
     */
    public static IField.Four<Integer, Integer, Integer, Integer> getMarginValue(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            return new IField.Four<>(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        } else {
            return new IField.Four<>(0, 0, 0, 0);
        }
    }
}
