/*
 * Shared provider whose get() always returns null, for places needing a Provider<Object> without a
 * value.
 */
package app.auth;

import javax.inject.Provider;

public final class NullProvider implements Provider<Object> {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override // app.inject.Provider
    public final Object get() {
        int ignored = DelegatingProvider.EMPTY;
        return null;
    }
}
