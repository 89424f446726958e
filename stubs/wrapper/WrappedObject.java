// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package wrapper;

public class WrappedObject<T> {
    public WrappedObject(T value) {
    }
}
