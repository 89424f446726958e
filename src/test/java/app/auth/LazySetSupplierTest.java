package app.auth;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class LazySetSupplierTest {

    /** A supplier that throws on its first run leaves no partial set behind: the next get() runs them all again. */
    @Test
    public void throwingSupplierLeavesNoPartialSet() {
        AtomicInteger calls = new AtomicInteger();
        Provider<String> flaky = () -> {
            if (calls.getAndIncrement() == 0) {
                throw new IllegalStateException("not ready");
            }
            return "b";
        };
        // The first supplier succeeds before flaky throws, so a partial set would hold only "a".
        LazySetSupplier<String> supplier = new LazySetSupplier<>(Arrays.asList(() -> "a", flaky));
        try {
            supplier.get();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), supplier.get());
        // This third get() must not call flaky again. calls stays at 2, which shows the full set
        // was kept.
        supplier.get();
        assertEquals(2, calls.get());
    }
}
