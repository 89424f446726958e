// Stand-in, not the vendor's code.
package c1;

public class a_2 {
    public Object s;
}
