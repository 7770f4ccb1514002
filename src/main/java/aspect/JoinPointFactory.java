package aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * AspectJ's join point {@link Factory} under the names the woven classes call.
 */
public class JoinPointFactory {

    private final Factory factory;

    public JoinPointFactory(String filename, Class<?> lexicalClass) {
        factory = new Factory(filename, lexicalClass);
    }

    public JoinPoint.StaticPart makeSJP(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public JoinPoint.StaticPart makeStaticPart(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public JoinPoint.StaticPart makeStaticJoinPoint(String kind, Signature signature, int line) {
        return factory.makeSJP(kind, signature, line);
    }

    public MethodSignature makeMethodSig(String modifiers, String name, String declaringType,
            String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames,
                exceptionTypes, returnType);
    }

    public MethodSignature makeMethodSignature(String modifiers, String name, String declaringType,
            String paramTypes, String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames,
                exceptionTypes, returnType);
    }

    public static JoinPoint makeJP(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
            Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target) {
        return Factory.makeJP(staticPart, thisObject, target);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
            Object arg) {
        return Factory.makeJP(staticPart, thisObject, target, arg);
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object thisObject, Object target,
            Object arg0, Object arg1) {
        return Factory.makeJP(staticPart, thisObject, target, arg0, arg1);
    }
}
