// Stand-in, not the vendor's code.
package s4;

public class l_2 {
    public long c;
    public void b() {
    }
}
