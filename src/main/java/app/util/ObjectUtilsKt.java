package app.util;

import e8.d_2;

public class ObjectUtilsKt {

    /**
     * Rethrows the exception held by a failure wrapper; any other value passes through untouched.
     */
    public static final void throwOnFailure(Object value) throws Throwable {
        if (value instanceof c8.c_2.a_2) {
            throw ((c8.c_2.a_2) value).q;
        }
    }

    public static final Object createFailure(Throwable exception) {
        return new c8.c_2.a_2(exception);
    }

    /**
     * Builds a description of a continuation that falls back to class name plus identity hash when
     * its own toString throws.
     */
    public static final String toStringSafe(d_2<?> continuation) {
        String string;
        if (continuation instanceof r8.c_2) {
            string = continuation.toString();
        } else {
            Object fail;
            try {
                fail = continuation + "@" + identityHexString(continuation);
            } catch (Throwable th) {
                fail = createFailure(th);
            }
            // If building the string failed, the class-name form is used instead of the failure
            // object.
            string = (String) (c8.c_2.a(fail) != null ? continuation.getClass().getName() + '@' + identityHexString(continuation) : fail);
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
     * Assumes minimumValue <= maximumValue; otherwise the minimum wins for values below it.
     * Example: clamp(15, 0, 10) returns 10.
     */
    public static int clamp(int value, int minimumValue, int maximumValue) {
        if (value < minimumValue) {
            return minimumValue;
        }
        return value > maximumValue ? maximumValue : value;
    }

}
