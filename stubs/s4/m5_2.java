// Stand-in, not the vendor's code.
package s4;

public class m5_2 {
    public n5_2 c;
}
