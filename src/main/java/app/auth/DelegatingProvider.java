/*
 * Forwards each get() call to a delegate provider. The delegate sits in a volatile field, so if it
 * is replaced on one thread, other threads see the new one.
 */
package app.auth;

import javax.inject.Provider;

public class DelegatingProvider<T> implements Provider<T> {
    public static final int EMPTY;
    public NullAuthenticator authenticator;
    public volatile Provider<T> delegate;

    static {
        EMPTY = 0;
    }

    public DelegatingProvider(NullAuthenticator authenticator, Provider<T> delegate) {
        this.authenticator = authenticator;
        this.delegate = delegate;
    }

    @Override // app.inject.Provider
    public T get() {
        return this.delegate.get();
    }
}
