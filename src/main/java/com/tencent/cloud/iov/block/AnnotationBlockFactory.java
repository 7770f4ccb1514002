/*
 * For a data class, finds a generated companion class named after it with a $LayoutFactory suffix
 * and calls that class's static create(Class) to build the IBlockLayout. Lookup tries the class,
 * then its interfaces, then its superclass chain. The found Method is cached per requested class,
 * so a successful search runs once per class.
 */
package com.tencent.cloud.iov.block;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AnnotationBlockFactory implements IBlockLayoutFactory {

    private static final String CLASS_NAME_POSTFIX = "$LayoutFactory";
    private static final String METHOD_NAME = "create";

    private Map<Class<?>, Method> mCachedFactoryMethods = new HashMap<>();

    /**
     * Example: for com.example.Item the name tried is com.example.Item$LayoutFactory. If that is
     * absent, each interface is searched recursively in declaration order before the superclass,
     * so an interface's factory wins. The method returns null when nothing matches. A generated
     * class without create(Class) throws instead.
     */
    private Method getGeneratedFactoryMethod(Class clz) {
        final String name = clz.getName();
        try {
            Class<?> generatedClass = Class.forName(name + CLASS_NAME_POSTFIX);
            return generatedClass.getDeclaredMethod(METHOD_NAME, Class.class);
        } catch (ClassNotFoundException e) {
            Class[] interfaces = clz.getInterfaces();
            if (interfaces != null && interfaces.length > 0) {
                for (Class item : interfaces) {
                    Method factory = getGeneratedFactoryMethod(item);
                    if (factory != null) {
                        return factory;
                    }
                }
            }

            Class superCls = clz.getSuperclass();
            if (superCls != null) {
                Method factory = getGeneratedFactoryMethod(superCls);
                if (factory != null) {
                    return factory;
                }
            }

            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public <T> IBlockLayout<T> create(Class<? extends T> clazz) {
        // Failed lookups are not cached, so a class without a factory repeats the full search on
        // every call.
        Method method = mCachedFactoryMethods.get(clazz);
        if (method == null) {
            method = getGeneratedFactoryMethod(clazz);
            if (method != null) {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                mCachedFactoryMethods.put(clazz, method);
            }
        }

        if (method == null) {
            throw new IllegalStateException("Missing BlockLayout for "
                + clazz + ": is @Block annotation missed?");
        }

        try {
            // The receiver is null because create is called as a static method. The requested
            // class is passed on, so one factory can serve subtypes.
            return (IBlockLayout<T>) method.invoke(null, clazz);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
