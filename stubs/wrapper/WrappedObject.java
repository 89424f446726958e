// Stand-in, not the vendor's code.
package wrapper;

public class WrappedObject<T> {
    public WrappedObject(T value) {
    }
}
