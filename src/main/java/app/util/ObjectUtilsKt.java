/*
 * Rethrows or wraps failures as Result.Failure objects, and builds debug strings for
 * continuations. toStringSafe relies on the other two methods: it catches a throwing toString as a
 * Failure, then falls back to the class name plus identity hash.
 */
package app.util;

import kotlin.coroutines.Continuation;

public class ObjectUtilsKt {

    public static final void throwOnFailure(Object value) throws Throwable {
        if (value instanceof app.result.Result.Failure) {
            throw ((app.result.Result.Failure) value).exception;
        }
    }

    public static final Object createFailure(Throwable exception) {
        return new app.result.Result.Failure(exception);
    }

    public static final String toStringSafe(Continuation<?> continuation) {
        String string;
        if (continuation instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            string = continuation.toString();
        } else {
            Object fail;
            try {
                // String concatenation calls the continuation's own toString, which can throw; the
                // catch below keeps that from escaping.
                fail = continuation + "@" + identityHexString(continuation);
            } catch (Throwable th) {
                fail = createFailure(th);
            }
            // When exceptionOrNull reports the stored exception, the result is rebuilt without
            // toString as the class name, '@', then the hex identity hash.
            string = (String) (app.result.Result.exceptionOrNull(fail) != null ? continuation.getClass().getName() + '@' + identityHexString(continuation) : fail);
        }
        return string;
    }

    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String simpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * The lower bound is tested first, so min wins when min exceeds max; clamp(15, 0, 10) returns
     * 10.
     */
    public static int clamp(int value, int minimumValue, int maximumValue) {
        if (value < minimumValue) {
            return minimumValue;
        }
        return value > maximumValue ? maximumValue : value;
    }

}
