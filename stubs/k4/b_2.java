// Stand-in, not the vendor's code.
package k4;

public class b_2<T> {
    public b_2(T value) {
    }
}
