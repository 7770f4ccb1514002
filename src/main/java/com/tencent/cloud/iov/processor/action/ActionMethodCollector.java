/*
 * Groups @Action methods by the type that should dispatch them, for one processing round. Each
 * annotated method is filed under its enclosing class or interface; then that type's superclass
 * and directly declared interfaces are walked recursively, and annotated methods found there are
 * filed under the same starting type, so a subtype's list also holds inherited actions. A method
 * that is already listed, or that overrides or is overridden by a listed one, is not added again;
 * an action id repeated in the list is reported as a compile error.
 */
package com.tencent.cloud.iov.processor.action;

import com.tencent.cloud.iov.action.Action;
import com.tencent.cloud.iov.processor.utils.LogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;

/**
 * The action method collector.
 */
class ActionMethodCollector {

    private final ProcessingEnvironment mProcessingEnv;

    private final LogHelper mLogHelper;

    public ActionMethodCollector(ProcessingEnvironment processingEnv) {
        mProcessingEnv = processingEnv;
        Messager messager = processingEnv.getMessager();
        mLogHelper = new LogHelper(messager);
    }

    /**
     * A null realOwner marks a top-level call, where each method is filed under its own enclosing
     * type; a non-null one marks a walk over a supertype's members, where every method found is
     * filed under realOwner.
     */
    private void collectActionMethods(Map<TypeElement, List<ExecutableElement>> actionMap,
                                      Collection<? extends Element> elements, TypeElement realOwner) {
        boolean isSuperInvoking = (realOwner != null);
        for (Element element : elements) {
            // Members without @Action come back null and are skipped, which lets a supertype's
            // whole member list be passed in.
            ExecutableElement method = getMethodElement(element);
            if (method == null) {
                continue;
            }

            TypeElement owner = realOwner;
            if (owner == null) {
                owner = (TypeElement) method.getEnclosingElement();
                // Methods inside enums or other non-class, non-interface types are dropped here.
                if (owner.getKind() != ElementKind.CLASS && owner.getKind() != ElementKind.INTERFACE) {
                    continue;
                }
            }

            List<ExecutableElement> methods = actionMap.get(owner);
            if (methods == null) {
                methods = new ArrayList<>();
                actionMap.put(owner, methods);
            }

            // The supertype walk repeats for every annotated method of the same type; the identity
            // check in isElementOverridden keeps those repeats out of the list.
            if (!isElementOverridden(method, methods, owner)) {
                methods.add(method);
            }

            // super class collect.
            collectSuperClassMethods(actionMap, method, owner);
            // interfaces collect.
            collectInterfacesMethods(actionMap, method, owner);
            if (!isSuperInvoking) {
                realOwner = null;
            }
        }
    }

    private void collectInterfacesMethods(Map<TypeElement, List<ExecutableElement>> actionMap,
                                          ExecutableElement method, TypeElement realOwner) {
        // Only interfaces the enclosing type declares directly; deeper ones are reached when an
        // annotated method found in one of them starts the same walk again.
        for (TypeMirror superInterface :
                ((TypeElement) method.getEnclosingElement()).getInterfaces()) {
            if (superInterface instanceof DeclaredType) {
                DeclaredType declaredType = (DeclaredType) superInterface;
                collectActionMethods(actionMap, ((TypeElement) declaredType.asElement()).getEnclosedElements(),
                        realOwner);
            }
        }
    }

    private void collectSuperClassMethods(Map<TypeElement, List<ExecutableElement>> actionMap,
                                          ExecutableElement method, TypeElement realOwner) {
        TypeMirror superClass = ((TypeElement) method.getEnclosingElement()).getSuperclass();
        // getSuperclass gives a NoType for interfaces and for Object, which fails this test and
        // ends the walk.
        if (superClass instanceof DeclaredType) {
            DeclaredType declaredType = (DeclaredType) superClass;
            collectActionMethods(actionMap, ((TypeElement) declaredType.asElement()).getEnclosedElements(),
                    realOwner);
        }
    }

    private ExecutableElement getMethodElement(Element element) {
        Action action = element.getAnnotation(Action.class);
        if (action == null) {
            return null;
        }
        if (element.getKind() != ElementKind.METHOD) {
            mLogHelper.error("Action annotation should be used for methods only");
            return null;
        }
        return (ExecutableElement) element;
    }

    /**
     * True when method is the same element as one already listed, or either overrides the other as
     * seen from owner, so a subclass method and the annotated method it overrides yield one
     * branch.
     */
    private boolean isElementOverridden(ExecutableElement method,
                                        List<ExecutableElement> methods, TypeElement owner) {
        Elements elements = mProcessingEnv.getElementUtils();
        for (ExecutableElement otherMethod : methods) {
            if (method == otherMethod || elements.overrides(otherMethod, method, owner) ||
                    elements.overrides(method, otherMethod, owner)) {
                return true;
            }
        }
        // Reached only when no override relation exists; a shared action id is logged as an error,
        // yet false is still returned and the method is added.
        for (ExecutableElement otherMethod : methods) {
            String methodActionId = method.getAnnotation(Action.class).value();
            String otherMethodActionId = otherMethod.getAnnotation(Action.class).value();
            if (methodActionId.equals(otherMethodActionId)) {
                mLogHelper.error("Duplicate action id: " + methodActionId);
                return false;
            }
        }
        return false;
    }

    public Map<TypeElement, List<ExecutableElement>> collect(RoundEnvironment roundEnv) {
        Map<TypeElement, List<ExecutableElement>> actionMap = new HashMap<>();

        Collection<? extends Element> annotatedElements = roundEnv.getElementsAnnotatedWith(Action.class);
        collectActionMethods(actionMap, annotatedElements, null);

        return actionMap;
    }

}
