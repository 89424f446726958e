package app.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public final class Result<T> implements Serializable {
    /**
     * Returns the encapsulated exception if the value represents a failure, or `null` otherwise.
     */
    public static final Throwable exceptionOrNull(Object value) {
        // Any value that is not a Failure counts as success and gives null.
        return value instanceof Failure ? ((Failure)value).exception : null;
    }

    /**  Class representing failed result. */
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        /**
         * Two failures are equal when their exceptions are equal.
         */
        @Override public boolean equals(Object obj) {return obj instanceof Failure && Intrinsics.areEqual(exception, ((Failure)obj).exception);};

        /**
         * Consistent with equals, since equal exceptions must give equal hash codes.
         */
        @Override public int hashCode() {return exception.hashCode();};

        @Override public String toString() {return new StringBuilder().append("Failure(").append(exception).append(')').toString();};
    }
}
