package com.privetix.framework.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射类方法
 */
public class Reflection {

    /**
     * 把数组用给出的字符串拼接成一个大的字符串。
     *
     * @param array     array
     * @param separator separator
     * @return 拼接后的字符串。
     * @throws NullPointerException <p>exception</p>
     */
    private static <T> String toString(final T[] array, final String separator) {
        // Both arguments are required and an empty array yields "". Separators go only between
        // elements, so {int.class, String.class} with ", " gives "int, class java.lang.String".
        // Null elements print as "null".
        if (array == null || separator == null) {
            throw new NullPointerException();
        }
        final String s;
        if (array.length == 0) {
            s = "";

        } else {
            final StringBuilder sb = new StringBuilder();
            sb.append(array[0]);
            for (int i = 1; i < array.length; i++) {
                sb.append(separator).append(array[i]);
            }
            s = sb.toString();
        }
        return s;
    }


    /**
     * 在类及其父类中查找声明的Method.
     *
     * @param clz
     * @param name
     * @param parameterTypes
     * @return method
     * @throws NoSuchMethodException <p>exception</p>
     */
    public static Method getMethod(final Class<?> clz,
                                   final String name,
                                   final Class<?>... parameterTypes)
            throws NoSuchMethodException {
        // Searches the class itself first, then each superclass in turn, so the nearest
        // declaration wins and private or protected methods of ancestors are found. Interfaces are
        // never searched. getSuperclass returns null above Object, which ends the loop.
        Class<?> c = clz;
        while (c != null) {
            try {
                final Method m = c.getDeclaredMethod(name, parameterTypes);
                return m;
            } catch (NoSuchMethodException e) {
                c = c.getSuperclass();
            }
        }
        // The message names the starting class, not the class where the search ended.
        throw new NoSuchMethodException(
                clz.getName() + "." + name + "(" + toString(parameterTypes, ", ") + ")");
    }


    public static Constructor<?> getConstructor(Class<?> pClass,
                                                Class<?>... parameterTypes) {
        Constructor constructor = null;
        try {
            // Only public constructors are matched. When none matches, the stack trace is printed
            // and null is returned, so callers must check for null.
            constructor = pClass.getConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return constructor;
    }

    /**
     * Create an instance.
     *
     * @param pClassName The class name.
     * @return The Object or null.
     */
    public static Object newInstance(final String pClassName) {
        return newInstance(pClassName, new Class[]{});
    }

    /**
     * Create an instance.
     *
     * @param pClassName The class name.
     * @return The Object or null.
     */
    public static Object newInstance(final String pClassName,
                                     final ClassLoader classLoader) {
        try {
            // loadClass does not run static initializers; they run when the constructor is
            // invoked. A null classLoader throws a NullPointerException, which is not caught.
            Class<?> pClass = classLoader.loadClass(pClassName);
            if (pClass != null) {
                return newInstance(pClass, new Class[]{});
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Create an instance.
     *
     * @param pClassName     The class name.
     * @param parametersType The parameters type.
     * @param parameters     The parameters.
     * @return The Object or null.
     */
    public static Object newInstance(final String pClassName,
                                     final Class<?>[] parametersType,
                                     final Object... parameters) {
        Object o = null;
        try {
            // Class.forName resolves the name with this class's defining loader and initializes
            // the class; use an overload taking a ClassLoader to choose another loader.
            Class<?> cls = Class.forName(pClassName);
            o = newInstance(cls, parametersType, parameters);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Create an instance.
     *
     * @param className      The class name.
     * @param classLoader    The class's classLoader.
     * @param parametersType The parameters type.
     * @param parameters     The parameters.
     * @return The Object or null.
     */
    public static Object newInstance(final String className,
                                     final ClassLoader classLoader,
                                     final Class<?>[] parametersType,
                                     final Object... parameters) {
        try {
            Class<?> pClass = classLoader.loadClass(className);
            if (pClass != null) {
                return newInstance(pClass, parametersType, parameters);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Create an instance.
     *
     * @param pClass         The class.
     * @param parametersType The parameters type.
     * @param parameters     The parameters.
     * @return The Object or null.
     */
    public static Object newInstance(final Class<?> pClass,
                                     final Class<?>[] parametersType,
                                     final Object... parameters) {
        try {
            // Only public constructors are found. Any failure gives a null return after the stack
            // trace is printed. That includes an exception thrown by the constructor itself, which
            // arrives wrapped in InvocationTargetException. Primitive parameters take boxed values
            // in parameters.
            Constructor<?> constructor = pClass.getConstructor(parametersType);
            return constructor.newInstance(parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取成员变量值
     *
     * @param clz      类对象
     * @param instance 成员对象
     * @param field    成员变量
     * @return Object
     */
    public static Object getField(final Class<?> clz,
                                  final Object instance,
                                  final String field) {
        try {
            // getDeclaredField sees only fields declared on clz, not inherited ones, so pass the
            // declaring class. For a static field, instance is ignored and may be null. Primitive
            // values come back boxed.
            Field f = clz.getDeclaredField(field);
            // Needed so private fields can be read.
            f.setAccessible(true);
            return f.get(instance);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Invoke a method.
     *
     * @param instance The Object.
     * @param method   The method.
     * @return The method return value or null.
     */
    public static Object invoke(final Object instance, final String method) {
        return invoke(instance, method, new Class[]{});
    }

    /**
     * Invoke a method.
     *
     * @param instance       The Object.
     * @param pMethod        The method.
     * @param parametersType The parameters type.
     * @param parameters     The values of the parameters.
     * @return The method return value or null.
     */
    public static Object invoke(final Object instance,
                                final String pMethod,
                                final Class<?>[] parametersType,
                                final Object... parameters) {
        try {
            // Resolves against the runtime class of instance, so a null instance throws a
            // NullPointerException that is not caught. A void method and a failed call both return
            // null.
            Method method = getMethod(instance.getClass(), pMethod,
                    parametersType);
            method.setAccessible(true);
            return method.invoke(instance, parameters);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Invoke a static method.
     *
     * @param className The class name.
     * @param method    The method.
     * @return The method return value or null.
     */
    public static Object invokeStatic(final String className,
                                      final String method) {
        return invokeStatic(className, method, new Class[]{});
    }

    /**
     * Invoke a static method.
     *
     * @param pClassName     The class name.
     * @param pMethod        The method.
     * @param parametersType The parameters type.
     * @param parameters     The values of the parameters.
     * @return The method return value or null.
     */
    public static Object invokeStatic(final String pClassName,
                                      final String pMethod,
                                      final Class<?>[] parametersType,
                                      final Object... parameters) {
        Object o = null;
        try {
            // Class.forName initializes the class, running static initializers before the call.
            Class<?> cls = Class.forName(pClassName);
            o = invokeStatic(cls, pMethod, parametersType,
                    parameters);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Invoke a static method.
     *
     * @param className   The class name.
     * @param classLoader The class's classLoader.
     * @param method      The method.
     * @return The method return value or null.
     */
    public static Object invokeStatic(final String className,
                                      final ClassLoader classLoader,
                                      final String method) {
        return invokeStatic(className, classLoader, method, new Class[]{});
    }

    /**
     * Invoke a static method.
     *
     * @param className      The class name.
     * @param classLoader    The class's classLoader.
     * @param method         The method.
     * @param parametersType The parameters type.
     * @param parameters     The values of the parameters.
     * @return The method return value or null.
     */
    public static Object invokeStatic(final String className,
                                      final ClassLoader classLoader,
                                      final String method,
                                      final Class<?>[] parametersType,
                                      final Object... parameters) {
        try {
            Class<?> cls = classLoader.loadClass(className);
            if (cls != null) {
                return invokeStatic(cls, method, parametersType, parameters);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Invoke a static method.
     *
     * @param clz    The class.
     * @param method The method.
     * @return The method return value or null.
     */
    public static Object invokeStatic(final Class<?> clz,
                                      final String method) {
        return invokeStatic(clz, method, new Class[]{});
    }

    /**
     * Invoke a static method.
     *
     * @param pClass         The class.
     * @param pMethod        The method.
     * @param parametersType The parameters type.
     * @param parameters     The values of the parameters.
     * @return The method return value or null.
     */
    public static Object invokeStatic(final Class<?> pClass,
                                      final String pMethod,
                                      final Class<?>[] parametersType,
                                      final Object... parameters) {
        try {
            // Unlike invoke, this uses getMethod, so only public methods, including inherited
            // public ones, are found. The receiver argument is ignored for static methods. A
            // non-static match fails with IllegalArgumentException, which is caught and gives
            // null.
            Method method = pClass.getMethod(pMethod, parametersType);
            method.setAccessible(true);
            return method.invoke(pClass, parameters);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

}
