// Stand-in, not the vendor's code.
package ads.core;

public interface s50 {
    void c(String response);
}
