package com.dralabex.baselib.utils.other;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates an instance of a type argument of the object's generic superclass.
 */
public class TUtil {

    private TUtil() {
    }

    /**
     * Returns a new instance of the i-th type argument given by o's class to its superclass, or
     * null when the superclass is raw or the type can't be instantiated.
     */
    public static <T> T getT(Object o, int i) {
        Type superType = o.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
        if (i >= args.length || !(args[i] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
