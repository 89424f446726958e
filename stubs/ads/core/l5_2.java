// Stand-in, not the vendor's code.
package ads.core;

public class l5_2<T> {
    public l5_2(T result, tr1 entry) {
    }
}
