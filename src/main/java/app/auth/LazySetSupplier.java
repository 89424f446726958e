package app.auth;

import javax.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a list of lazy providers and returns set of initialized objects
 */
public class LazySetSupplier<T> implements Provider<Set<T>> {
    /**
     * Null until a get() call has run every supplier, then a concurrent set of their results.
     */
    public volatile Set<T> resolved = null;
    /**
     * Set to null once resolved, so the providers can be released after their single use.
     */
    public volatile Set<Provider<T>> suppliers;

    public LazySetSupplier(Collection<Provider<T>> suppliers) {
        this.suppliers = Collections.newSetFromMap(new ConcurrentHashMap<Provider<T>, Boolean>());
        this.suppliers.addAll(suppliers);
    }

    @Override
    public Set<T> get() {
        // The check is repeated inside the lock so only one thread runs the suppliers, and each
        // runs once.
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    Set<T> result = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
                    synchronized (this) {
                        for (Provider<T> supplier : suppliers) {
                            // A supplier returning null throws here, because a
                            // ConcurrentHashMap-backed set rejects null elements.
                            result.add(supplier.get());
                        }
                        suppliers = null;
                    }
                    // Published only once every supplier has run, so no caller sees a partial set
                    // and a throwing supplier leaves it null for the next call to try again.
                    resolved = result;
                }
            }
        }
        // Callers get a read-only view and cannot add to or remove from the cached set.
        return Collections.unmodifiableSet(resolved);
    }
}
