// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class l5_2<T> {
    public l5_2(T result, tr1 entry) {
    }
}
