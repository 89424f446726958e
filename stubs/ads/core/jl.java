// Stand-in, not the vendor's code.
package ads.core;

public class jl {
    public static jl d;
    public jl c;
    public Object a(Object key) {
        return null;
    }
}
