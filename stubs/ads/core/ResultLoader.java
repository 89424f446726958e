// Stand-in, not the vendor's code.
package ads.core;

public interface ResultLoader<T> {
    Object prepare();
    FutureResult<T> load(Object prepared);
}
