package com.app.wlanpass;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each layout to its binding class: layout "foo_bar" is bound by FooBarBindingImpl in
 * com.app.wlanpass.databinding, or in com.yzytmac.commonlib.databinding for the two layouts that
 * library owns. The root of every bound layout carries the tag "layout/foo_bar_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] COMMONLIB_LAYOUTS = {"title_bar_layout", "normal_list_item"};
    private final Map<Integer, Constructor<?>> constructors = new HashMap<>();

    private Constructor<?> constructorFor(View view, int layoutId) {
        if (constructors.containsKey(layoutId)) {
            return constructors.get(layoutId);
        }
        Constructor<?> constructor = null;
        String name = view.getResources().getResourceEntryName(layoutId);
        String pkg = "com.app.wlanpass.databinding.";
        for (String layout : COMMONLIB_LAYOUTS) {
            if (layout.equals(name)) {
                pkg = "com.yzytmac.commonlib.databinding.";
            }
        }
        StringBuilder className = new StringBuilder(pkg);
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            constructor = Class.forName(className.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class);
        } catch (ReflectiveOperationException e) {
            // Not a data-binding layout.
        }
        constructors.put(layoutId, constructor);
        return constructor;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Constructor<?> constructor = constructorFor(view, layoutId);
        if (constructor == null) {
            return null;
        }
        Object tag = view.getTag();
        String expected = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        try {
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BR.NAMES.get(localId);
    }
}
