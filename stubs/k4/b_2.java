// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package k4;

public class b_2<T> {
    public b_2(T value) {
    }
}
