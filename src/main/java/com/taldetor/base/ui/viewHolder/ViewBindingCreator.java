/*
 * Creates a ViewBinding by reflection: it takes the first type argument of the given class's
 * generic superclass and calls that binding class's static inflate method. One overload inflates
 * with a LayoutInflater alone, the other also passes a parent and an attachToRoot flag. Both
 * return null instead of throwing on failure.
 */
package com.taldetor.base.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingCreator {

    public static <VB extends ViewBinding> VB createViewBinding(Class clazz,LayoutInflater inflater) {
        Type superclass = clazz.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            try {
                // Only the direct superclass is read, so a class two levels below the
                // parameterized base returns null. A type variable in this position fails the cast
                // and also yields null.
                Class<VB> vbClass = (Class<VB>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
                Method inflateMethod = vbClass.getMethod("inflate", LayoutInflater.class);
                VB vb = (VB) inflateMethod.invoke(null, inflater);
                return vb;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <VB extends ViewBinding> VB createViewBinding(Class clazz, LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Type superclass = clazz.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            try {
                Class<VB> vbClass = (Class<VB>) ((ParameterizedType) superclass).getActualTypeArguments()[0];
                Method inflateMethod = vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                VB vb = (VB) inflateMethod.invoke(null, inflater, parent, attachToRoot);
                return vb;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
