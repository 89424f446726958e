// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public abstract class StubBase {
    protected StubBase(Object owner) {
    }
}
