// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package ads.core;

public class dd {
    public android.util.SparseArray<Entry> D;
    public interface Entry {
        void f();
    }
}
