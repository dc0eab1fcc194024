package com.privetix.framework.utils;

import java.lang.reflect.Method;

/**
 * Looks up methods, including non-public ones of the class and its superclasses.
 */
public class ReflectUtils {

    /** The method, made accessible, or null when the class has none of that name and parameters. */
    public static Method getMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
