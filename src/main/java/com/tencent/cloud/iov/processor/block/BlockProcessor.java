/*
 * Compile-time annotation processor that creates, for each class annotated with @Block, a factory
 * class linking a block data type to that layout. The data type is the first type argument of the
 * annotated class's direct superclass. generatorLayoutFactory names the factory after that type
 * and gives it a static create method that builds the layout, and writeToFile puts it in the data
 * type's package. AutoService registers the processor, and failures are reported as compiler
 * errors through LogHelper.
 */
package com.tencent.cloud.iov.processor.block;

import com.google.auto.service.AutoService;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;
import com.tencent.cloud.iov.block.Block;
import com.tencent.cloud.iov.processor.utils.LogHelper;

import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.Processor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;

/**
 * 注解区块布局，创建区块数据对应的布局工厂类
 */
@AutoService(Processor.class)
public class BlockProcessor extends AbstractProcessor {

    /**
     * Suffix added to the data type's simple name, so ITextBlockItem becomes
     * ITextBlockItem$LayoutFactory.
     */
    private static final String CLASS_NAME_POSTFIX = "$LayoutFactory";
    private static final String METHOD_NAME = "create";

    /**
     * Set in init, which the compiler calls before process, so process can report errors through
     * it.
     */
    private LogHelper mLogHelper;

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        Set<String> set = new HashSet<>(1);
        set.add(Block.class.getCanonicalName());
        return set;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        mLogHelper = new LogHelper(processingEnv.getMessager());
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {
        try {
            LinkedHashMap<String, Map<TypeMirror, Element>> viewClassProxyMap = new LinkedHashMap<>();

            for (Element element : roundEnvironment.getElementsAnnotatedWith(Block.class)) {
                // A non-class element, or a superclass without type arguments below, returns true
                // at once, so later @Block elements in this round get no factory.
                if (element.getKind() != ElementKind.CLASS) {
                    //Block注解的元素不等于类，不处理，并报错
                    mLogHelper.error("Annotation @Block should be used for classes only");
                    return true;
                }

                TypeElement blockTypeElement = (TypeElement) element;
                // Only the direct superclass is read, not implemented interfaces; a class that
                // just extends Object has no type arguments and hits the error below.
                DeclaredType blockSuperClass = (DeclaredType) blockTypeElement.getSuperclass();
                List<? extends TypeMirror> generics
                        = blockSuperClass.getTypeArguments();

                if (generics == null || generics.isEmpty()) {
                    //Block注解的元素不符合约定继承类，不处理，并报错
                    mLogHelper.error("BlockLayout with @Block should has IBlockItem as first generic type in super class\ni.e.: class TextBlockLayout extends BaseBlockLayout<ITextBlockItem>");
                    return true;
                }

                // Failures for one element are logged and the loop moves on, for example a Filer
                // IOException when two layouts share a data type and so the same factory name.
                try {
                    TypeMirror itemGeneric = generics.get(0);
                    generatorLayoutFactory(blockTypeElement, itemGeneric);
                } catch (Exception ex) {
                    mLogHelper.error(ex.toString());
                }
            }
        } catch (Exception ex) {
            mLogHelper.error(ex.toString());
        }

        // Returning true claims @Block, so no other processor handles it.
        return true;
    }

    /**
     * 生成数据项和布局创建的工厂类文件
     */
    private void generatorLayoutFactory(TypeElement blockElement,
                                        TypeMirror tileType
    ) throws IOException {

        // Resolves the data type to its element so its simple name and package can be read.
        Element tileTypeeElement = processingEnv.getTypeUtils().asElement(tileType);

        MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(METHOD_NAME)
                .addModifiers(Modifier.PUBLIC, Modifier.STATIC)
                .addParameter(Class.class, "itemClass")
                .returns(TypeName.get(blockElement.asType()))
                .addStatement("return new $T()", blockElement);

        // For TextBlockLayout extends BaseBlockLayout<ITextBlockItem> this makes public final
        // class ITextBlockItem$LayoutFactory, whose create returns new TextBlockLayout().
        TypeSpec.Builder factoryClassBuilder = TypeSpec.classBuilder(tileTypeeElement.getSimpleName().toString() + CLASS_NAME_POSTFIX)
                .addModifiers(Modifier.PUBLIC, Modifier.FINAL)
                .addMethod(methodBuilder.build())
                .addJavadoc(getJavaDoc())
                ;

        writeToFile(factoryClassBuilder, tileTypeeElement);
    }

    /**
     * 获取注解代码生成的注解类文档
     */
    private String getJavaDoc() {
        return "注解布局工厂类：通过注解方式定义区块数据对应区块布局的创建\n\n"
                + "此类通过编译时注解自动生成\n\n"
                + "对于需要定义区块布局创建的类，\n只需要声明区块布局定义的区块数据泛型信息 {@link IBlockLayout<T>}，并在区块布局类上添加 @Block 注解，\n"
                + "重新编译后，便会生成此区块布局工厂类，将区块数据与区块布局的创建关联起来\n\n"
                + "i.e.:\n\n"
                + "@Block\n"
                + "public class TextBlockLayout implements IBlockLayout<ITextBlockItem> {}\n";
    }

    private void writeToFile(TypeSpec.Builder spec, Element element) throws IOException {
        // The package comes from the data type, so the factory sits beside the data type, not
        // beside the layout class.
        String packageName = processingEnv.getElementUtils().getPackageOf(element).getQualifiedName().toString();
        JavaFile javaFile = JavaFile.builder(packageName, spec.build())
                .build();
        javaFile.writeTo(processingEnv.getFiler());
    }

}
