package rs.co.jalnerex.aspen.stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebParam;

import rs.co.jalnerex.aspen.api.service.ApiServiceExceptionType;

/**
 * Answers each operation of the port with the method of the same name and parameters in one of
 * the stand-in's parts (Stub.parts()). An operation whose first parameter is the session id is
 * refused with INVALID_SESSION unless the id belongs to a logged-in user.
 */
final class Dispatcher implements InvocationHandler {

    private final Stub stub;
    private final Map<Method, Object[]> targets = new ConcurrentHashMap<>();

    Dispatcher(Stub stub) {
        this.stub = stub;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        stub.countRequest();
        if (args != null && args.length > 0 && isSessionId(method)) {
            stub.username((String) args[0]);
        }
        Object[] target = targets.computeIfAbsent(method, this::find);
        if (target.length == 0) {
            stub.log("not supported: " + method.getName());
            throw Stub.fault(ApiServiceExceptionType.INTERNAL_ERROR, "the stand-in does not offer " + method.getName());
        }
        try {
            return ((Method) target[1]).invoke(target[0], args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    private static boolean isSessionId(Method method) {
        for (java.lang.annotation.Annotation a : method.getParameterAnnotations()[0]) {
            if (a instanceof WebParam && "sessionId".equals(((WebParam) a).name())) {
                return true;
            }
        }
        return false;
    }

    private Object[] find(Method method) {
        for (Object part : stub.parts()) {
            try {
                return new Object[]{part, part.getClass().getMethod(method.getName(), method.getParameterTypes())};
            } catch (NoSuchMethodException ex) {
                // the next part may have it
            }
        }
        return new Object[0];
    }

}
