/*
 * Annotation processor, registered through AutoService, that turns @Action methods into generated
 * dispatcher classes. init builds the collector, generator and logger from the processing
 * environment; each round the collector groups methods by target type and the generator writes one
 * dispatcher per type. Any exception is logged as an error message instead of propagating, and
 * true is returned every round, claiming @Action.
 */
package com.tencent.cloud.iov.processor.action;

import com.google.auto.service.AutoService;
import com.tencent.cloud.iov.action.Action;
import com.tencent.cloud.iov.processor.utils.LogHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;

/**
 * The action processor.
 */
@AutoService(Processor.class)
public class ActionProcessor extends AbstractProcessor {

    /**
     * Set in init, which the processing framework calls before process.
     */
    private ActionMethodCollector mActionMethodCollector;

    private ActionDispatcherGenerator mActionDispatcherGenerator;

    private LogHelper mLogHelper;

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> supportedTypes = new HashSet<>(1);
        supportedTypes.add(Action.class.getCanonicalName());
        return supportedTypes;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        mActionMethodCollector = new ActionMethodCollector(processingEnv);
        mActionDispatcherGenerator = new ActionDispatcherGenerator(processingEnv);
        mLogHelper = new LogHelper(processingEnv.getMessager());
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        try {
            Map<TypeElement, List<ExecutableElement>> actionMap = mActionMethodCollector.collect(roundEnv);
            // collect never returns null; an empty map occurs in rounds with no new @Action
            // elements, such as rounds over generated sources.
            if (actionMap == null || actionMap.isEmpty()) {
                return true;
            }
            // One dispatcher per type; an exception for one type, e.g. the Filer refusing to
            // recreate an existing file, jumps to the catch and skips the types after it.
            for (TypeElement targetType : actionMap.keySet()) {
                mActionDispatcherGenerator.generate(targetType, actionMap.get(targetType));
            }
        } catch (Exception e) {
           mLogHelper.error("ActionProcessor is error : " + e.toString());
        }
        // True claims @Action, so no later processor is asked to handle it.
        return true;
    }
}
