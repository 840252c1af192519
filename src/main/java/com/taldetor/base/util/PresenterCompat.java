package com.taldetor.base.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.ui.presenter.BaseView;
import com.taldetor.base.ui.presenter.Presenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter 绑定工具：读取宿主中标注了 {@link Presenter} 的字段
 */
public class PresenterCompat {

    private PresenterCompat() {
    }

    /**
     * Attaches the host as view of each of its presenters. Called after Dagger injection, so the
     * presenter fields are already set. A fragment host passes its activity, which is set once
     * super.onAttach has run.
     */
    public static void inject(Object host) {
        Activity activity = null;
        if (host instanceof Activity) {
            activity = (Activity) host;
        } else if (host instanceof Fragment) {
            activity = ((Fragment) host).getActivity();
        }
        for (BasePresenter<?> presenter : getPresenters(host)) {
            presenter.attach((BaseView) host, activity);
        }
    }

    /**
     * Non-null {@link Presenter} fields of the host, from its own class up through its
     * superclasses. A field that injection left null is skipped.
     */
    public static List<BasePresenter<?>> getPresenters(Object host) {
        List<BasePresenter<?>> presenters = new ArrayList<>();
        for (Class<?> clazz = host.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Presenter.class)) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(host);
                    if (value instanceof BasePresenter) {
                        presenters.add((BasePresenter<?>) value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return presenters;
    }
}
