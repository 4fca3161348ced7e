/*
 * Looks up classes through this class's own class loader and picks public methods by name and by
 * whether every argument fits the matching parameter type. findMethod scans getMethods, so
 * inherited public methods count too, and it returns the first match in that array's order, which
 * is unspecified.
 */
package com.ironsource.adqualitysdk.sdk.device;

import java.lang.reflect.Method;
import java.util.List;

// Finds classes and methods by name
final class ReflectionHelper {

    private ReflectionHelper() {
    }

    // The class of that name, initialized or not, or null where there is none
    static Class findClass(String name, boolean initialize) {
        try {
            // Passing false loads the class without running its static initializers.
            return Class.forName(name, initialize, ReflectionHelper.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // The public method of that name whose parameters accept the arguments, or null
    static Method findMethod(Object targetOrClass, String name, List<Object> args) {
        // A Class argument is searched itself, so its static methods can be found; any other
        // object is searched through its runtime class.
        Class<?> type = targetOrClass instanceof Class ? (Class<?>) targetOrClass : targetOrClass.getClass();
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] parameters, List<Object> args) {
        if (parameters.length != args.size()) {
            return false;
        }
        for (int i = 0; i < parameters.length; i++) {
            Object arg = args.get(i);
            // A null argument fits any reference parameter but no primitive one. Otherwise a
            // primitive parameter is boxed first and no widening is applied, so an Integer 5 fits
            // int but not long.
            if (arg == null ? parameters[i].isPrimitive() : !box(parameters[i]).isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        // short is the only primitive left, since no parameter can have type void.
        return Short.class;
    }
}
