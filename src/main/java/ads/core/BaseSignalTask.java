/*
 * Abstract signal source that passes null to its superclass and defines a zero DEFAULT_FLAGS
 * constant.
 */
package ads.core;

public abstract class BaseSignalTask extends StubBase implements SignalSource {
    public static final int DEFAULT_FLAGS;

    protected BaseSignalTask() {
        super(null);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
