// Stand-in, not the vendor's code: only what the carried SDK pieces use.
package s4;

public class l_2 {
    public long c;
    public void b() {
    }
}
