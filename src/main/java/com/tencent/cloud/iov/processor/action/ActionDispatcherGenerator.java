/*
 * For one type holding @Action methods, writes a public final class with a static dispatch(target,
 * actionId, args) method. That method is an if/else-if chain comparing actionId with each action
 * id; a match calls the method on target, casting each args element to its parameter type, and
 * returns true, while no match returns false. generate runs the steps in a fixed order: signature,
 * branches, closing else, trailing return, class, then the file goes into the target type's
 * package.
 */
package com.tencent.cloud.iov.processor.action;

import javapoet.ClassName;
import javapoet.JavaFile;
import javapoet.MethodSpec;
import javapoet.TypeName;
import javapoet.TypeSpec;

import com.tencent.cloud.iov.action.Action;

import java.io.IOException;
import java.util.List;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;

/**
 * The action dispatcher generator.
 */
class ActionDispatcherGenerator {

    private static final String CLASS_NAME_POSTFIX = "$ActionDispatcher";

    private static final String METHOD_NAME = "dispatch";

    private final ProcessingEnvironment mProcessingEnv;

    public ActionDispatcherGenerator(ProcessingEnvironment processingEnv) {
        mProcessingEnv = processingEnv;
    }

    /**
     * One branch per method in list order; the first opens the chain with if, later ones continue
     * it with else if, and the chain is left open for addNotDefinedFlow to close.
     */
    private void addControlFlow(MethodSpec.Builder methodBuilder,
                                List<ExecutableElement> methods) {
        boolean isFirst = true;
        for (ExecutableElement method : methods) {
            Action action = method.getAnnotation(Action.class);

            String actionId = action.value();
            String controlStatement = isFirst ? "if" : "else if";
            String methodName = method.getSimpleName().toString();
            StringBuilder sb = getParameterString(method);
            if (isFirst) {
                // $S quotes the id as a literal: id "open" with method onOpen(String) emits if
                // ("open".equals(actionId)) { target.onOpen((java.lang.String) args[0]); }.
                methodBuilder.beginControlFlow("$L ($S.equals(actionId))", controlStatement, actionId);
                isFirst = false;
            } else {
                methodBuilder.nextControlFlow("$L ($S.equals(actionId))", controlStatement, actionId);
            }
            methodBuilder.addStatement("target.$L($L)", methodName, sb.toString());
        }
    }

    /**
     * Closes the chain with else { return false; }, so an unknown id returns before the return
     * true that follows.
     */
    private void addNotDefinedFlow(MethodSpec.Builder methodBuilder) {
        methodBuilder.nextControlFlow("else")
                .addStatement("return false")
                .endControlFlow();
    }

    private void addReturnStatement(MethodSpec.Builder methodBuilder) {
        // Reached only after a matching branch has run, because the else branch already returned.
        methodBuilder.addStatement("return true");
    }

    private TypeSpec.Builder createClass(TypeElement targetType,
                                         MethodSpec.Builder methodBuilder) {
        return TypeSpec.classBuilder(getDispatcherClassName(targetType, mProcessingEnv))
                .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                .addMethod(methodBuilder.build());
    }

    /**
     * The last parameter's type is built with ClassName.bestGuess from the text "Object...",
     * naming the args array that each branch indexes into.
     */
    private MethodSpec.Builder createMethod(TypeElement targetType) {
        return MethodSpec.methodBuilder(METHOD_NAME)
                .addModifiers(Modifier.PUBLIC, Modifier.STATIC)
                .returns(boolean.class)
                .addParameter(TypeName.get(targetType.asType()), "target")
                .addParameter(String.class, "actionId")
                .addParameter(ClassName.bestGuess("Object..."), "args");
    }

    /**
     * Drops the package prefix and joins nested type names with $: com.a.Outer.Inner in package
     * com.a gives Outer$Inner$ActionDispatcher.
     */
    public static String getDispatcherClassName(TypeElement serviceElement, ProcessingEnvironment env) {
        String packageName = env.getElementUtils().getPackageOf(serviceElement).getQualifiedName().toString();
        // The extra 1 skips the dot after the package name.
        int packageLen = packageName.length() + 1;
        return serviceElement.getQualifiedName().toString().substring(packageLen).replace('.', '$')
                + CLASS_NAME_POSTFIX;
    }

    /**
     * Builds the call's argument text with one cast per parameter by position, e.g. (int) args[0]
     * then (java.lang.String) args[1]; no parameters give an empty builder and a call like
     * target.m().
     */
    private StringBuilder getParameterString(ExecutableElement method) {
        StringBuilder sb = new StringBuilder();
        List<? extends VariableElement> params = method.getParameters();
        if (params == null || params.isEmpty()) {
            return sb;
        }

        boolean isFirst = true;
        for (int i = 0; i < params.size(); i++) {
            VariableElement param = params.get(i);

            if (!isFirst) {
                // The separator holds a newline, so each argument after the first starts on its
                // own line in the generated source.
                sb.append("\n, ");
            }

            sb.append("(")
                    .append(param.asType().toString())
                    .append(") args[")
                    .append(i)
                    .append("]");

            isFirst = false;
        }

        return sb;
    }

    private void writeToFile(TypeElement targetType, TypeSpec.Builder builder)
            throws IOException {
        // The dispatcher shares the target's package, matching the package-relative name
        // getDispatcherClassName builds.
        String packageName = mProcessingEnv.getElementUtils().getPackageOf(targetType).getQualifiedName().toString();
        JavaFile.builder(packageName, builder.build())
                .build()
                .writeTo(mProcessingEnv.getFiler());
    }

    public void generate(TypeElement targetType, List<ExecutableElement> methods) throws IOException {
        MethodSpec.Builder methodBuilder = createMethod(targetType);
        addControlFlow(methodBuilder, methods);
        // Must follow addControlFlow, because nextControlFlow continues the chain it opened.
        addNotDefinedFlow(methodBuilder);
        addReturnStatement(methodBuilder);

        TypeSpec.Builder builder = createClass(targetType, methodBuilder);
        writeToFile(targetType, builder);
    }
}
