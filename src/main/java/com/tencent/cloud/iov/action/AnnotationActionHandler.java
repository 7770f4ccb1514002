/*
 * Routes an action from a sender object to static dispatch methods found by reflection. There is
 * one for each class in the sender's type hierarchy that has a companion class named with the
 * $ActionDispatcher suffix. The first handleAction call for a sender class walks the class, its
 * interfaces and its superclasses, then caches the list of methods it found, even when that list
 * is empty. Each call invokes the cached methods in order until one returns true. Finding no
 * methods, or no method that claims the action, ends in IllegalStateException.
 */
package com.tencent.cloud.iov.action;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnnotationActionHandler implements IActionHandler {

    /**
     * 分发类的函数名
     */
    private static final String METHOD_NAME = "dispatch";

    /**
     * 分发类的类名后缀
     */
    private static final String CLASS_NAME_POSTFIX = "$ActionDispatcher";

    /**
     * Keyed by the sender's runtime class. Each list is in search order, so a class's own
     * dispatcher is tried before those of its interfaces and its superclass.
     */
    private final Map<Class<?>, List<Method>> mCachedDispatchMethods;

    public AnnotationActionHandler() {
        mCachedDispatchMethods = new HashMap<>();
    }

    /*
     *
     * 搜索对应的分发类
     * */
    private void collectGeneratedDispatchMethods(Class<?> clazz, List<Method> dispatchMethods) {
        final String originClassName = clazz.getName();
        try {
            // For example, sender class com.a.Foo is looked up as com.a.Foo$ActionDispatcher,
            // which must declare dispatch(Foo, String, Object[]).
            Class<?> dispatchClass = Class.forName(originClassName + CLASS_NAME_POSTFIX);
            //获取分发类的具体函数
            Method aimMethod =
                    dispatchClass.getDeclaredMethod(METHOD_NAME, clazz, String.class, Object[].class);
            //判断是否可访问
            if (!aimMethod.isAccessible()) {
                aimMethod.setAccessible(true);
            }
            dispatchMethods.add(aimMethod);
        } catch (ClassNotFoundException e) {
            // do nothing, there's maybe no action defined in the class
        } catch (NoSuchMethodException e) {
            // should never happen
            throw new RuntimeException(e);
        } finally {
            // Runs in finally so the walk still goes upward when this class has no dispatcher
            // class.
            collectSuperGeneratedMethods(clazz, dispatchMethods);
        }
    }


    private void collectSuperGeneratedMethods(Class<?> clazz, List<Method> dispatchMethods) {
        // Interfaces are searched before the superclass, depth first. An interface reached along
        // two paths has its dispatcher collected once per path.
        for (Class<?> superClass : clazz.getInterfaces()) {
            collectGeneratedDispatchMethods(superClass, dispatchMethods);
        }

        Class<?> superClass = clazz.getSuperclass();
        // Null for Object and for interfaces, which ends the walk.
        if (superClass != null) {
            collectGeneratedDispatchMethods(superClass, dispatchMethods);
        }
    }

    @Override
    public boolean handleAction(Object sender, String actionId, Object... args) {
        final Class<?> senderClass = sender.getClass();

        try {
            List<Method> dispatchMethods = mCachedDispatchMethods.get(senderClass);
            if (dispatchMethods == null) {
                dispatchMethods = new ArrayList<>();
               /*
               对应的sender，搜索用$ActionDispatcher根据注解注入的源码的进行分发。
               也就是说，分发的具体逻辑不在这里，而是在对应的生成的文件中。
               */
                collectGeneratedDispatchMethods(senderClass, dispatchMethods);
                // An empty list is cached too, so a class without dispatchers fails on later calls
                // without any reflection.
                mCachedDispatchMethods.put(senderClass, dispatchMethods);
            }

            if (dispatchMethods.isEmpty()) {
                throw new IllegalStateException("Missing @Action annotation for "
                        + sender + " with actionId[" + actionId + "]");
            }

            /*
            invoke 通过反射来执行对应的方法。也就是我们放在方法里面的具体业务逻辑。
            */
            for (Method dispatchMethod : dispatchMethods) {
                // The null receiver means dispatch must be static. All extra arguments travel as
                // one Object[]. The Boolean result is unboxed, and true means that method handled
                // actionId, which stops the loop.
                if ((boolean) dispatchMethod.invoke(null, sender, actionId, args)) {
                    return true;
                }
            }

        } catch (IllegalAccessException | InvocationTargetException e) {
            // An exception thrown inside a dispatch method arrives wrapped in
            // InvocationTargetException and is rethrown wrapped again.
            throw new RuntimeException(e);
        }

        throw new IllegalStateException("No action is defined for "
                + sender + " with actionId[" + actionId + "]");
    }

}
