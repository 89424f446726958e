// Stand-in, not the vendor's code.
package ads.core;

public class dd {
    public android.util.SparseArray<Entry> D;
    public interface Entry {
        void f();
    }
}
